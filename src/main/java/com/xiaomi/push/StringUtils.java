/*
 * Static string helpers with no shared state: random strings, MD5 and SHA-1 hex digests, masking,
 * joining collections, iterators and arrays, UTF-8 conversion and simple character checks. The
 * digest helpers hash the bytes from getUtf8Bytes, which ReportFileUtils.buildKeyBytes also uses,
 * and ReportFileUtils.getReportKey draws its key from randomString.
 */
package com.xiaomi.push;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
  public static String randomString(int len) {
    char[] buffer = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
    // Each of the len characters is drawn independently from the 62 letters and digits; a len of
    // zero or less gives an empty string.
    Random random = new SecureRandom();
    StringBuffer sbuff = new StringBuffer();

    for (int i = 0; i < len; i++) {
      sbuff.append(buffer[random.nextInt(buffer.length)]);
    }

    return sbuff.toString();
  }

  public static String md5(String string) {
    if (!TextUtils.isEmpty(string)) {
      try {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(getUtf8Bytes(string));
        // The digest is read as a positive BigInteger and printed as 32 uppercase hex digits,
        // left-padded with zeros so leading zero bytes are kept.
        return String.format("%1$032X", new BigInteger(1, md.digest()));
      } catch (NoSuchAlgorithmException e) {
        return string;
      }
    }

    return "";
  }

  public static String maskString(String string, int number2Mask) {
    if (TextUtils.isEmpty(string)) {
      return "";
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      int stringLenth = string.length();
      // An out-of-range count falls back to a third of the length, clamped to 1..3; length 7 with
      // count 0 gives 7/3 = 2.
      if (number2Mask <= 0 || stringLenth < number2Mask) {
        number2Mask = stringLenth / 3;
        if (number2Mask <= 1) {
          number2Mask = 1;
        }

        if (number2Mask > 3) {
          number2Mask = 3;
        }
      }

      for (int i = 0; i < stringLenth; ++i) {
        // Masks every number2Mask-th character: with 2, "abcdef" becomes "a*c*e*"; with 1 every
        // character becomes "*".
        if ((i + 1) % number2Mask == 0) {
          stringBuilder.append("*");
        } else {
          stringBuilder.append(string.charAt(i));
        }
      }

      return stringBuilder.toString();
    }
  }

  public static String joinCollection(Collection<?> collection, String separator) {
    return collection == null ? null : joinIterator(collection.iterator(), separator);
  }

  public static String joinIterator(Iterator<?> iterator, String separator) {
    String answer;
    if (iterator == null) {
      answer = null;
    } else if (!iterator.hasNext()) {
      answer = "";
    } else {
      Object first = iterator.next();
      // A single element is returned as its own string without building a buffer.
      if (!iterator.hasNext()) {
        answer = first == null ? "" : first.toString();
      } else {
        StringBuffer stringBuffer = new StringBuffer(256);
        if (first != null) {
          stringBuffer.append(first);
        }

        while (iterator.hasNext()) {
          // Separators go before each element after the first even when that element is null, so
          // [a, null, b] with "," gives "a,,b"; a null separator joins with nothing.
          if (separator != null) {
            stringBuffer.append(separator);
          }

          Object obj = iterator.next();
          if (obj != null) {
            stringBuffer.append(obj);
          }
        }

        answer = stringBuffer.toString();
      }
    }

    return answer;
  }

  public static String bytesToUtf8String(byte[] bytes) {
    String str = null;
    // Null or empty arrays give null, not an empty string.
    if (bytes != null && bytes.length > 0) {
      try {
        str = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        str = new String(bytes);
      }
    }

    return str;
  }

  public static String joinArray(Object[] array, String separator) {
    return array == null ? null : joinArrayRange(array, separator, 0, array.length);
  }

  public static String joinArrayRange(Object[] array, String separator, int startIndex, int endIndex) {
    String answer;
    if (array == null) {
      answer = null;
    } else {
      String str = separator;
      if (separator == null) {
        str = "";
      }

      int bufSize = endIndex - startIndex;
      // An empty or inverted range yields "".
      if (bufSize <= 0) {
        answer = "";
      } else {
        int noOfItems = 16;
        if (array[startIndex] != null) {
          noOfItems = array[startIndex].toString().length();
        }

        // Capacity is the item count times the first element's length (16 if it is null) plus the
        // separator; 3 items starting with "ab" joined by "," reserve 3 * 3 = 9 chars.
        StringBuffer buf = new StringBuffer(bufSize * (noOfItems + str.length()));

        for (int i = startIndex; i < endIndex; ++i) {
          if (i > startIndex) {
            buf.append(str);
          }

          if (array[i] != null) {
            buf.append(array[i]);
          }
        }

        answer = buf.toString();
      }
    }

    return answer;
  }

  public static boolean isAscii(String charSequence) {
    // A null string counts as ASCII; any char above 127 makes the result false.
    if (charSequence != null) {

      for (int i = 0; i < charSequence.length(); ++i) {
        char c = charSequence.charAt(i);
        if (c < 0) {
          return false;
        }

        if (c > 127) {
          return false;
        }
      }
    }

    return true;
  }

  public static byte[] getUtf8Bytes(String str) {
    byte[] bytes;
    try {
      bytes = str.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      bytes = str.getBytes();
    }

    return bytes;
  }

  public static String sha1(String string) {
    String sha1 = null;
    if (string != null) {
      try {
        MessageDigest digest = MessageDigest.getInstance("SHA1");
        digest.update(getUtf8Bytes(string));
        byte[] messageDigest = digest.digest();
        // Forty uppercase hex digits, zero-padded; without SHA1 the input is returned unchanged,
        // and null input gives null.
        sha1 = String.format("%1$040X", new BigInteger(1, messageDigest));
      } catch (NoSuchAlgorithmException e) {
        sha1 = string;
      }
    }

    return sha1;
  }

  public static boolean isAlphanumeric(String string) {
    if (TextUtils.isEmpty(string)) {
      return false;
    } else {
      // Empty or null input fails; otherwise every char must be an ASCII letter or digit, so "ab1"
      // passes and "a-b" does not.
      Pattern p = Pattern.compile("^[A-Za-z0-9]+$");
      Matcher m = p.matcher(string);
      return m.matches();
    }
  }

  public static boolean isAllSameChar(String str) {
    if (TextUtils.isEmpty(str)) {
      return false;
    } else {
      // Empty or null input gives false; a single character gives true because the loop never
      // runs.
      char c = str.charAt(0);

      for (int i = 1; i < str.length(); ++i) {
        if (str.charAt(i) != c) {
          return false;
        }
      }

      return true;
    }
  }
}
