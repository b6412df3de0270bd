/*
 * Opens each dex container in turn, the app's installed source first and then any plugin paths. It
 * collects every listed class name under the package into one set. A path that fails to open or
 * read is logged and skipped, so the result holds whatever the other paths gave.
 */
package com.lorvodex.devkit.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Finds the classes of a package in the app's own code and in the given plugin files, by the names
 * their dex files list.
 */
public final class ClassUtils {
    public static final ClassUtils INSTANCE = new ClassUtils();

    private static final String TAG = "ClassUtils";

    private ClassUtils() {
    }

    @SuppressWarnings("deprecation")
    public final HashSet<String> getFileNameByPackageName(Context context, String packageName, List<String> pluginPaths) {
        // A set, so a class listed in both the app and a plugin appears once.
        HashSet<String> names = new HashSet<>();
        List<String> paths = new ArrayList<>();
        paths.add(context.getApplicationInfo().sourceDir);
        if (pluginPaths != null) {
            paths.addAll(pluginPaths);
        }
        for (String path : paths) {
            DexFile dex = null;
            try {
                dex = new DexFile(path);
                Enumeration<String> entries = dex.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement();
                    // The trailing dot keeps a.b from matching a.bc.X while still taking
                    // subpackages and nested classes such as a.b.sub.C.
                    if (name.startsWith(packageName + ".")) {
                        names.add(name);
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "can't read classes of " + path + ": " + e.getMessage());
            } finally {
                if (dex != null) {
                    try {
                        dex.close();
                    } catch (IOException ignored) {
                        // the names are read already
                    }
                }
            }
        }
        return names;
    }
}
