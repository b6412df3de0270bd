/*
 * Keeps one delayed fold on the given handler in step with two inputs: the configured seconds and
 * whether a notice is up. Every change to either reruns schedule, which cancels the pending fold
 * and posts a fresh one only when both allow it. Negative seconds count as 0.
 */
package com.lorvodex.alpha.audience;

import android.os.Handler;

/**
 * The room notice's folding: the room's config gives the seconds after which a shown notice folds
 * away (fold runs then); 0 leaves the notice up. A notice shown before the config came folds once
 * the seconds are known.
 */
public final class NoticeFoldHelper {
    private final Handler handler;
    private final Runnable fold;
    private final Runnable foldTask;
    private int foldSeconds;
    private boolean noticeShown;

    public NoticeFoldHelper(Handler handler, Runnable fold) {
        this.handler = handler;
        this.fold = fold;
        // Clears noticeShown before folding, so a later schedule call posts no second fold for a
        // notice already gone.
        this.foldTask = () -> {
            noticeShown = false;
            fold.run();
        };
    }

    public void setFoldSeconds(int seconds) {
        foldSeconds = Math.max(0, seconds);
        schedule();
    }

    public boolean isFoldEnabled() {
        return foldSeconds > 0;
    }

    /** A notice went up (true) or away (false). */
    public void onNoticeShown(boolean shown) {
        noticeShown = shown;
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(foldTask);
        if (noticeShown && foldSeconds > 0) {
            // For 5 seconds this waits 5000 ms; a notice shown again restarts the full wait
            // because the old post was removed.
            handler.postDelayed(foldTask, foldSeconds * 1000L);
        }
    }
}
