/*
 * Fills a centre dialog layout once from a LotteryResultBean fixed at construction. fillViews
 * writes the title and the winners line. bindClickListeners wires the confirm button to the
 * caller's callback.
 */
package com.lorvodex.alpha.lottery

import android.content.Context
import android.widget.TextView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseCustomCenterDialog
import com.lorvodex.alpha.bean.LotteryResultBean

/**
 * The result of a room's lucky draw: its name and the winners' names. OK closes it after the
 * confirm callback (the host's room then looks for the next draw).
 */
class AlphaLotteryResultDialog(
    context: Context,
    val isTelrorio: Boolean,
    private val result: LotteryResultBean
) : AlphaBaseCustomCenterDialog(context, false, false) {

    /**
     * Defaults to a no-op, so OK still closes the dialog when no callback was set.
     */
    private var confirmCallback: () -> Unit = {}

    fun setConfirmCallback(callback: () -> Unit) {
        confirmCallback = callback
    }

    override fun getLayoutId(): Int = R.layout.alpha_dialog_lottery_result

    override fun fillViews() {
        // A missing lottery info or name puts an empty name into the title string.
        findViewById<TextView>(R.id.lotteryResultTitle).text =
            context.getString(R.string.alpha_lottery_result_title, result.lotteryInfo?.name ?: "")
        // Null winner lists, entries and nicknames are all skipped. For example, nicknames Ann,
        // null and Bo give "Ann, Bo".
        val names = result.winnerInfo.orEmpty().mapNotNull { it?.nickName }
        // When no name is left, even with winners listed, the none string shows instead.
        findViewById<TextView>(R.id.lotteryResultWinners).text = if (names.isEmpty()) {
            context.getString(R.string.alpha_lottery_result_none)
        } else {
            context.getString(R.string.alpha_lottery_result_winners, names.joinToString(", "))
        }
    }

    override fun bindClickListeners() {
        findViewById<TextView>(R.id.lotteryResultConfirm).setOnClickListener {
            // The callback runs before dismiss, so it sees the dialog still open.
            confirmCallback()
            dismiss()
        }
    }
}
