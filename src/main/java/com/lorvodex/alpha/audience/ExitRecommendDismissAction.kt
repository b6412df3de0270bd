/*
 * Runs when the exit recommendation is dismissed. It reports the live id as a string, closes the
 * dialog and then finishes the audience activity, in that order.
 */
package com.lorvodex.alpha.audience

import app.module.alpha.tracking.EventReporter

class ExitRecommendDismissAction(private val dialog: AlphaExitRecommendDialog, private val activity: AlphaAudienceActivity,
                                 private val liveId: Long) : () -> Unit {
    override fun invoke() {
        EventReporter.report(liveId.toString())
        dialog.dismiss()
        activity.finish()
    }
}
