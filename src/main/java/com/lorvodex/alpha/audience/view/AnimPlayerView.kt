/*
 * Hands the file path to the inherited renderer, then reports the play's end to the listener from
 * a posted task that checks whether the file exists; release drops the listener before stopping.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import com.lorvodex.animation.OnAnimationPlayListener
import com.lorvodex.animation.coreView.TextureRenderViewV2
import java.io.File
import java.io.FileNotFoundException

/**
 * The room's full-screen effect player (gift videos, the lucky draw's opening). The renderer is a
 * stand-in that shows nothing, so a play ends at once: with an error when the file is missing,
 * else completed; the listener hears it after the call returns.
 */
class AnimPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureRenderViewV2(context, attrs) {
    private var listener: OnAnimationPlayListener? = null
    private var paused = false

    fun setOnAnimationPlayListener(listener: OnAnimationPlayListener?) {
        this.listener = listener
    }

    fun startPlay(file: File) {
        startPlay(file.path)
        // Posted, so the result reaches the listener from the view's queue after startPlay
        // returns; a missing file gives onError with code -1.
        post {
            if (!file.exists()) {
                listener?.onError(file.path, -1, FileNotFoundException(file.path))
            } else {
                listener?.onCompletion(file.path)
            }
        }
    }

    fun stopPlay() {
        startPlay("")
    }

    fun onResume() {
        paused = false
    }

    fun release() {
        // Cleared first, so a result already posted finds no listener.
        listener = null
        stopPlay()
    }
}
