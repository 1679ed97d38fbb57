// Stands in for the game's options.
package net.minecraft.client;

public class Options {
    /**
     * Empty here; the game's array starts with its built-in mappings.
     */
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
