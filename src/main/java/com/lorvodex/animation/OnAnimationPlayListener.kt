/*
 * Both callbacks carry the played url; onError adds a code and an optional cause.
 */
package com.lorvodex.animation

/** Hears an effect player's end: completion, or an error with its code. */
interface OnAnimationPlayListener {
    fun onCompletion(url: String)

    fun onError(url: String, errorCode: Int, tr: Throwable?)
}
