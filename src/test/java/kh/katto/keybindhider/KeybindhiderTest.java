/*
 * Tests the Keybindhider constructor and its Config against a temporary game directory, with
 * standard error captured so logging can be checked. Each test calls start, which points the
 * config folder at the temporary directory, writes a config file if one is given, installs the key
 * mappings and clears the captured output. Only then does it construct, so assertions see just
 * that run. Later ScreenEvent posts go to the global NeoForge bus, not to the bus passed to the
 * constructor.
 */
package kh.katto.keybindhider;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.ControlsScreen;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeybindhiderTest {
    /**
     * The redirect below fills this before any test runs, and start resets it for each
     * construction.
     */
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    static { System.setErr(new PrintStream(LOG, true)); }
    final KeyMapping jump = new KeyMapping("jump", 0, "movement");
    final KeyMapping sneak = new KeyMapping("sneak", 0, "movement");
    final KeyMapping attack = new KeyMapping("attack", 0, "gameplay");
    @TempDir Path gameDir;
    Path file;

    Keybindhider start(String config, KeyMapping... keyMappings) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        file = gameDir.resolve("config/keybindhider.json");
        // A null config leaves the file absent, which is the first-start case.
        if (config != null) Files.writeString(file, config);
        Minecraft.getInstance().options.keyMappings = keyMappings;
        LOG.reset();
        return new Keybindhider(BusBuilder.builder().build());
    }

    List<KeyMapping> shown() { return List.of(Minecraft.getInstance().options.keyMappings); }

    @Test
    void firstStartInitialisesWritesTheDefaultsAndHidesNothing() throws Exception {
        assertSame(start(null, jump, attack), Keybindhider.getInstance());
        assertTrue(LOG.toString().contains("Keybind Hider is starting."));
        assertEquals("{\n  \"hiddenCategories\": [],\n  \"hiddenKeybinds\": [],\n  \"consoleLogs\": false\n}", Files.readString(file));
        assertEquals(List.of(jump, attack), shown());
    }

    @Test
    void hidesExactCategoriesAndNamesKeepsTheOrderAndRewritesTheFile() throws Exception {
        KeyMapping chat = new KeyMapping("chat", 0, "multiplayer");
        // The single quotes show that the reader is lenient. Matching is exact and case-sensitive,
        // so multi, MOVEMENT and Sneak match nothing, and only sneak and chat remain once jump and
        // attack are removed.
        start("{'hiddenCategories':['gameplay','multi','MOVEMENT'],'hiddenKeybinds':['jump','Sneak']}", jump, attack, sneak, chat);
        assertEquals(List.of(sneak, chat), shown());
        // The file is rewritten in strict JSON, with consoleLogs filled in.
        assertTrue(Files.readString(file).endsWith("],\n  \"consoleLogs\": false\n}"));
    }

    @Test
    void onlyTheControlsScreenFiltersAgain() throws Exception {
        start("{'hiddenKeybinds':['jump']}");
        Minecraft.getInstance().options.keyMappings = new KeyMapping[] {jump, sneak};
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(new Screen() {}));
        assertEquals(List.of(jump, sneak), shown());
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(new ControlsScreen()));
        assertEquals(List.of(sneak), shown());
    }

    @Test
    void consoleLogsTellEachCheckAndHiddenMappingWhenEnabled() throws Exception {
        start("{'hiddenKeybinds':['jump'],'consoleLogs':true}", jump, sneak);
        // Three quoted keybind lines are expected: one check each for jump and sneak, plus one for
        // hiding jump.
        assertEquals(3, LOG.toString().split("keybind \"").length - 1);
        assertTrue(LOG.toString().contains("WARN keybindhider - Hiding keybind \"jump\""));
        start("{'hiddenKeybinds':['jump']}", jump, sneak);
        assertFalse(LOG.toString().contains("keybind \""));
    }

    @Test
    void otherCodeCanQueryAndSaveTheConfig() throws Exception {
        Config config = start("{'hiddenCategories':['gameplay'],'hiddenKeybinds':['jump']}").getConfig();
        assertTrue(config.isCategoryHidden("gameplay") && config.isKeybindHidden("jump"));
        // attack counts as hidden through its gameplay category, not through its name.
        assertTrue(config.isKeybindHidden(attack) && !config.isKeybindHidden(sneak) && !config.isConsoleLogsEnabled());
        Files.delete(file);
        Minecraft.getInstance().options.keyMappings = new KeyMapping[] {attack, sneak};
        // Saving rewrites the deleted file and filters the current list again, which drops attack.
        config.saveConfig();
        assertEquals(List.of(sneak), shown());
        assertTrue(Files.readString(file).contains("jump"));
    }
}
