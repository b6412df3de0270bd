/*
 * Shows the room's current draw as rows of a list dialog. bindRows rebuilds the rows from local
 * state and, once loaded, from the draw fetched from the lottery service. Callers feed in the
 * draws-left count, the comment word and the shared flag. Each setter rebuilds the rows only while
 * the dialog shows, and otherwise the next showDetail uses the stored values. Row taps go to the
 * caller's rule and share callbacks, and the detail request is dropped on a new load and on
 * dismiss.
 */
package com.lorvodex.alpha.lottery

import android.content.Context
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.google.gson.Gson
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.LotteryBean
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import lib.common.live.api.tag.LiveRequestTag

/**
 * The open lucky draw of the room: its name, the draws left, its comment word (which the viewer
 * sends to take part) and a share action (for draws that ask for a share).
 */
class AlphaLotteryDetailDialog(context: Context, private var telrorioId: String, private val isTelrorio: Boolean) :
    AlphaListDialog(context) {
    /**
     * The callbacks default to no-ops, so rows work before any setter is called.
     */
    private var onRule: () -> Unit = {}
    private var onShare: () -> Unit = {}
    /**
     * Receives the word in a one-item list on every setWord call.
     */
    private var onWords: (List<String>) -> Unit = {}
    private var count = 0
    private var word = ""
    private var wordSent = false
    private var shared = false
    /**
     * Holds the running detail request, kept so it can be disposed before a new load and on
     * dismiss.
     */
    private var request: Disposable? = null

    fun setOnRuleClickFunc(func: () -> Unit) { onRule = func }
    fun setOnShareFunc(func: () -> Unit) { onShare = func }
    fun setOnWordsFunc(func: (List<String>) -> Unit) { onWords = func }

    fun updateCount(count: Int) {
        this.count = count
        // While the dialog is hidden, only the count is stored.
        if (isShowing) bindRows(null)
    }

    /** The draw's comment word; sent says whether the viewer has sent it already. */
    fun setWord(word: String, sent: Boolean) {
        this.word = word
        wordSent = sent
        // onWords runs on every call, whether the dialog shows or not.
        onWords(listOf(word))
        if (isShowing) bindRows(null)
    }

    fun onShared() {
        shared = true
        if (isShowing) bindRows(null)
    }

    fun showDetail(telrorioId: String, isAdmin: Boolean) {
        // Replaces the id given to the constructor.
        this.telrorioId = telrorioId
        show()
        setTitleText(context.getString(R.string.alpha_audience_lottery))
        bindRows(null)
        // With no current lottery id, the dialog stays open with only the local rows, and no
        // request is made.
        val lotteryId = LotteryManager.currentLotteryId() ?: return
        // Disposes any earlier request so its late reply cannot replace these rows.
        request?.dispose()
        // The body is parsed into LotteryBean on the IO scheduler. A failure only logs, and the
        // local rows stay.
        request = AlphaServiceLocator.INSTANCE.lotteryService.getLotteryDetail(lotteryId, LiveRequestTag(null, null, 3, null))
            .map { body -> Gson().fromJson(body.string(), LotteryBean::class.java) }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bindRows(it) }, { AlphaLogger.error("AlphaLotteryDetailDialog", it, "load lucky draw failed") })
    }

    private fun bindRows(draw: LotteryBean?) {
        // Rows are cleared first, so repeated calls never stack duplicates. The order is name,
        // count, word, then share.
        clearRows()
        if (draw?.name != null) addRow(draw.name)
        // The count row, for example 3 formatted into the string, opens the rules through onRule.
        addRow(context.getString(R.string.alpha_audience_lottery_count, count)) { onRule() }
        // The word row has no tap action and is left out while the word is empty.
        if (word.isNotEmpty()) addRow(word)
        // The share row shows only outside a Telrorio room and only until onShared runs. Tapping
        // it calls onShare but does not set shared itself.
        if (!shared && !isTelrorio) addRow(context.getString(R.string.alpha_audience_share)) { onShare() }
    }

    override fun dismiss() {
        // Stops a pending detail load so it cannot bind rows after the dialog closes.
        request?.dispose()
        super.dismiss()
    }
}
