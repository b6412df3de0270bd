/*
 * A dialog fragment whose dialog is a list dialog titled as the ranking. onCreateDialog starts the
 * week ranking request for the room id in its arguments, and adds one row per entry when the
 * result arrives on the main thread. The arguments must come from newInstance, because
 * requireArguments throws without them. The request is kept in a CompositeDisposable that
 * onDestroy clears, so a late result adds no rows after the fragment is gone.
 */
package com.lorvodex.alpha.ranking

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import lib.common.live.api.tag.LiveRequestTag

/**
 * The hosts' week ranking of the room (rank, name, score), from the live API. rankType, source
 * and tabIndex tell where it was opened from (tracked with the request).
 */
class AlphaTelrorioRankingDialog : DialogFragment() {
    private val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val dialog = AlphaListDialog(requireContext(), getString(R.string.alpha_audience_ranking))
        // Example: rankType 2, tabIndex 1 and source 5 give the tag values "rank_2_1" and
        // "source_5".
        val tag = LiveRequestTag("rank_${args.getInt(ARG_RANK_TYPE)}_${args.getInt(ARG_TAB)}", "source_${args.getInt(ARG_SOURCE)}")
        disposables.add(
            AlphaServiceLocator.INSTANCE.rankingService.getTelrorioWeekRanking(args.getLong(ARG_ROOM_ID), "0", tag)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ranking ->
                    for (item in ranking.rankingList.orEmpty()) {
                        // A missing nickname leaves an empty gap between rank and score, and toInt
                        // cuts the score to its whole part, so 12.9 shows as 12.
                        dialog.addRow("${item.rank}  ${item.user?.nickName ?: ""}  ${item.score.toInt()}")
                    }
                }, { AlphaLogger.error("AlphaTelrorioRankingDialog", it, "load ranking failed") })
        )
        return dialog
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val ARG_TELRORIO = "is_telrorio"
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_RANK_TYPE = "rank_type"
        private const val ARG_SOURCE = "source"
        private const val ARG_TAB = "tab_index"

        @JvmStatic
        fun newInstance(isTelrorio: Boolean, roomId: Long, rankType: Int, source: Int, tabIndex: Int) =
            AlphaTelrorioRankingDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_TELRORIO, isTelrorio)
                    putLong(ARG_ROOM_ID, roomId)
                    putInt(ARG_RANK_TYPE, rankType)
                    putInt(ARG_SOURCE, source)
                    putInt(ARG_TAB, tabIndex)
                }
            }
    }
}
