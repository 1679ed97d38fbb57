// Stands in for the game's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final String category;

    /**
     * Ignores keyCode, which the game keeps.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
    }

    public String getName() { return this.name; }
    public String getCategory() { return this.category; }
}
