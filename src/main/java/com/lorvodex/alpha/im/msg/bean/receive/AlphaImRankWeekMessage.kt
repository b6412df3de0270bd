package com.lorvodex.alpha.im.msg.bean.receive

/** The host became the week's champion; desc is the text. Tapping it opens the rankings. */
class AlphaImRankWeekMessage : AlphaBaseImMessage(51)
