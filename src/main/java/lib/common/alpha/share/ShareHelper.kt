/*
 * Runs one share per call: an RxJava request for the room's share info on the io scheduler, its
 * result handled on the main thread, then a share chooser. The subscription is bound to scope
 * through AutoDispose, so if the scope ends first, the callback is never called.
 */
package lib.common.alpha.share

import android.app.Activity
import android.content.Intent
import app.alpha.services.AlphaServiceLocator
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.bean.ApiResult
import com.lorvodex.alpha.bean.LiveShareInfo
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shares a live room: fetches the room's share info from the server and offers its title and link
 * to the apps that take a text share (the system's share sheet). The callback hears which way it
 * went; platform -1 is a failed fetch.
 */
class ShareHelper(private val scope: ScopeProvider) {

    interface Callback {
        fun onShareFailed(platform: Int, message: String?)

        fun onShareCancel(platform: String?)

        fun onShareSuccess(platform: String?)
    }

    fun share(roomId: Long, userId: String, activity: Activity, callback: Callback) {
        val request = AlphaServiceLocator.INSTANCE.userService.getLiveSharedInfo(roomId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<ApiResult<LiveShareInfo>>(scope))
        // Network or parsing errors reach the second lambda, which also reports platform -1, with
        // the error's message.
        request.subscribe({ result ->
            val info = result.data
            // A failed result and missing data both report -1 with the server's message, which may
            // be null.
            if (!result.success || info == null) {
                callback.onShareFailed(-1, result.msg)
                return@subscribe
            }
            // The fetch can outlive the screen, and a finishing activity is not used to start the
            // chooser, so a cancel is reported instead.
            if (activity.isFinishing) {
                callback.onShareCancel(PLATFORM_SYSTEM)
                return@subscribe
            }
            // For the title "Live" and the link "u", the shared text is "Live u"; the user id
            // rides along as a "share_user_id" extra.
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.title)
                .putExtra(Intent.EXTRA_TEXT, "${info.title} ${info.sharedUrl}")
                .putExtra("share_user_id", userId)
            activity.startActivity(Intent.createChooser(send, info.title))
            // Reported as soon as the chooser opens, before the user picks an app or backs out.
            callback.onShareSuccess(PLATFORM_SYSTEM)
        }, { error ->
            callback.onShareFailed(-1, error.message)
        })
    }

    companion object {
        const val PLATFORM_SYSTEM = "system"
    }
}
