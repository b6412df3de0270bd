/*
 * Wraps one flush of the CacheFlusher singleton as a Runnable, kept as a single shared instance so
 * every resume reuses it.
 */
package com.lorvodex.lanbevio.search;

import lib.common.alioth.cache.CacheFlusher;

/** Run from GlobalSearchActivity.onResume. */
public final class ResumeTask implements Runnable {
    public static final ResumeTask instance = new ResumeTask();

    ResumeTask() {
    }

    @Override
    public final void run() {
        CacheFlusher.INSTANCE.flush();
    }
}
