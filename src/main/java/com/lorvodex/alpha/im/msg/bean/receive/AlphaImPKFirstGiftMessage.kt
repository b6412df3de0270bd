package com.lorvodex.alpha.im.msg.bean.receive

/** The first gift of a PK: its sender, and desc the text. */
class AlphaImPKFirstGiftMessage : AlphaBaseImMessage(65)
