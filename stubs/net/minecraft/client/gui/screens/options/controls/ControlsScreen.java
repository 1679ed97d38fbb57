// Stands in for the game's Controls screen.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.gui.screens.Screen;

public class ControlsScreen extends Screen {
}
