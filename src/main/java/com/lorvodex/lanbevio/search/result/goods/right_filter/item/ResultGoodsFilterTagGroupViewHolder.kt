/*
 * Shows one group of goods filter tags as fixed-width text tags in a flow layout, three per row,
 * folded to six tags until the user expands the group. bind stores the group, sets the title and
 * the "view more" label, then renderTags rebuilds the tag views from the tags with non-blank ids.
 * Tapping the root flips the group's foldGroup flag and re-renders. Tapping a tag flips its
 * selected flag (single-select groups clear the others first), checks the selection limit,
 * restyles the tag and invokes refreshCountCallback. Selection and fold state are written straight
 * onto the group's tag objects, so bind must run before any click handler fires.
 */
package com.lorvodex.lanbevio.search.result.goods.right_filter.item

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup

import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import widgets.toast.ToastUtils
import app.core.theme.DarkModeUtils
import app.modules.theme.font.FontUtils
import app.common.theme.res.ThemeResources as ThemeUtils
import app.core.utils.view.clicks

class ResultGoodsFilterTagGroupViewHolder(view: View, private val refreshCountCallback: () -> Unit) : RecyclerView.ViewHolder(view) {
    private val filterFlowLayout = view.findViewById<FlowLayout>(R.id.mGoodFilterFlowLayout)
    private val viewMoreText =  view.findViewById<TextView>(R.id.mGoodFilterTvViewMore)
    private val titleText =  view.findViewById<TextView>(R.id.mGoodFilterTvTitle)
    private val rootLayout =  view.findViewById<RelativeLayout>(R.id.mGoodFilterRlRoot)
    private lateinit var filterGroup: ResultGoodsFilterTagGroup
    /**
     * Gap in dp between tags in a row; itemWidth subtracts it twice for three columns.
     */
    val spacingDp: Float = 10f

    private val paddingDp: Float = 15f

    /**
     * Number of selected tags, recounted on bind and after each accepted tap; canSelectTag gets
     * the value from before the current tap.
     */
    private var selectedCount: Int = 0

    // three tags per row
    private val itemWidth: Int by lazy {
        // Each tag's width is the screen width minus a fixed 40dp end inset, two 10dp gaps and two
        // 15dp paddings, split three ways. For example, at density 2 on a 1080px screen this gives
        // (1080 - 80 - 40 - 60) / 3 = 300px. It is computed once, on first use.
        val spacingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, Resources.getSystem().displayMetrics).toInt()
        val paddingsPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, Resources.getSystem().displayMetrics).toInt()
        val screenWidthPx = ScreenUtils.getScreenWidth()
        val kMsFilterContainerPaddingEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
        (screenWidthPx - kMsFilterContainerPaddingEnd - spacingPx * 2 - paddingsPx * 2) / 3
    }
    /**
     * The number of tags shown while folded, and the count above which the "view more" label is
     * shown.
     */
    private val maxVisibleCount = 6
    private val expandIcon: Drawable
    private val foldIcon: Drawable

    init {
        val context = view.context
        // Dark-mode or light icons are picked once here, so a theme change after construction is
        // not reflected.
        expandIcon = ColorUtils.getDrawable(context,
                if (!DarkModeUtils.isLightMode(context))
                    R.drawable.lanbevio_icon_search_filter_tags_expand_darkmode
                else
                    R.drawable.lanbevio_icon_search_filter_tags_expand)

        foldIcon = ColorUtils.getDrawable(context,
                if (!DarkModeUtils.isLightMode(context))
                    R.drawable.lanbevio_icon_search_filter_tags_fold_darkmode
                else
                    R.drawable.lanbevio_icon_search_filter_tags_fold)
        // bind registers this same toggle on the root again.
        rootLayout.clicks {
            toggleFold()
        }
    }

    /**
     * Counts only ResultGoodsFilterTag items whose selected flag is set; an empty list yields 0.
     */
    private fun countSelected(filters: List<Any>): Int {
        var count = 0
        filters.forEach {
            if (it is ResultGoodsFilterTag && it.selected) {
                count++
            }
        }
        return count
    }

    /**
     * Creates a single-line, centred, end-ellipsized tag 36dp high, adds it to the layout and
     * returns it for the caller to fill in.
     */
    private fun createTagView(layout: FlowLayout): TextView {
        val context = itemView.context
        val textView = TextView(context)
        textView.setTextColor(ThemeUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        val layoutParams = ViewGroup.LayoutParams(
                itemWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt())
        textView.setSingleLine()
        textView.gravity = Gravity.CENTER
        textView.ellipsize = TextUtils.TruncateAt.END
        layout.addView(textView, layoutParams)
        return textView
    }

    private fun onTagSelected(view: TextView, tag: ResultGoodsFilterTag) {
        if (isMultiSelect()) {
            // The flag is flipped before the limit check; if canSelectTag rejects the tap, it
            // flips the flag back itself.
            tag.selected = !tag.selected
        } else {
            val isSelect = tag.selected
            // clear
            deselectAll()
            tag.selected = !isSelect
        }
        // On rejection this returns before selectedCount, the tag's style or the refresh callback
        // are touched.
        if (!canSelectTag(selectedCount, tag)) {
            return
        }
        selectedCount = countSelected(filterGroup.filterTags)
        updateTagStyle(tag, view)
        notifyRefresh()
    }

    private fun addTagView(tag: ResultGoodsFilterTag) {
        val view = createTagView(filterFlowLayout)
        view.text = tag.title
        // The click closure captures this tag object, so later taps edit the group's shared tag.
        view.clicks {
            onTagSelected(view, tag)
        }
        updateTagStyle(tag, view)
    }

    /**
     * The style depends only on tag.selected; the font is applied after the typeface is set.
     */
    private fun updateTagStyle(tag: ResultGoodsFilterTag, textView: TextView) {
        if (tag.selected) {
            textView.setBackgroundResource(R.drawable.lanbevio_bg_goods_filter_mark_red_border)
            textView.setTextColor(ColorUtils.getColor(itemView.context, com.lorvodex.xhstheme.R.color.xhsTheme_colorRed))
            textView.paint.typeface = Typeface.DEFAULT_BOLD
        } else {
            textView.background = ThemeUtils.getDrawable(R.drawable.lanbevio_bg_filters_light_blue_round)
            textView.setTextColor(ColorUtils.getColor(itemView.context, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
            textView.paint.typeface = Typeface.DEFAULT
        }

        FontUtils.applyFont(textView)
    }

    fun bind(group: ResultGoodsFilterTagGroup?) {
        // A null group is ignored and leaves the previous binding in place.
        if (group == null) return
        this.filterGroup = group
        rootLayout.clicks {
            toggleFold()
        }
        titleText.text = group.title

        // show "view more" when more tags with an id exist than fit folded
        val realCount = group.filterTags
                .filter { !it.id.isBlank() }
                .size

        if (realCount > maxVisibleCount) {
            viewMoreText.visibility = View.VISIBLE
        }

        renderTags(group)
        updateFoldIcon(group.foldGroup)

        this.selectedCount = countSelected(group.filterTags)
    }

    private fun updateFoldIcon(isOpen: Boolean) {
        val icon = if (isOpen) foldIcon else expandIcon
        viewMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    /**
     * The limit uses the count from before the tap. In a multi-select group with 15 already
     * selected, selecting another tag is rejected and its flag reverted; with 14 selected, it
     * passes and selectedCount becomes 15.
     */
    private fun canSelectTag(count: Int, tag: ResultGoodsFilterTag): Boolean {
        // reverts the selection and tells the user the limit is reached
        val toast: () -> Unit = {
            tag.selected = !tag.selected
            ToastUtils.show(R.string.lanbevio_filter_tag_select_more_text)
        }

        // Deselecting a tag is always allowed.
        if (!tag.selected) {
            // grant cancel select
            return true
        }

        if (count > 15) {
            toast()
            return false
        }
        if (count == 15 && isMultiSelect()) {
            toast()
            return false
        }
        if (count == 15 && !isMultiSelect()) {
            // In a single-select group at the limit, the selection is accepted only if more than
            // one tag in the whole group is now selected.
            var selected = 0
            filterGroup.filterTags.forEach {
                if (it.selected) {
                    selected++
                }
            }
            if (selected > 1) {
                return true
            } else {
                toast()
                return false
            }
        }

        return true
    }

    private fun renderTags(group: ResultGoodsFilterTagGroup?) {
        filterFlowLayout.removeAllViews()

        // The return leaves renderTags itself, because forEachIndexed is inline, so a folded group
        // stops after six tags.
        group?.filterTags?.filter { !it.id.isBlank() }?.forEachIndexed { index, tag ->
            if (!group.foldGroup && index >= maxVisibleCount) {
                return
            }
            addTagView(tag)
        }
    }

    private fun deselectAll() {
        // Child views are matched to tags by position, so child i is restyled with filterTags[i].
        // Tags past the last rendered child are cleared without restyling.
        for (i in 0 until filterGroup.filterTags.size) {
            filterGroup.filterTags[i].selected = false
            if (i < filterFlowLayout.childCount) {
                val tag = filterGroup.filterTags[i]
                val itemView = filterFlowLayout.getChildAt(i) as TextView
                updateTagStyle(tag, itemView)
            }
        }
    }

    private fun toggleFold() {
        // foldGroup true means expanded: renderTags shows every tag, and the fold icon is shown.
        if (filterGroup.foldGroup) {
            filterGroup.foldGroup = false
            updateFoldIcon(false)
        } else {
            filterGroup.foldGroup = true
            updateFoldIcon(true)
        }
        // Re-rendering rebuilds every tag view from the tags' current selected flags.
        renderTags(filterGroup)
    }

    /**
     * The group's type is compared against the MULTI constant of ResultNoteFilterTagGroup.
     */
    private fun isMultiSelect() = filterGroup.type == ResultNoteFilterTagGroup.MULTI

    private fun notifyRefresh() {
        refreshCountCallback.invoke()
    }
}
