/*
 * Loads the room's viewers on every show and lists them by name under a count title. show() runs
 * the base show first so the views exist, then drops the old rows and any unfinished request
 * before asking for page 1 of 50. The result is handled on the main thread, and dismiss() cancels
 * an unfinished request so no rows arrive after the sheet closes.
 */
package com.lorvodex.alpha.ui.dialog

import android.content.Context
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import lib.common.live.api.tag.LiveRequestTag

/** The room's viewers (first 50, from the live API) with their count, for a viewer. */
class AlphaRoomUserListDialog(context: Context, private val roomId: Long, private val telrorioId: String) :
    AlphaListDialog(context) {
    private var request: Disposable? = null

    override fun show() {
        super.show()
        setTitleText(context.getString(R.string.alpha_audience_viewers))
        clearRows()
        request?.dispose()
        request = AlphaServiceLocator.INSTANCE.userService.getRoomUserList(roomId, 1, 50, LiveRequestTag(null, null, 3, null))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                setTitleText(context.getString(R.string.alpha_audience_viewer_count, list.totalCount))
                // The host is not listed among its viewers.
                for (user in list.userList) {
                    // Rows whose userId equals telrorioId are skipped; a missing name falls back
                    // to the userId, then to an empty string.
                    if (user.userId != telrorioId) addRow(user.nickName ?: user.userId ?: "")
                }
            }, { AlphaLogger.error("AlphaRoomUserListDialog", it, "load viewers failed") })
    }

    override fun dismiss() {
        request?.dispose()
        super.dismiss()
    }
}
