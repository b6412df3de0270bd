/*
 * Keeps the id of the room's open draw in process-wide state, fetches a draw's detail and its
 * winners as one result, and joins the open draw when the viewer shares. setCurrentLotteryId has
 * to run before onShared, which does nothing while no draw is open. Both kinds of request go into
 * one CompositeDisposable. Because release clears it rather than disposing it, release cancels any
 * pending fetch or join, forgets the open draw, and leaves the manager able to take new requests.
 */
package com.lorvodex.alpha.lottery

import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lorvodex.alpha.bean.LotteryBean
import com.lorvodex.alpha.bean.LotteryResultBean
import com.lorvodex.alpha.bean.LotteryWinnerUserBean
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import lib.common.live.api.tag.LiveRequestTag
import java.io.File

/**
 * The viewer's side of the room's lucky draws: the draw that is open now (the room's lottery box
 * shows it), a draw's result (its info and its winners, from the live API), and the share that a
 * draw may ask for (it joins the open draw as shared).
 */
object LotteryManager {
    private val gson = Gson()
    private val disposables = CompositeDisposable()
    /**
     * Null whenever no draw is open; only setCurrentLotteryId and release write it.
     */
    private var currentId: Long? = null

    @JvmStatic
    fun currentLotteryId(): Long? = currentId

    /** The open draw of the room; 0 or less means none. */
    @JvmStatic
    fun setCurrentLotteryId(lotteryId: Long) {
        // Example: an id of 0 or -5 stores null, so a later onShared returns at once; 1024 is kept
        // as is.
        currentId = if (lotteryId > 0) lotteryId else null
    }

    /** The draw's opening animation, in the app's files. */
    @JvmStatic
    fun animFile(): File = File(XYUtilsCenter.getApp().filesDir, "alpha/lottery_open.mp4")

    /** The draw's info, then its winners; the callback hears both, on the main thread. */
    @JvmStatic
    fun fetchResult(lotteryId: Long, callback: (LotteryResultBean) -> Unit) {
        val service = AlphaServiceLocator.INSTANCE.lotteryService
        // The winner request starts only after the detail body has been parsed into LotteryBean. A
        // failure in either request or either parse goes to the error logger, and the callback is
        // then never called.
        disposables.add(
            service.getLotteryDetail(lotteryId, LiveRequestTag(null, null, 3, null))
                .map { body -> gson.fromJson(body.string(), LotteryBean::class.java) }
                .flatMap { draw ->
                    service.getLotteryWinnerUser(lotteryId).map { body ->
                        val users = JsonParser.parseString(body.string()).asJsonObject.getAsJsonArray("users")
                        // The winners are read from the "users" array of the second response's
                        // JSON object, and then paired with the draw parsed before.
                        val winners: List<LotteryWinnerUserBean?> =
                            gson.fromJson(users, object : TypeToken<List<LotteryWinnerUserBean>>() {}.type)
                        LotteryResultBean(draw, winners)
                    }
                }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback(it) }, { AlphaLogger.error("LotteryManager", it, "fetch lottery result failed") })
        )
    }

    /** The viewer shared the room: the open draw is joined as shared, then the callback runs. */
    @JvmStatic
    fun onShared(callback: () -> Unit) {
        // With no open draw there is nothing to join, and the callback is not called.
        val lotteryId = currentId ?: return
        disposables.add(
            AlphaServiceLocator.INSTANCE.lotteryService.joinLottery(lotteryId, "share", LiveRequestTag(null, null, 3, null))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback() }, { AlphaLogger.error("LotteryManager", it, "join lottery on share failed") })
        )
    }

    @JvmStatic
    fun release() {
        disposables.clear()
        currentId = null
    }
}
