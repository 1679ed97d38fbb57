/*
 * Entry point that loads the configuration on construction and registers itself on the NeoForge
 * event bus, so hidden key bindings are filtered again each time the controls screen finishes
 * initializing.
 */
package kh.katto.keybindhider;

import net.minecraft.client.gui.screens.options.controls.ControlsScreen;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("keybindhider")
public class Keybindhider {
    private static Keybindhider INSTANCE;
    private final Config config = new Config();

    public Keybindhider(IEventBus eventBus) {
        // The static instance lets the event handler reach the config through getInstance.
        INSTANCE = this;
        CommonClass.init();

        this.config.loadConfig();

        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof ControlsScreen) {
            getInstance().getConfig().filterKeyBindings();
        }
    }

    public static Keybindhider getInstance() { return INSTANCE; }

    public Config getConfig() { return this.config; }
}
