// Stands in for the loader's ScreenEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return this.screen; }

    public static abstract class Init extends ScreenEvent {
        protected Init(Screen screen) { super(screen); }

        public static class Post extends Init {
            /**
             * Takes only a screen, whereas the loader's version also takes widget listeners.
             */
            public Post(Screen screen) { super(screen); }
        }
    }
}
