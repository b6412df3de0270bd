/*
 * Stand-in for the video SDK (the mixing RTC engine can't be had here): who shows a room's video
 * (host or viewer); the same as the RTC room's role, RtcRole.
 */
package com.lorvodex.alpha.mixrtc

typealias VideoRole = lib.common.alpha.rtc.RtcRole
