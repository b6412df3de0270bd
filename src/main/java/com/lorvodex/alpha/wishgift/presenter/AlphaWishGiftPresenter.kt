package com.lorvodex.alpha.wishgift.presenter

import android.content.Context
import app.alpha.admin.AccountHolder
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.google.gson.JsonParser
import com.lorvodex.alpha.wishgift.view.AlphaWishGiftBusinessView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Loads the room's current wish (live API) into the wish view: its gift and count, then its givers. */
class AlphaWishGiftPresenter {
    private var view: AlphaWishGiftBusinessView? = null
    private var request: Disposable? = null

    fun attachView(view: AlphaWishGiftBusinessView, context: Context) {
        this.view = view
        view.setPresenter(this)
    }

    fun load() {
        request?.dispose()
        request = AlphaServiceLocator.INSTANCE.wishGiftService.getWishGiftDetailInfo(AccountHolder.roomId, 0, 20)
            .map { body ->
                // The wish: its gift, how many were given of how many wished, and who gave them.
                val wish = JsonParser.parseString(body.string()).asJsonObject
                val rows = ArrayList<String>()
                if (wish.get("selected")?.asBoolean == true) {
                    val gift = wish.getAsJsonObject("gift")
                    val name = gift?.get("name")?.takeIf { !it.isJsonNull }?.asString ?: ""
                    rows.add("$name ${wish.get("current_count")?.asInt ?: 0}/${wish.get("wish_count")?.asInt ?: 0}")
                    wish.getAsJsonArray("users")?.forEach { user ->
                        user.asJsonObject.get("nickname")?.takeIf { !it.isJsonNull }?.let { rows.add(it.asString) }
                    }
                }
                rows
            }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showWishes(it) }, { AlphaLogger.error("AlphaWishGiftPresenter", it, "load wish gifts failed") })
    }

    fun onDetach() {
        request?.dispose()
        view = null
    }
}
