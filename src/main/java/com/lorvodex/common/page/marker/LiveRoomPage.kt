package com.lorvodex.common.page.marker

/** Marks a screen that is a live room (the float window and toasts check for it). */
interface LiveRoomPage
