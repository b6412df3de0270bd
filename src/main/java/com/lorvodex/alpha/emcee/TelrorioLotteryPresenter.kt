/*
 * Runs two requests in sequence: first the room's draw list, then, for a draw that is due, its
 * winners. Both replies end in the one onResult callback. The lotteryShowing setter copies the
 * last picked draw's id into shownDrawIds. Failures are only logged, so a failed request delivers
 * no result.
 */
package com.lorvodex.alpha.emcee

import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lorvodex.alpha.bean.LotteryBean
import com.lorvodex.alpha.bean.LotteryResultBean
import com.lorvodex.alpha.bean.LotteryWinnerUserBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import lib.common.live.api.tag.LiveRequestTag

/**
 * The host room's lucky draws: fetchLottery looks at the room's newest draw that was not shown
 * yet. Before its draw time the result handler hears it undrawn (status 1, and waits); from its
 * draw time on the winners are drawn and the handler hears them. A result is shown once:
 * lotteryShowing marks it, refreshLottery (after the result dialog) looks for the next draw.
 */
class TelrorioLotteryPresenter(private val onResult: (LotteryResultBean) -> Unit) {
    private val gson = Gson()
    private val disposables = CompositeDisposable()
    /**
     * Ids only ever grow here, so a draw once marked as showing is never picked again by this
     * presenter.
     */
    private val shownDrawIds = HashSet<Long>()
    private var current: LotteryBean? = null

    var lotteryShowing = false
        set(value) {
            field = value
            // Setting false only clears the flag; the recorded id stays in the set.
            if (value) current?.let { shownDrawIds.add(it.id) }
        }

    fun fetchLottery(roomId: Long) {
        val service = AlphaServiceLocator.INSTANCE.lotteryService
        disposables.add(
            service.getLiveLottery(roomId, LiveRequestTag(null, null, 3, null))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ body ->
                    val draws: List<LotteryBean> = gson.fromJson(body.string(), object : TypeToken<List<LotteryBean>>() {}.type)
                    // Picks the highest id not yet shown. For example, with ids 5 and 7 where 7 is
                    // already shown, draw 5 is picked. When none are left, nothing happens.
                    val draw = draws.filter { it.id !in shownDrawIds }.maxByOrNull { it.id } ?: return@subscribe
                    current = draw
                    // Status 1 with a start time later than the server's current time means the
                    // draw has not been held yet, so it is reported with no winners; any other
                    // case fetches the winners.
                    if (draw.status == 1 && draw.startTime > draw.current) {
                        onResult(LotteryResultBean(draw, null))
                    } else {
                        fetchWinners(draw)
                    }
                }, { AlphaLogger.error("TelrorioLottery", it, "fetch lottery failed") })
        )
    }

    private fun fetchWinners(draw: LotteryBean) {
        disposables.add(
            AlphaServiceLocator.INSTANCE.lotteryService.getLotteryWinnerUser(draw.id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ body ->
                    val users = JsonParser.parseString(body.string()).asJsonObject.getAsJsonArray("users")
                    // The winners are read from the users array of the reply object, with Gson and
                    // a TypeToken for the list type.
                    val winners: List<LotteryWinnerUserBean?> = gson.fromJson(users, object : TypeToken<List<LotteryWinnerUserBean>>() {}.type)
                    // The result carries a copy of the draw with status 2, and the stored draw is
                    // left unchanged.
                    onResult(LotteryResultBean(draw.copy(status = 2), winners))
                }, { AlphaLogger.error("TelrorioLottery", it, "fetch lottery winners failed") })
        )
    }

    /** The shown result was confirmed: looks for the room's next draw. */
    fun refreshLottery(roomId: Long) {
        lotteryShowing = false
        fetchLottery(roomId)
    }

    /**
     * Uses clear, not dispose, so pending requests are dropped but the container stays usable for
     * later fetches.
     */
    fun clear() = disposables.clear()
}
