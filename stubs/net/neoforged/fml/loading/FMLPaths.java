// Stands in for the loader's FMLPaths: the config folder in the game directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private Path path;

    /**
     * Only CONFIGDIR is set here; the loader sets every path it names.
     */
    public static void loadAbsolutePaths(Path rootPath) {
        CONFIGDIR.path = rootPath.toAbsolutePath().resolve("config");
        CONFIGDIR.path.toFile().mkdirs();
    }

    public Path get() { return this.path; }
}
