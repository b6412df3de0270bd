/*
 * Opens a list dialog and fills it with one row per draw fetched for a room id. The body is parsed
 * on the IO scheduler as a JSON list of LotteryBean. Rows are cleared and the previous request is
 * disposed before each load, so reopening does not repeat rows.
 */
package com.lorvodex.alpha.lottery

import android.content.Context
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.LotteryBean
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import lib.common.live.api.tag.LiveRequestTag

/** The room's lucky draws (name and state), from the live API; screenMode is the room's orientation. */
class AlphaTelrorioLotteryDialog(context: Context, private val screenMode: Int) : AlphaListDialog(context) {
    /**
     * Holds the running list request. Disposing it on dismiss keeps a late reply from adding rows
     * to a closed dialog.
     */
    private var request: Disposable? = null

    fun showForRoom(roomId: Long) {
        show()
        setTitleText(context.getString(R.string.alpha_audience_lottery))
        clearRows()
        request?.dispose()
        // TypeToken keeps the element type List<LotteryBean> that Gson needs at runtime. A failed
        // load only logs, leaving the dialog empty under its title.
        request = AlphaServiceLocator.INSTANCE.lotteryService.getLiveLottery(roomId, LiveRequestTag(null, null, 3, null))
            .map { body -> Gson().fromJson<List<LotteryBean>>(body.string(), object : TypeToken<List<LotteryBean>>() {}.type) }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ draws ->
                for (draw in draws) addRow(draw.name ?: draw.id.toString())
            }, { AlphaLogger.error("AlphaTelrorioLotteryDialog", it, "load lucky draws failed") })
    }

    override fun dismiss() {
        request?.dispose()
        super.dismiss()
    }
}
