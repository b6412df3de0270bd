package com.lorvodex.alpha.widget.swipe

/** Hears the room's content swiped away (hidden) and back (shown). */
interface SwipeListener {
    fun onContentShown()

    fun onContentHidden()
}
