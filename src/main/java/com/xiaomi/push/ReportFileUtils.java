/*
 * Helpers for client report files kept under the app's external files directory. getReportKey
 * creates once, then reuses, a random 20-character key in shared preferences; processLockedFiles
 * moves pending files into an upload folder while each is locked; isFileWithinLimit checks a file
 * against the configured maximum length. buildKeyBytes shapes a string into a 16-byte key.
 */
package com.xiaomi.push;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.clientreport.manager.EventReporter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Arrays;

public class ReportFileUtils {
  public static String getOsVersion() {
    StringBuilder strBuilder = new StringBuilder();
    strBuilder.append(Build.VERSION.RELEASE);
    strBuilder.append("-");
    strBuilder.append(Build.VERSION.INCREMENTAL);
    return strBuilder.toString();
  }

  public static String getReportKey(Context context) {
    String str = SharedPrefsHelper.getInstance(context).getString("sp_client_report_status", "sp_client_report_key", "");
    String result = str;
    // The first call stores a fresh key from StringUtils.randomString; later calls read it back,
    // so the key stays the same until the preference is cleared.
    if (TextUtils.isEmpty(str)) {
      result = StringUtils.randomString(20);
      SharedPrefsHelper.getInstance(context).putString("sp_client_report_status", "sp_client_report_key", result);
    }

    return result;
  }

  // Moves every non-lock file of the source folder into the target folder, holding a ".lock" file lock while copying.
  public static void processLockedFiles(Context context, String fee_folder, String upload_folder) {
    // When external storage is unavailable getExternalFilesDir returns null and nothing is moved.
    File targetDir = context.getExternalFilesDir(upload_folder);
    if (targetDir != null) {
      if (!targetDir.exists()) {
        targetDir.mkdirs();
      }

      File folder = context.getExternalFilesDir(fee_folder);
      if (folder != null) {
        if (!folder.exists()) {
          folder.mkdirs();
        } else {
          // Lock files are filtered out so they are not moved along with the data.
          File[] listFiles = folder.listFiles(new NonLockFileFilter());
          if (listFiles != null && listFiles.length > 0) {
            // One timestamp serves the whole batch and is appended to each target name, so "a"
            // moved at time 1234 becomes "a1234" in the upload folder.
            long timestamp = System.currentTimeMillis();
            int fileCount = listFiles.length;

            Object lockFile = null;
            RandomAccessFile lockFileContext = null;
            FileLock fileLock = null;

            File file;
            for (int index = 0; index < fileCount; ++index) {
              file = listFiles[index];
              if (file != null) {
                try {
                  if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                    StringBuilder fileAbsolutePath = new StringBuilder();
                    fileAbsolutePath.append(file.getAbsolutePath());
                    fileAbsolutePath.append(".lock");
                    lockFile = new File(fileAbsolutePath.toString());
                    IOUtils.createFileIfAbsent((File) lockFile);
                    lockFileContext = new RandomAccessFile((File) lockFile, "rw");
                    // Blocks until an exclusive lock on the file's ".lock" companion is held,
                    // keeping out other code that locks the same companion during the copy and
                    // delete.
                    fileLock = lockFileContext.getChannel().lock();
                    fileAbsolutePath = new StringBuilder();
                    fileAbsolutePath.append(targetDir.getAbsolutePath());
                    fileAbsolutePath.append(File.separator);
                    fileAbsolutePath.append(file.getName());
                    fileAbsolutePath.append(timestamp);
                    File newFile = new File(fileAbsolutePath.toString());

                    try {
                      IOUtils.copyFile(file, newFile);
                    } catch (IOException e) {
                      e.printStackTrace();
                      file.delete();
                      newFile.delete();
                    }

                    file.delete();
                  }
                } catch (Exception e) {
                  Logger.error(e);
                } finally {
                  // Lock, handle and companion file are released in finally for each file, so a
                  // failure on one file does not leave its lock held.
                  if (fileLock != null && fileLock.isValid()) {
                    try {
                      fileLock.release();
                    } catch (IOException lockFileException) {
                      Logger.error(lockFileException);
                    }
                  }

                  IOUtils.closeQuietly(lockFileContext);
                  if (lockFile != null) {
                    ((File) lockFile).delete();
                  }
                }
              }
            }
          }
        }
      }
    }

  }

  /**
   * Returns false when an existing file is longer than the configured maximum or its length cannot
   * be read; a missing file is created empty and counts as within the limit.
   */
  public static boolean isFileWithinLimit(Context context, String fileName) {
    File lockFile = new File(fileName);
    long maxFileLength = EventReporter.getInstance(context).getConfig().getMaxFileLength();
    boolean withinLimit = true;
    if (lockFile.exists()) {
      try {
        long length = lockFile.length();
        if (length > maxFileLength) {
          withinLimit = false;
        }

        return withinLimit;
      } catch (Exception ex) {
        Logger.error(ex);
        withinLimit = false;
      }
    } else {
      IOUtils.createFileIfAbsent(lockFile);
    }

    return withinLimit;
  }

  // 16-byte key from the encoded string, with fixed first and last bytes.
  @TargetApi(9)
  public static byte[] buildKeyBytes(String key) {
    // copyOf cuts the UTF-8 bytes to 16 or pads them with zeros, so a 3-byte key leaves positions
    // 3 to 14 zero; positions 0 and 15 are then overwritten, so only bytes 1 to 14 come from the
    // key.
    byte[] encodeKeyData = Arrays.copyOf(StringUtils.getUtf8Bytes(key), 16);
    encodeKeyData[0] = 68;
    encodeKeyData[15] = 84;
    return encodeKeyData;
  }

  public static File[] listReportFiles(Context context, String subDir) {
    File folder = context.getExternalFilesDir(subDir);
    // Null when external storage is unavailable or the folder cannot be listed, so callers must
    // check for null.
    return folder != null ? folder.listFiles(new ReportFileFilter()) : null;
  }
}
