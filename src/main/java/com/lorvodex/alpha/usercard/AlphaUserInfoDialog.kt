package com.lorvodex.alpha.usercard

import android.content.Context
import android.os.Bundle
import app.alpha.live.message.FollowEvent
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.alpha.utils.Toast
import app.core.comm.event.EventBus
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import com.lorvodex.entities.BaseUserBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import shared.core.live.audience.AudienceView

/**
 * A user's card in the room (name, description, fans and follow state), from the live API. The
 * host's follow row follows or unfollows the host; the room then shows the new state, and the follow
 * is posted (FollowEvent) as the top bar's is.
 */
class AlphaUserInfoDialog(context: Context) : AlphaListDialog(context) {
    private var request: Disposable? = null
    private val room = context as? AudienceView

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
                        .setOnClickListener { follow(roomId, userId, telrorioId, !followed) }
                }
            }, { AlphaLogger.error("AlphaUserInfoDialog", it, "load user card failed") })
    }

    private fun follow(roomId: Long, userId: String, telrorioId: String, follow: Boolean) {
        val service = AlphaServiceLocator.INSTANCE.userService
        request?.dispose()
        request = (if (follow) service.follow(roomId.toString(), userId) else service.unFollow(roomId.toString(), userId))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                EventBus.post(FollowEvent(userId, follow))
                if (room != null) room.onFollowStatusChanged(follow) else refresh(roomId, userId, telrorioId)
            }, {
                AlphaLogger.error("AlphaUserInfoDialog", it, "follow:$follow failed")
                Toast.show(R.string.alpha_data_error)
            })
    }

    override fun dismiss() {
        request?.dispose()
        super.dismiss()
    }
}
