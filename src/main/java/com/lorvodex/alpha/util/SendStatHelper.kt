package com.lorvodex.alpha.util

import android.os.SystemClock

/** Counts the comments the viewer sent in this app run, and when the last one went. */
object SendStatHelper {
    var commentCount = 0
        private set
    var lastCommentTime = 0L
        private set

    @JvmStatic
    fun onCommentSend() {
        commentCount++
        lastCommentTime = SystemClock.elapsedRealtime()
    }
}
