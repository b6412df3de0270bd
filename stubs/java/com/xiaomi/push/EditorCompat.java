package com.xiaomi.push;

import android.content.SharedPreferences;

/**
 * REPLACEMENT for the push SDK's preference helper: own code written from its callers
 * (SyncManager, StatManager). Writes the edits without waiting for the disk.
 */
public final class EditorCompat {
    private EditorCompat() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
