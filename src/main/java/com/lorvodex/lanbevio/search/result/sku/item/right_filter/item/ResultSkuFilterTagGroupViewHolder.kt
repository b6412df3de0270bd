/*
 * Renders one group of search filter tags as a grid of fixed-width text chips inside a FlowLayout,
 * under a header that folds or unfolds the group when tapped. bind stores the group, draws its
 * title and chips, and counts the selected tags. Each chip tap goes through TagClickListener to
 * onTagClick, which flips selected flags on the group's tag objects, checks the limit in
 * canSelectMore, restyles the chip and invokes refreshCountCallback. The fold state is kept on the
 * group's foldGroup flag. bind must run before any tap, because the tap handlers read the lateinit
 * group.
 */
package com.lorvodex.lanbevio.search.result.sku.item.right_filter.item

import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.internal.FlowLayout
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup

import app.core.theme.DarkModeUtils
import app.common.theme.res.ThemeResources
import app.core.utils.view.click
import app.modules.theme.font.FontUtils
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import widgets.toast.ToastUtils

import io.reactivex.functions.Consumer

class ResultSkuFilterTagGroupViewHolder(
    view: View,
    private val refreshCountCallback: () -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Set only by bind; toggleFoldGroup, isMultiSelect, deselectAll and onTagClick all read it, so
     * calling any of them before bind throws.
     */
    private lateinit var mFilterGroup: ResultSkuFilterTagGroup
    private val flowLayout: FlowLayout = view.findViewById(R.id.mGoodFilterFlowLayout)
    private val viewMoreText: TextView = view.findViewById(R.id.mGoodFilterTvViewMore)
    private val titleText: TextView = view.findViewById(R.id.mGoodFilterTvTitle)
    private val rootLayout: RelativeLayout = view.findViewById(R.id.mGoodFilterRlRoot)

    val horizontalSpacing = 10F
    private val verticalSpacing = 15f
    /**
     * Width that fits three chips per row: screen width minus 40dp, two 10dp gaps and two 15dp
     * gaps, divided by 3, with each dp term truncated to pixels on its own. On a 1080px screen at
     * density 3 this is 1080 − 120 − 60 − 90 = 810, giving 270px.
     */
    val itemWidth: Int by lazy {
        (ScreenUtils.getScreenWidth() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacing, Resources.getSystem().displayMetrics).toInt() * 2 -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacing, Resources.getSystem().displayMetrics).toInt() * 2) / 3
    }
    /**
     * Selected tags in this group as of the last bind or accepted tap; canSelectMore checks this
     * value before the current tap is counted.
     */
    private var selectedCount = 0

    init {
        rootLayout click {
            toggleFoldGroup()
        }
    }

    /**
     * Undo step for a refused tap: flips the tag back and shows the limit hint.
     */
    private class SelectMoreAction(private val tag: ResultSkuFilterTag) : () -> Unit {
        override fun invoke() {
            tag.selected = !tag.selected
            ToastUtils.show(R.string.lanbevio_filter_tag_select_more_text)
        }
    }

    // Reverts the toggle and shows a hint when the selection limit is reached.
    fun canSelectMore(selectedCount: Int, item: ResultSkuFilterTag): Boolean {
        // A deselect always passes. For a select, a count above 15 always refuses, and a count of
        // exactly 15 refuses in multi-select. In single-select at 15, the tap passes only if more
        // than one tag in the group is now selected. Example: in a multi-select group with
        // selectedCount 15, tapping an unselected tag turns it selected, then the action flips it
        // back and false is returned.
        val action = SelectMoreAction(item)
        if (!item.selected) return true
        when {
            selectedCount > 15 -> {
                action.invoke()
                return false
            }
            selectedCount == 15 && isMultiSelect() -> {
                action.invoke()
                return false
            }
            selectedCount == 15 && !isMultiSelect() -> {
                return if (mFilterGroup.filterTags.count { it.selected } > 1) true else {
                    action.invoke()
                    false
                }
            }
            else -> return true
        }
    }

    /**
     * Clears and rebuilds every chip. Tags with blank ids are dropped before indexing. When
     * foldGroup is true all remaining tags are drawn, otherwise only the first six of them.
     */
    fun renderTags(group: ResultSkuFilterTagGroup?) {
        flowLayout.removeAllViews()
        group?.let {
            group.filterTags
                    ?.filterNot { it.id.isBlank() }
                    ?.forEachIndexed { index, tag ->
                        if (it.foldGroup || index < 6) {
                            addTagView(tag)
                        }
                    }
        }
    }

    /**
     * Clears every tag's selected flag and restyles the chip at the same child index, skipping
     * indices past the chips currently drawn.
     */
    fun deselectAll() {
        mFilterGroup.filterTags.indices
                .forEach {
                    mFilterGroup.filterTags[it].selected = false
                    if (it < flowLayout.childCount) {
                        updateTagStyle(mFilterGroup.filterTags[it], flowLayout.getChildAt(it) as TextView)
                    }
                }
    }

    fun isMultiSelect() = mFilterGroup.type == ResultNoteFilterTagGroup.MULTI

    /**
     * Flips foldGroup, then swaps the header icon and redraws, so true shows every tag with the
     * fold icon.
     */
    fun toggleFoldGroup() {
        if (mFilterGroup.foldGroup) {
            mFilterGroup.foldGroup = false
            updateFoldIcon(false)
            renderTags(mFilterGroup)
        } else {
            mFilterGroup.foldGroup = true
            updateFoldIcon(true)
            renderTags(mFilterGroup)
        }
    }

    /**
     * Chosen once when the holder is built, from the light or dark mode at that moment.
     */
    private val expandIcon = ColorUtils.getDrawable(
        view.context,
        if (!DarkModeUtils.isLightMode(view.context)) R.drawable.lanbevio_icon_search_filter_tags_expand_darkmode
        else R.drawable.lanbevio_icon_search_filter_tags_expand
    )
    private val foldIcon = ColorUtils.getDrawable(
        view.context,
        if (!DarkModeUtils.isLightMode(view.context)) R.drawable.lanbevio_icon_search_filter_tags_fold_darkmode
        else R.drawable.lanbevio_icon_search_filter_tags_fold
    )

    fun updateFoldIcon(fold: Boolean) {
        viewMoreText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, if (fold) foldIcon else expandIcon, null
        )
    }

    /**
     * A null group leaves the holder unchanged. The view-more label is made visible here only when
     * more than six tags have non-blank ids.
     */
    fun bind(group: ResultSkuFilterTagGroup?) {
        if (group == null) {
            return
        }
        mFilterGroup = group

        // Registered again here, in addition to the listener set in init.
        rootLayout click {
            toggleFoldGroup()
        }

        titleText.text = group.title

        val visibleItemCount = group.filterTags
                .filterNot { it.id.isBlank() }
                .size
        if (visibleItemCount > 6) {
            viewMoreText.visibility = View.VISIBLE
        }

        renderTags(group)

        updateFoldIcon(group.foldGroup)
        selectedCount = countSelected(group.filterTags)
    }

    /**
     * Counts only elements that are ResultSkuFilterTag and selected; everything else is ignored.
     */
    fun countSelected(filters: List<Any>): Int {
        var selectedCount = 0
        filters.forEach {
            if (it is ResultSkuFilterTag && it.selected) {
                selectedCount++
            }
        }
        return selectedCount
    }

    /**
     * Adds the chip to the given layout itself, sized itemWidth by 36dp, so the caller only sets
     * text, click and style. The text color set here is replaced by updateTagStyle.
     */
    fun createTagView(layout: FlowLayout): TextView {
        val tagView = TextView(itemView.context)
        tagView.setTextColor(ThemeResources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

        ViewGroup.LayoutParams(
            itemWidth,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt()
        )
                .also {
                    tagView.setSingleLine(true)
                    tagView.gravity = Gravity.CENTER
                    tagView.ellipsize = TextUtils.TruncateAt.END

                    layout.addView(tagView, it)
                }

        return tagView
    }

    fun addTagView(tag: ResultSkuFilterTag) {
        val tagView = createTagView(flowLayout)
        tagView.text = tag.title
        // TagClickListener forwards every emission to onTagClick with this chip and its tag.
        app.modules.uikit.click.ClickBinder.click(tagView, TagClickListener(tagView, this, tag))
        updateTagStyle(tag, tagView)
    }

    /**
     * Single-select saves the tag's previous state, clears and restyles all chips, then sets the
     * tag to the opposite state, so tapping the selected tag leaves none selected. When
     * canSelectMore refuses, the flag is reverted and neither the restyle nor the callback runs.
     */
    fun onTagClick(view: TextView, tag: ResultSkuFilterTag) {
        if (isMultiSelect()) {
            tag.selected = tag.selected.not()
        } else {
            val isSelected = tag.selected
            deselectAll()
            tag.selected = isSelected.not()
        }

        if (canSelectMore(selectedCount, tag).not()) {
            return
        } else {
            // Recounts from the group so the next limit check includes this tap.
            selectedCount = countSelected(mFilterGroup.filterTags)
            updateTagStyle(tag, view)
            notifyRefresh()
        }
    }

    /**
     * Selected chips get the red border and red bold text; the others get the light-blue rounded
     * background and gray regular text. applyFont runs last, after the typeface is set.
     */
    fun updateTagStyle(item: ResultSkuFilterTag, textView: TextView) {
        if (item.selected) {
            textView.setBackgroundResource(R.drawable.lanbevio_bg_goods_filter_mark_red_border)
            textView.setTextColor(ColorUtils.getColor(itemView.context, com.lorvodex.xhstheme.R.color.xhsTheme_colorRed))
            textView.paint.typeface = Typeface.DEFAULT_BOLD
        } else {
            textView.background = ThemeResources.getDrawable(R.drawable.lanbevio_bg_filters_light_blue_round)
            textView.setTextColor(ColorUtils.getColor(itemView.context, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
            textView.paint.typeface = Typeface.DEFAULT
        }
        FontUtils.applyFont(textView)
    }

    fun notifyRefresh() {
        refreshCountCallback.invoke()
    }

    private class TagClickListener(
        private val view: TextView,
        private val holder: ResultSkuFilterTagGroupViewHolder,
        private val tag: ResultSkuFilterTag
    ) : Consumer<Any> {
        override fun accept(any: Any) {
            holder.onTagClick(view, tag)
        }
    }
}
