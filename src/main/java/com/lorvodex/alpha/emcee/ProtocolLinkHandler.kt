/*
 * Handles a tapped protocol link in the live chat panel. It opens the link in the protocol web
 * activity, then records the click with the current room and user ids.
 */
package com.lorvodex.alpha.emcee

import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity
import com.lorvodex.alpha.ui.AlphaLiveChatPanel
import lib.base.alpha.live.LiveContext
import lib.base.alpha.repository.UserRepository

class ProtocolLinkHandler(private val panel: AlphaLiveChatPanel) : (String) -> Unit {
    override fun invoke(it: String) {
        AlphaProtocolWebActivity.start(panel.context, it)
        UserRepository.recordProtocolClick(LiveContext.currentRoomId().toString(), LiveContext.currentUserId())
    }
}
