/*
 * Builds a list dialog of dislike choices for a result card and reports the reader's pick, or a
 * cancellation, through FeedbackListener. show collects pairs of label resource and DislikeTarget,
 * then maps the labels to strings in the same order. An item tap indexes back into that list, so
 * labels and targets always stay aligned.
 */
package search.result.feedback

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.modules.common.feedback.AdReportType
import com.lorvodex.entities.BaseUserBean
import com.lorvodex.entities.NoteRecommendInfo
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder
import feedback.model.DislikeTarget

/**
 * The "not interested" menu of a result card: the reader picks what is disliked (the content,
 * its author, or for an ad the ad itself) and [listener] gets the pick as a [DislikeTarget]
 * (the kind and the id of what is disliked); leaving the menu without a pick cancels.
 */
class FeedbackDialog(private val activity: Activity, private val listener: FeedbackListener) {

    interface FeedbackListener {
        fun onCancelFeedback()
        fun onFeedbackSelected(feedBackBean: DislikeTarget)
    }

    /**
     * Opens the menu for the card [itemView] (at [anchorView]). A user card offers only its user;
     * an ad offers the ad (bad, seen too often); a note offers the note, and with [withAuthor] its
     * author. [recommendInfo], [isVideo], [isFollowed] and [optimized] do not change this plain menu.
     */
    fun show(
        itemView: View, anchorView: View, recommendInfo: NoteRecommendInfo, user: BaseUserBean, noteId: String,
        isVideo: Boolean, isFollowed: Boolean, isAds: Boolean, withAuthor: Boolean, isUserCard: Boolean,
        optimized: Boolean
    ): AlertDialog {
        // Falls back to user.id when userid is empty. If both are empty, userId stays empty and a
        // note's author option is left out.
        val userId = user.userid.ifEmpty { user.id }
        val options = mutableListOf<Pair<Int, DislikeTarget>>()
        // The checks run in order, so a user card wins over isAds: a card flagged as both shows
        // only the hide-user option.
        when {
            isUserCard -> options.add(R.string.lanbevio_feedback_hide_user to DislikeTarget(AdReportType.USER, userId))
            // Both ad options target noteId, with different report types.
            isAds -> {
                options.add(R.string.lanbevio_feedback_ad_bad to DislikeTarget(AdReportType.ADS_BAD, noteId))
                options.add(R.string.lanbevio_feedback_ad_repeat to DislikeTarget(AdReportType.ADS_REPEAT, noteId))
            }
            else -> {
                options.add(R.string.lanbevio_feedback_not_interested to DislikeTarget(AdReportType.CONTENT, noteId))
                // For example, withAuthor true with no user id gives a menu with only the
                // not-interested option.
                if (withAuthor && userId.isNotEmpty()) {
                    options.add(R.string.lanbevio_feedback_hide_user to DislikeTarget(AdReportType.USER, userId))
                }
            }
        }
        // Strings are resolved from the activity in option order, so the which index in the item
        // callback maps straight to options[which].
        val labels = options.map { activity.getString(it.first) }.toTypedArray<CharSequence>()
        // show() runs here and the dialog is returned, so callers get one that is already visible;
        // back or an outside tap calls onCancelFeedback.
        return DMCAlertDialogBuilder(activity)
            .setTitle(R.string.lanbevio_feedback_title)
            .setItems(labels) { _, which -> listener.onFeedbackSelected(options[which].second) }
            .setOnCancelListener { listener.onCancelFeedback() }
            .show()
    }
}
