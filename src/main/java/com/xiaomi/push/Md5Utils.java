/*
 * Turns a string into its MD5 digest as lowercase hex: md5Hex hashes the platform-default bytes of
 * the input and maps each digest byte through toHexByte, and md5Short keeps a middle slice of that
 * text.
 */
package com.xiaomi.push;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
  public static String toHexByte(byte b) {
    int value = b;
    // Java bytes are signed, so -1 becomes 255 here, giving the unsigned range 0 to 255.
    if (b < 0) {
      value = b + 256;
    }

    StringBuilder builder = new StringBuilder();
    String prefix;
    // Pads values below 16, so 10 becomes "0a" and every byte yields exactly two characters.
    if (value < 16) {
      prefix = "0";
    } else {
      prefix = "";
    }

    builder.append(prefix);
    builder.append(Integer.toHexString(value).toLowerCase());
    return builder.toString();
  }

  public static String md5Hex(String input) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      return null;
    }

    StringBuffer buffer = new StringBuffer();
    byte[] bytes = input.getBytes();
    int length = bytes.length;
    int i = 0;
    digest.update(bytes, 0, length);

    for (bytes = digest.digest(); i < bytes.length; ++i) {
      buffer.append(toHexByte(bytes[i]));
    }

    return buffer.toString();
  }

  public static String md5Short(String input) {
    // Keeps hex characters 8 to 23 of the 32, which are digest bytes 4 to 11.
    return md5Hex(input).subSequence(8, 24).toString();
  }
}
