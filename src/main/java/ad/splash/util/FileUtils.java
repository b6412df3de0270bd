/*
 * Reads a whole file into memory at once with Files.readAllBytes and decodes the bytes as UTF-8.
 * Callers reach it through the single INSTANCE, since the private constructor allows no other
 * instance.
 */
package ad.splash.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads the small text files that come with a splash ad's resources. */
public final class FileUtils {

    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    /** The file's text as UTF-8, or "" when it can't be read. */
    public final String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
