package com.lorvodex.alpha.audience

/** The audience room's view, under the name the room's screen uses. */
typealias AudienceView = shared.core.live.audience.AudienceView
