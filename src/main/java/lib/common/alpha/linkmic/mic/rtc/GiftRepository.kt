package lib.common.alpha.linkmic.mic.rtc

import com.lorvodex.alpha.mixrtc.AbsMixRtc

/** The host's RTC engine as link-mic sees it: the stream that linked guests are mixed into. */
class GiftRepository(val rtc: AbsMixRtc)
