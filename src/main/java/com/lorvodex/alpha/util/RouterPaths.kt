package com.lorvodex.alpha.util

/** The app's links that the live room opens. */
object RouterPaths {
    fun orderPage(): String = "lanbevio://order/list"
}
