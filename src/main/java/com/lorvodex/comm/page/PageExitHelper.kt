/*
 * Sends one tracking event per call. The event carries action page_exit, and its live target
 * carries the activity's runtime class simple name together with isLogin, byUser and pageType as
 * given.
 */
package com.lorvodex.comm.page

import android.app.Activity
import app.track.event.model.TrackEventBuilder

/** Records a page's exit: which page, whether the user was signed in, and how it left. */
object PageExitHelper {
    @JvmStatic
    fun onExit(activity: Activity, isLogin: Boolean, byUser: Boolean, pageType: Int) {
        TrackEventBuilder()
            .withEvent { putField("action", "page_exit") }
            .withLiveTarget {
                putField("page", activity.javaClass.simpleName)
                putField("is_login", isLogin)
                putField("by_user", byUser)
                putField("page_type", pageType)
            }
            .track()
    }
}
