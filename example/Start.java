// The example: plays the loader and the game. Arguments: GAME_DIR NAME:CATEGORY...
import java.nio.file.Path;
import java.util.Arrays;
import kh.katto.keybindhider.Keybindhider;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.options.controls.ControlsScreen;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Each argument after GAME_DIR, such as jump:movement, becomes a mapping named jump in category
 * movement. An argument with no colon throws, and any parts after a second colon are dropped.
 */
public class Start {
    public static void main(String[] args) {
        FMLPaths.loadAbsolutePaths(Path.of(args[0]));
        Options options = Minecraft.getInstance().options;
        options.keyMappings = Arrays.stream(args, 1, args.length).map(arg -> arg.split(":"))
                .map(part -> new KeyMapping(part[0], -1, part[1])).toArray(KeyMapping[]::new);
        // Construction reads the config and filters the list once, and the Controls screen event
        // below filters it again.
        new Keybindhider(BusBuilder.builder().build());
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(new ControlsScreen()));
        // Prints the surviving mappings in the order they were kept.
        for (KeyMapping key : options.keyMappings) System.out.println(key.getName() + ":" + key.getCategory());
    }
}
