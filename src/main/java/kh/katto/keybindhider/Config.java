/*
 * Keeps lists of hidden key binding categories and names, plus a logging flag, in a pretty-printed
 * JSON file in the loader's config directory, and applies them to the game's options. loadConfig
 * creates the file with defaults if it is absent, reads it through Gson, copies the fields into
 * this instance, then calls saveConfig, which rewrites the file and calls filterKeyBindings.
 * Filtering swaps the options' keyMappings array for one that holds only the mappings not hidden.
 */
package kh.katto.keybindhider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.loading.FMLPaths;

public class Config {
    private ArrayList<String> hiddenCategories;
    private ArrayList<String> hiddenKeybinds;
    private boolean consoleLogs;

    public Config() {
        this.hiddenCategories = new ArrayList<>();
        this.hiddenKeybinds = new ArrayList<>();
        this.consoleLogs = false;
    }

    public boolean isCategoryHidden(String category) { return this.hiddenCategories.contains(category); }
    public boolean isKeybindHidden(String keybind) { return this.hiddenKeybinds.contains(keybind); }
    /**
     * A mapping is hidden when either its category or its own name is in a list; both checks use
     * exact string equality.
     */
    public boolean isKeybindHidden(KeyMapping keyMapping) { return isCategoryHidden(keyMapping.getCategory()) || isKeybindHidden(keyMapping.getName()); }
    public boolean isConsoleLogsEnabled() { return this.consoleLogs; }

    public void loadConfig() {
        Path path = FMLPaths.CONFIGDIR.get().resolve("keybindhider.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // On a first run this writes this instance's constructor defaults (two empty lists,
        // logging off), so the read below finds a file.
        if (!Files.exists(path)) saveDefaultConfig(path, gson);

        try {
            // Read and set values
            Config config = gson.fromJson(Files.readString(path), Config.class);
            // Gson returns null for an empty file; falling back to a new Config keeps the default
            // lists instead of copying null.
            if (config == null) config = new Config();
            this.hiddenCategories = config.hiddenCategories;
            this.hiddenKeybinds = config.hiddenKeybinds;
            this.consoleLogs = config.consoleLogs;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Writing back rewrites the file in pretty form and applies the loaded lists to the live
        // key mappings.
        saveConfig();
    }

    public void saveConfig() {
        Path path = FMLPaths.CONFIGDIR.get().resolve("keybindhider.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        try {
            Files.writeString(path, gson.toJson(this));
            this.filterKeyBindings();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void saveDefaultConfig(Path path, Gson gson) {
        try {
            Files.writeString(path, gson.toJson(this));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void filterKeyBindings() {
        // This reads whatever array the options hold now, so entries removed by an earlier call
        // are not checked again.
        KeyMapping[] keyMappings = Minecraft.getInstance().options.keyMappings;
        List<KeyMapping> visibleKeyBindings = new ArrayList<>();

        for (KeyMapping keyMapping : keyMappings) {
            String category = keyMapping.getCategory();
            String keyName = keyMapping.getName();
            if (this.isConsoleLogsEnabled()) Constants.LOG.info(String.format("Checking keybind \"%s\" in category \"%s\".", keyName, category));
            if (this.isKeybindHidden(keyMapping)) {
                if (this.isConsoleLogsEnabled())  Constants.LOG.warn(String.format("Hiding keybind \"%s\" in category \"%s\".", keyName, category));
            } else {
                visibleKeyBindings.add(keyMapping);
            }
        }

        updateKeyMappings(visibleKeyBindings);
    }

    private void updateKeyMappings(List<KeyMapping> visibleKeyBindings) {
        // The new array keeps the visible mappings in their original order.
        Minecraft.getInstance().options.keyMappings = visibleKeyBindings.toArray(new KeyMapping[0]);
    }
}
