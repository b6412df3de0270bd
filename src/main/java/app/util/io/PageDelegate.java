/*
 * Deletes, renames and unpacks files under the folders that ad packages live in, all through
 * static calls on java.io.File. Deletion recurses depth first, so each folder is empty before it
 * is removed. unzipFile streams each entry to disk and refuses any entry that would land outside
 * the destination folder. The delete and rename methods report results as the booleans File gives
 * and throw nothing; only unzipFile throws IOException.
 */
package app.util.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File operations on the folders that downloaded ad packages are unpacked into. */
public final class PageDelegate {

    private PageDelegate() {
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteDirectory(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so a plain file skips
        // the loop and is deleted directly. The children's results are ignored; the final delete
        // fails if any child remained.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteDir(String path) {
        return deleteDirectory(new File(path));
    }

    /** Gives the file at path the name newName, in the same folder. */
    public static boolean renameFile(String path, String newName) {
        File file = new File(path);
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    /** Unpacks the zip file at zipPath into the folder destDir. */
    public static void unzipFile(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        dest.mkdirs();
        // The trailing separator makes the prefix check exact: with root /data/pkg/, an entry
        // resolving to /data/pkg2/x is rejected, which a bare /data/pkg prefix would let through.
        String root = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(new File(zipPath).toPath()))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve .. and links, so an entry named ../x ends outside root
                // and aborts the whole unpack; files written before it stay on disk.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A zip may list files without their folder entries, so each file creates its
                // parent chain first.
                out.getParentFile().mkdirs();
                try (OutputStream os = Files.newOutputStream(out.toPath())) {
                    int read;
                    // zip.read returns -1 at the end of the current entry, so this loop copies one
                    // entry only.
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
