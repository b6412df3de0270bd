/*
 * Decides per role whether the entrance view shows anything. A Telrorio role resets the view; any
 * other role loads the entrance of the room id held in AccountHolder and binds it when it arrives.
 * Only one request is live at a time, since load, reset and onDetach each dispose the previous
 * one.
 */
package com.lorvodex.alpha.rightentrance

import android.content.Context
import app.alpha.admin.AccountHolder
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import app.module.alpha.role.UserRole
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Loads the room's right entrance (live API) for viewers; the host's own side shows none. */
class RightEntrancePresenter {
    private var view: RightEntranceView? = null
    private var request: Disposable? = null

    fun attachView(view: RightEntranceView, context: Context) {
        this.view = view
    }

    fun initRole(role: UserRole) = updateRole(role)

    fun updateRole(role: UserRole) {
        if (role.isTelrorio()) {
            reset()
            return
        }
        load(AccountHolder.roomId)
    }

    private fun load(roomId: Long) {
        // Disposing first keeps a slow earlier answer from binding after a newer role change.
        request?.dispose()
        request = AlphaServiceLocator.INSTANCE.configService.getRightEntrance(roomId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.bindEntrance(it) }, { AlphaLogger.error("RightEntrancePresenter", it, "load right entrance failed") })
    }

    fun reset() {
        request?.dispose()
        view?.bindEntrance(null)
    }

    fun onDetach() {
        request?.dispose()
        view = null
    }
}
