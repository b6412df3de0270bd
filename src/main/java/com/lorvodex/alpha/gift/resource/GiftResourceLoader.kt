package com.lorvodex.alpha.gift.resource

import alpha.gift.dispatch.GiftResourceManager
import app.alpha.admin.AccountHolder
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import io.reactivex.disposables.Disposable

/**
 * Loads the room's gift resources ahead (the live API's pre-resources for the room and its host)
 * into [GiftResourceManager], which the gift docks read; release drops a load still under way.
 */
object GiftResourceLoader {
    private var request: Disposable? = null

    @JvmStatic
    fun load() {
        request?.dispose()
        request = AlphaServiceLocator.INSTANCE.giftService.getPreResource(AccountHolder.hostUserId ?: "", AccountHolder.roomId)
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ list -> list.forEach { GiftResourceManager.cachePreResource(it) } },
                { AlphaLogger.error("GiftResourceLoader", it, "load gift resources failed") })
    }

    @JvmStatic
    fun release() {
        request?.dispose()
        request = null
    }
}
