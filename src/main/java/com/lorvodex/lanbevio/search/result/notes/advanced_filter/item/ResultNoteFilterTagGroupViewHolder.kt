/*
 * Shows one titled group of filter tags as a grid of equal-width text cells and lets the user
 * select tags and expand or collapse the group. bindGroup stores the group and builds one view per
 * tag with a non-blank id through refreshTags and bindTag; a click on the root toggles the group's
 * foldGroup flag and rebuilds the tags. Selection lives in each tag's selected flag and is
 * mirrored in the cell styling. Every tag click also emits the (group, tag) pair on
 * tagClickSubject. bindGroup must run before any click, because filterGroup is lateinit.
 */
package com.lorvodex.lanbevio.search.result.notes.advanced_filter.item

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
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup
import com.lorvodex.xhstheme.R.color
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.core.theme.DarkModeUtils
import app.modules.uikit.click.ClickBinder
import app.modules.theme.font.FontUtils
import app.common.theme.res.ThemeResources
import app.core.utils.view.clicks as clicked
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils

class ResultNoteFilterTagGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var filterGroup: ResultNoteFilterTagGroup
    /**
     * Receives a (group, tag) pair for every tag click, after that tag's selection has been
     * toggled and restyled.
     */
    val tagClickSubject: Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> = PublishSubject.create()

    private val flowLayout: FlowLayout = view.findViewById(R.id.mGoodFilterFlowLayout)

    private val viewMoreView: TextView = view.findViewById(R.id.mGoodFilterTvViewMore)
    private val titleView: TextView = view.findViewById(R.id.mGoodFilterTvTitle)
    private val rootLayout: RelativeLayout = view.findViewById(R.id.mGoodFilterRlRoot)

    private val spacing = 10f
    private val padding = 15f
    /**
     * Computed once per holder from the system display metrics: one third of the screen width left
     * after the title, two spacings and two paddings.
     */
    val itemWidth: Int by lazy(ItemWidthCalculator(this))
    /**
     * When foldGroup is false, only this many non-blank tags are shown.
     */
    var collapsedCount = 6

    /**
     * The light or dark drawable is picked once, when the holder is built, from the current mode.
     */
    private val expandIcon = ColorUtils.getDrawable(view.context, if (DarkModeUtils.isLightMode(view.context)) R.drawable.lanbevio_icon_search_filter_tags_expand else R.drawable.lanbevio_icon_search_filter_tags_expand_darkmode)
    private val foldIcon = ColorUtils.getDrawable(view.context, if (DarkModeUtils.isLightMode(view.context)) R.drawable.lanbevio_icon_search_filter_tags_fold else R.drawable.lanbevio_icon_search_filter_tags_fold_darkmode)

    init {
        // 点击 展开/收起
        ClickBinder.bindClick(rootLayout, Consumer<Any> {
            toggleFold()
        })
    }

    private class ItemWidthCalculator(private val holder: ResultNoteFilterTagGroupViewHolder) : () -> Int {
        override fun invoke(): Int {
            val screenWidth = ScreenUtils.getScreenWidth()
            val titleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
            // Example with a 1080 px screen at density 3: title 120, spacing 30 × 2 = 60, padding
            // 45 × 2 = 90, so (1080 − 120 − 60 − 90) / 3 = 270 px per cell.
            return (screenWidth - titleWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, holder.spacing, Resources.getSystem().displayMetrics).toInt() * 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, holder.padding, Resources.getSystem().displayMetrics).toInt() * 2) / 3
        }
    }

    private class TagClickListener(private val view: TextView,
                                   private val holder: ResultNoteFilterTagGroupViewHolder,
                                   private val tag: ResultNoteFilterTag) : Consumer<Unit> {
        /**
         * Runs through doOnNext in bindTag, so selection changes before the pair is emitted.
         */
        override fun accept(unit: Unit?) {
            holder.selectTag(view, tag)
        }
    }

    fun createTagView(layout: FlowLayout): TextView {
        val textView = TextView(itemView.context)
        textView.setTextColor(ThemeResources.getColor(color.xhsTheme_colorGrayLevel2))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // Fixed height of 36 dp, with the width set to the shared itemWidth so three cells fit per
        // row.
        val params = ViewGroup.LayoutParams(itemWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt())
        textView.setSingleLine(true)
        textView.gravity = Gravity.CENTER
        textView.ellipsize = TextUtils.TruncateAt.END
        layout.addView(textView, params)
        return textView
    }

    /**
     * 选中tag
     */
    private fun selectTag(view: TextView, tag: ResultNoteFilterTag) {
        // Multi-select flips only this tag. Single-select clears the whole group and then sets
        // this tag to the opposite of its earlier state, so clicking the selected tag leaves
        // nothing selected.
        if (isMultiSelect()) {
            // 多选
            tag.selected = !tag.selected
        } else {
            // 单选
            val lastSelected = tag.selected
            // The earlier state is read first, because resetSelection sets it to false.
            resetSelection()
            tag.selected = !lastSelected
        }
        updateTagStyle(tag, view)
    }

    /**
     * 绑定tag, 每次先创建view
     */
    fun bindTag(tag: ResultNoteFilterTag) {
        val view = createTagView(flowLayout)
        view.text = tag.title

        // doOnNext updates state and style, then map pairs the tag with the group current at click
        // time.
        view.clicked().doOnNext(TagClickListener(view, this, tag))
                .map { filterGroup to tag }
                .subscribe(tagClickSubject)

        updateTagStyle(tag, view)
    }

    fun updateTagStyle(tag: ResultNoteFilterTag, view: TextView) {
        // The bold typeface and red border mark a selected tag, and the regular typeface marks an
        // unselected one; the shared font is applied last.
        if (tag.selected) {
            view.setBackgroundResource(R.drawable.lanbevio_bg_goods_filter_mark_red_border)
            view.setTextColor(ColorUtils.getColor(itemView.context, color.xhsTheme_colorRed))

            val paint = view.paint
            paint.typeface = Typeface.DEFAULT_BOLD
        } else {
            view.background = ThemeResources.getDrawable(R.drawable.lanbevio_bg_filters_light_blue_round)
            view.setTextColor(ColorUtils.getColor(itemView.context, color.xhsTheme_colorGrayLevel1))

            val paint = view.paint
            paint.typeface = Typeface.DEFAULT
        }
        FontUtils.applyFont(view)
    }

    /**
     * 绑定一组数据，刷新操作
     */
    fun bindGroup(group: ResultNoteFilterTagGroup?) {
        if (group == null) {
            return
        }
        // Stored before refreshTags, because click handlers and resetSelection read filterGroup.
        this.filterGroup = group
        titleView.text = group.title

        val allTags = group.filterTags
        val list = ArrayList<ResultNoteFilterTag>()

        allTags.forEach {
            // 过滤掉id为空白的标签
            if (it.id.isNotBlank()) {
                list.add(it)
            }
        }

        // Only tags with a non-blank id are counted, so blank ones never make the more control
        // appear.
        if (list.size > collapsedCount) {
            viewMoreView.visibility = View.VISIBLE
        }
        refreshTags(group)
        // 默认状态更新
        updateViewMoreIcon(group.foldGroup)
    }

    /**
     * 更新icon
     */
    fun updateViewMoreIcon(isFold: Boolean) {
        viewMoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, if (isFold) foldIcon else expandIcon, null)
    }

    /**
     * 刷新标签展示
     */
    fun refreshTags(group: ResultNoteFilterTagGroup?) {
        // bindTag always adds new views, so the old ones are cleared first to avoid duplicates.
        flowLayout.removeAllViews()
        // 过滤掉id为空白的标签
        group?.filterTags?.filter { it.id.isNotBlank() }?.forEachIndexed { index, tag ->
            val bind = if (group.foldGroup) true else index < collapsedCount
            if (bind) {
                bindTag(tag)
            }
        }
        onRefreshComplete()
    }

    fun onRefreshComplete() {

    }

    fun resetSelection() {
        // Clears selected on every tag in the group, including those with a blank id. It restyles
        // the flow layout child at the same index whenever that index is within childCount.
        val needToReset = filterGroup.filterTags.indices
        needToReset.forEach {
            filterGroup.filterTags[it].selected = false
            if (it < flowLayout.childCount) {
                val tag = filterGroup.filterTags[it]
                val textView = flowLayout.getChildAt(it) as TextView
                updateTagStyle(tag, textView)
            }
        }
    }


    /**
     * Flips foldGroup, then swaps the icon and rebuilds the tag views to match the new state.
     */
    fun toggleFold() {
        val group = filterGroup
        if (group.foldGroup) {
            group.foldGroup = false
            updateViewMoreIcon(false)
            refreshTags(filterGroup)
        } else {
            group.foldGroup = true
            updateViewMoreIcon(true)
            refreshTags(filterGroup)
        }
    }


    /**
     * Any type other than MULTI is treated as single-select.
     */
    fun isMultiSelect(): Boolean {
        return filterGroup.type == ResultNoteFilterTagGroup.MULTI
    }

}
