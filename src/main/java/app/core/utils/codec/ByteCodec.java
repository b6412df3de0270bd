/*
 * encode never adds line breaks. decode turns malformed input into an empty array, which is the
 * same result as empty input, so callers cannot tell the two apart.
 */
package app.core.utils.codec;

import android.util.Base64;

/** Bytes to and from text (Base64 without line breaks), for storing them as strings. */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The bytes of text, or an empty array when text is not Base64. */
    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
