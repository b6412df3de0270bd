/*
 * Opens a recommended live room from the exit recommendation dialog and then dismisses the dialog.
 * invoke passes straight to leaveRecommendedRoom.
 */
package com.lorvodex.alpha.audience

import lib.shared.live.util.LiveHelper

class RecommendLeaveAction(private val dialog: AlphaExitRecommendDialog, private val activity: AlphaAudienceActivity,
                           liveId: Long)
    : (Long, String) -> Unit {
    override fun invoke(liveId: Long, source: String) {
        leaveRecommendedRoom(liveId, source)
    }

    fun leaveRecommendedRoom(liveId: Long, source: String) {
        // The room is opened with the fixed source tag "recommend_leaving_room". The activity is
        // not finished here.
        LiveHelper.openLiveRoom(activity, liveId.toString(), "recommend_leaving_room")
        dialog.dismiss()
    }
}
