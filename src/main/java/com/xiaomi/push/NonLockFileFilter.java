/*
 * File name filter that rejects empty names and names ending in ".lock" in any letter case.
 */
package com.xiaomi.push;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class NonLockFileFilter implements FilenameFilter {
  @Override
  public boolean accept(File folder, String fileName) {
    return TextUtils.isEmpty(fileName) || fileName.toLowerCase().endsWith(".lock") ? false : true;
  }
}
