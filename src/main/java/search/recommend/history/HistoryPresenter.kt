/*
 * Renders search history as tags in a flow layout and reports taps as tag and index pairs through
 * tagSubject. bindData hides the section on an empty list, or else stores the tags and calls
 * renderTags. In the collapsed two-line mode, renderTags appends a shared expand view and trims
 * tags until it fits. expandClicks raises the limit to four and re-renders, while clearClicks
 * restores the collapsed limit for the next bindData.
 */
package search.recommend.history

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.search.bean.tag.TrendHistoryTag
import app.search.bean.tag.TrendHistoryTagGroup
import framework.base.BasePresenter
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewUtils
import app.core.utils.view.throttleClicks
import com.lorvodex.lanbevio.R
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.lanbevio_search_recommend_trending_history.view.*

class HistoryPresenter(layout: LinearLayout) : BasePresenter<LinearLayout>(layout) {

    val tagSubject = BehaviorSubject.create<Pair<TrendHistoryTag, Int>>()
    // Inflated once and reused; renderTags adds it to the flow layout, so each re-render clears
    // the layout first, since Android refuses to add a view that already has a parent.
    val moreView: View = LayoutInflater.from(layout.context)
        .inflate(R.layout.lanbevio_search_recommend_history_tag_more, layout.mFlowLayout, false)

    private val tagSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
    private val maxWidth = ScreenUtils.getScreenWidth() - TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        30.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
    private val moreWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        40.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    // 2 means collapsed with an expand view and 4 means expanded; renderTags only appends moreView
    // when this is 2.
    var maxLines = 2
    private var tags = emptyList<TrendHistoryTag>()

    fun bindData(data: TrendHistoryTagGroup) {
        if (data.list.isEmpty()) {
            ViewUtils.hide(view.titleLy)
            ViewUtils.hide(view.mFlowLayout)
            ViewUtils.hide(view.divider_line)
        } else {
            ViewUtils.show(view.titleLy)
            ViewUtils.show(view.mFlowLayout)
            ViewUtils.show(view.divider_line)
            // Kept so expandClicks can re-render the same list; an empty list leaves the previous
            // tags stored.
            tags = data.list
            view.mFlowLayout.removeAllViews()
            renderTags(tags, maxLines)
        }
    }

    // Lays tags out row by row; once the line limit is reached the overflowing tag is dropped
    // and, in the collapsed state, tags are removed until the expand button fits.
    private fun renderTags(list: List<TrendHistoryTag>, maxLines: Int) {
        var width = 0
        var lineNum = 0
        var tagWidth = 0
        for (i in 0..(list.size - 1)) {
            val data = list[i]
            val tagTv = LayoutInflater.from(view.context)
                .inflate(R.layout.lanbevio_search_recommend_history_tag, view.mFlowLayout, false) as TextView
            tagTv.text = data.title
            tagTv.throttleClicks()
                .map { data }
                .filter { it.title.isNotEmpty() }
                .map { it to i }
                .subscribe(tagSubject)
            view.mFlowLayout.addView(tagTv)
            // With the UNSPECIFIED spec mode, each tag reports its natural width regardless of
            // the flow layout.
            tagTv.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            tagWidth = tagTv.measuredWidth
            width += tagWidth + tagSpacing
            // Spacing is added after every tag, so one is subtracted before comparing. Example
            // with maxWidth 300 and spacing 10: tags of 120 and 150 give width 290, and 280 fits;
            // a 60 tag makes 360, 350 overflows, lineNum becomes 1 and width restarts at 70 for
            // the new row.
            if (width - tagSpacing > maxWidth) {
                lineNum++
                if (lineNum >= maxLines) {
                    val lastTag = view.mFlowLayout.getChildAt(view.mFlowLayout.childCount - 1)
                    view.mFlowLayout.removeView(lastTag)
                    lineNum--
                    width -= lastTag.measuredWidth + tagSpacing
                    // Example with moreWidth 40: a row width of 280 after dropping the overflowing
                    // tag gives 320 with the expand view, over 300. So the 200-wide tag before
                    // moreView is removed, width drops to 70, and 110 fits.
                    if (maxLines == 2) {
                        view.mFlowLayout.addView(moreView)
                        while ((width + moreWidth) > maxWidth) {
                            val lastTag = view.mFlowLayout.getChildAt(view.mFlowLayout.childCount - 2)
                            width -= lastTag.measuredWidth + tagSpacing
                            view.mFlowLayout.removeView(lastTag)
                        }
                    }
                    return
                } else {
                    width = tagWidth + tagSpacing
                }
            }
        }
    }

    fun clearClicks() = view.mIvSearchRecommendTitleDelete
        .throttleClicks()
        .doOnNext {
            // Only resets the limit and re-renders nothing, so the collapsed layout appears on the
            // next bindData.
            maxLines = 2
        }

    fun expandClicks() = moreView
        .throttleClicks()
        .doOnNext {
            view.mFlowLayout.removeAllViews()
            maxLines = 4
            // With maxLines at 4, renderTags never appends moreView, so the expanded list has no
            // expand button.
            renderTags(tags, maxLines)
        }
}
