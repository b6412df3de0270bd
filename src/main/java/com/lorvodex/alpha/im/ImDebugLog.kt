package com.lorvodex.alpha.im

/** The IM channel's debug log: each logged line goes to the function that shows it, if one is set. */
object ImDebugLog {
    private var onLog: ((String) -> Unit)? = null

    @JvmStatic
    fun setOnLogFunc(func: ((String) -> Unit)?) {
        onLog = func
    }

    @JvmStatic
    fun log(line: String) {
        onLog?.invoke(line + "\n")
    }
}
