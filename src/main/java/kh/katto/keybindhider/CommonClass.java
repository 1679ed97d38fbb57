/*
 * Logs the startup message through the shared keybindhider logger.
 */
package kh.katto.keybindhider;

public class CommonClass {
    public static void init() {
        Constants.LOG.info("Keybind Hider is starting.");
    }
}
