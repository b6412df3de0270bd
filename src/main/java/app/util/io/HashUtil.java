/*
 * HashUtil hashes a string's UTF-8 bytes or a file's bytes with MD5 and renders the result as
 * lowercase hex. It also encodes a string as URL-safe Base64 through Android's Base64. Both digest
 * paths get a fresh digest from newDigest and format it through hex, so no state is shared between
 * calls.
 */
package app.util.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests, as lowercase hex, of a string or a file's bytes. */
public final class HashUtil {

    private HashUtil() {
    }

    public static String md5(String text) {
        MessageDigest digest = newDigest();
        // A null text throws NullPointerException here.
        digest.update(text.getBytes(StandardCharsets.UTF_8));
        return hex(digest.digest());
    }

    /** The file's MD5, or "" when it can't be read. */
    public static String fileMd5(File file) {
        MessageDigest digest = newDigest();
        try (InputStream in = Files.newInputStream(file.toPath())) {
            // The file is streamed in 8 KB chunks, so large files are never loaded whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the first read bytes are fed, because the last chunk is usually partial.
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // A missing or unreadable file gives "" instead of an exception, while a readable one
            // always gives 32 hex characters.
            return "";
        }
        return hex(digest.digest());
    }

    /** The text's UTF-8 bytes in URL-safe Base64, without line breaks. */
    public static String encode(String text) {
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two unsigned hex digits, for example 0x05 gives "05" and (byte)
            // 0xAB gives "ab", so 16 bytes give 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
