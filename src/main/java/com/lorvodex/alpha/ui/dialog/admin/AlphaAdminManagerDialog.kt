/*
 * Lists the room's admins by name, loading them from the user service each time showManager runs.
 */
package com.lorvodex.alpha.ui.dialog.admin

import android.content.Context
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** The room's admins (first 50, from the live API), for the super admin. */
class AlphaAdminManagerDialog(context: Context) : AlphaListDialog(context) {
    private var request: Disposable? = null

    fun showManager(roomId: Long) {
        // show() comes first so that onCreate has built the views before the title and rows are
        // set.
        show()
        setTitleText(context.getString(R.string.alpha_audience_admins))
        clearRows()
        // A request still running from an earlier call is dropped so that its rows are not added
        // to this list; dismiss drops it too.
        request?.dispose()
        request = AlphaServiceLocator.INSTANCE.userService.getRoomAdminList(roomId, 1, 50)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                for (user in list.userList) addRow(user.nickName ?: user.userId ?: "")
            }, { AlphaLogger.error("AlphaAdminManagerDialog", it, "load admins failed") })
    }

    override fun dismiss() {
        request?.dispose()
        super.dismiss()
    }
}
