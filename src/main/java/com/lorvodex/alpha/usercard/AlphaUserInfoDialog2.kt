package com.lorvodex.alpha.usercard

import android.content.Context
import android.os.Bundle
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import com.lorvodex.entities.BaseUserBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** A user's card in the room (name, description, fans and follow state), from the live API. */
class AlphaUserInfoDialog2(context: Context) : AlphaListDialog(context) {
    private var request: Disposable? = null

    fun show(roomId: Long, userId: String, telrorioId: String, bundle: Bundle?) {
        show()
        refresh(roomId, userId, telrorioId)
    }

    fun refresh(roomId: Long, userId: String, telrorioId: String) {
        request?.dispose()
        request = AlphaServiceLocator.INSTANCE.userService.getUserCardInfo(roomId, userId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                clearRows()
                setTitleText(user.nickName ?: userId)
                if (!user.desc.isNullOrEmpty()) addRow(user.desc)
                addRow("${user.fansCount} / ${user.followCount}")
                if (userId == telrorioId) {
                    val followed = user.fstatus == BaseUserBean.FOLLOWS || user.fstatus == BaseUserBean.BOTH
                    addRow(context.getString(if (followed) R.string.alpha_audience_followed else R.string.alpha_audience_follow))
                }
            }, { AlphaLogger.error("AlphaUserInfoDialog2", it, "load user card failed") })
    }

    override fun dismiss() {
        request?.dispose()
        super.dismiss()
    }
}
