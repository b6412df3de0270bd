/*
 * Binds the full-width sort and filter bar at the top of the goods search results. It styles the
 * sort tab, the self-conduct tag and the filter button from the bound state, and forwards taps to
 * the listener. onBindViewHolder restyles everything through bindItem, which calls
 * updateSortSelection (this moves the highlight through updateSortTabStyle) and updateFilterState,
 * and then attaches the click handlers. Tapping the sort tab builds a popup from the holder's
 * sortTags; each row's SortItemClickListener reports the choice and dismisses the popup, and the
 * dismiss listener turns the arrow back down. The holder keeps the open popup and the last
 * highlighted TextView between binds.
 */
package com.lorvodex.lanbevio.search.result.goods.itembinder

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import app.search.goods.filter.GoodsFilterHolder as ResultGoodsGeneralFilterView
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.xhstheme.R as ThemeR
import io.reactivex.functions.Consumer
import com.lorvodex.redview.multiadapter.ItemBinder
import search.result.feedback.SortFilterState as GoodsFilterType
import search.result.feedback.SortFilterState as GoodsSortType
import search.result.feedback.SortFilterState as ResultGoodsGeneralFilterBean
import search.result.goods.adapter.FilterTagCallback as GoodsFilterListener
import app.core.theme.DarkModeUtils
import app.modules.uikit.click.ClickBinder
import app.share.theme.color.ColorUtils
import app.modules.theme.font.FontUtils
import app.share.utils.resource.ResourceUtils as ResUtils
import app.core.utils.view.hide
import app.core.utils.view.showIf

/**
 * listener is a public val so that SortItemClickListener can report popup choices through
 * binder.listener.
 */
class ResultGoodsGeneralFilterItemBinder(val listener: GoodsFilterListener) :
        ItemBinder<ResultGoodsGeneralFilterBean, ResultGoodsGeneralFilterItemBinder.ResultGoodsGeneralFilterViewHolderV1>() {

    /**
     * Styling runs before the handlers are attached. Each bind replaces every handler with one
     * that captures the new item, and the handlers read holder.adapterPosition when tapped, not
     * when bound.
     */
    override fun onBindViewHolder(holder: ResultGoodsGeneralFilterViewHolderV1, item: ResultGoodsGeneralFilterBean) {
        bindItem(holder, item)
        bindClickListeners(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ResultGoodsGeneralFilterViewHolderV1 {
        // The layout is inflated with attachToRoot false so the parent supplies layout params. The
        // next step makes the bar span every column under a staggered grid; under other layout
        // managers the as? cast yields null and nothing changes.
        val viewHolder = ResultGoodsGeneralFilterViewHolderV1(inflater.inflate(R.layout.lanbevio_search_result_goods_external_filter_v1, parent, false))
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return viewHolder
    }

    /**
     * Marks whatever tab holder.comprehensiveTv holds from an earlier bind as selected.
     * updateSortTabStyle can then reset it before highlighting the tab for currentSortType; if no
     * case in updateSortSelection matches, this tab stays highlighted.
     */
    fun bindItem(holder: ResultGoodsGeneralFilterViewHolderV1, item: ResultGoodsGeneralFilterBean) {
        holder.comprehensiveTv.apply {
            setTextColor(ColorUtils.getColor(ThemeR.color.xhsTheme_colorGrayLevel1))
            isSelected = true
            paint?.typeface = Typeface.DEFAULT_BOLD
            FontUtils.applyTypeface(this)
        }

        // The red dot is visible only while item.showRedDot is true.
        holder.itemView.findViewById<View>(R.id.filterRedDot).showIf(item.showRedDot)

        // Only dark mode swaps the filter icon here; updateFilterState sets the icon again for
        // both modes later in this bind.
        if (!DarkModeUtils.isLightMode(holder.getContext())) {
            holder.itemView.findViewById<ImageView>(R.id.mSearchGoodExternalFilterIvFilter).apply {
                setImageResource(R.drawable.lanbevio_icon_filter_normal_darkmode)
            }
        }

        with (holder.itemView.findViewById<View>(R.id.mSearchGoodsExternalFilterTopLine)) {
            showIf(item.hasTopLine)
        }

        with (holder.itemView.findViewById<View>(R.id.mSearchGoodsExternalFilterBottomLine)) {
            showIf(item.hasBottomLine)
        }

        // The want-to-buy view is hidden on every bind, even when currentSortType is GRASS_AMOUNT.
        holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvWantToBuyNumber).hide()
        val mSelfConductLayout = holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterSelfConduct)
        // The self-conduct block shows only when the item carries a selfConductFilter, so the
        // styling below runs only in that case.
        mSelfConductLayout.showIf(item.selfConductFilter != null)

        item.selfConductFilter?.let { filter ->
            var selected = false
            // Only the first tag's selected flag counts; a null or empty tag list leaves the tag
            // unselected.
            filter.filterTags?.let {
                selected = it.firstOrNull()?.selected ?: false
            }

            // A selected tag gets bold, darker text, and an unselected tag gets regular gray text;
            // FontUtils is applied after the typeface is set.
            holder.itemView.findViewById<TextView>(R.id.mSearchGoodExternalFilterTvSelfConduct).apply {
                isSelected = selected
            }.apply {
                paint.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(ColorUtils.getColor(if (selected) ThemeR.color.xhsTheme_colorGrayLevel1 else ThemeR.color.xhsTheme_colorGrayLevel2))
            }.let {
                FontUtils.applyTypeface(it)
            }

            // The arrow comes from four drawables: selected or unselected, each in a light and a
            // dark variant.
            val selfConductImg = if (selected) {
                if (DarkModeUtils.isLightMode(holder.getContext())) {
                    R.drawable.lanbevio_ic_goods_selfconduct_selected
                } else {
                    R.drawable.lanbevio_ic_goods_selfconduct_selected_darkmode
                }
            } else {
                if (DarkModeUtils.isLightMode(holder.getContext())) {
                    R.drawable.lanbevio_ic_goods_selfconduct_unselected
                } else {
                    R.drawable.lanbevio_ic_goods_selfconduct_unselected_darkmode
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.mSearchGoodExternalFilterIvSelfConductArrow).setImageResource(selfConductImg)
            // Called on each bind that has a self-conduct filter, with an empty string when
            // filter.type is null.
            listener.onTagReset(filter.type ?: "", item, holder.adapterPosition)
        }

        // Order matters: the sort highlight must be settled before updateComprehensiveArrow reads
        // the sort tab's isSelected.
        updateSortSelection(holder, item)

        updateFilterState(holder, item)

        // A fresh bind draws the arrow pointing down, as though no popup were open.
        updateComprehensiveArrow(false, holder)
    }

    /**
     * isFilteredGoods picks either gray regular text with the normal icon or dark bold text with
     * the selected icon, and each icon has a light and a dark variant.
     */
    fun updateFilterState(holder: ResultGoodsGeneralFilterViewHolderV1, item: ResultGoodsGeneralFilterBean) {
        holder.itemView.findViewById<TextView>(R.id.mSearchGoodExternalFilterTvFilter).apply {
            if (!item.isFilteredGoods) {
                setTextColor(ColorUtils.getColor(ThemeR.color.xhsTheme_colorGrayLevel2))
                paint.typeface = Typeface.DEFAULT
            } else {
                setTextColor(ColorUtils.getColor(ThemeR.color.xhsTheme_colorGrayLevel1))
                paint.typeface = Typeface.DEFAULT_BOLD
            }
        }.also(FontUtils::applyTypeface)

        val imgRes: Int
        if (!item.isFilteredGoods) {
            imgRes = if (!DarkModeUtils.isLightMode(holder.getContext())) {
                R.drawable.lanbevio_icon_filter_normal_darkmode
            } else {
                R.drawable.lanbevio_icon_filter_normal
            }
        } else {
            imgRes = if (!DarkModeUtils.isLightMode(holder.getContext())) {
                R.drawable.lanbevio_icon_filter_selected_darkmode
            } else {
                R.drawable.lanbevio_icon_filter_selected
            }
        }
        holder.itemView.findViewById<ImageView>(R.id.mSearchGoodExternalFilterIvFilter).setImageResource(imgRes)
    }

    /**
     * Only the first matching case runs. An empty value, DEFAULT, both price orders and NEW all
     * highlight the sort tab, while AMOUNT, GRASS_AMOUNT and SELF_CONDUCT highlight their own
     * views. Any other value leaves the highlight where bindItem put it.
     */
    fun updateSortSelection(holder: ResultGoodsGeneralFilterViewHolderV1, item: ResultGoodsGeneralFilterBean) {
        // 根据sort当前选中情况 更新 Tag选中状态
        when {
            (item.currentSortType == "" || item.currentSortType == GoodsSortType.DEFAULT ||
                    item.currentSortType == GoodsSortType.PRICE_ASC || item.currentSortType == GoodsSortType.PRICE_DESC ||
                    item.currentSortType == GoodsSortType.NEW) -> {
                // 更新样式
                (holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvComprehensive) as TextView).let {
                    updateSortTabStyle(it, holder)
                }
            }
            (item.currentSortType == GoodsSortType.AMOUNT)-> {
                // 交易额选中
                (holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvSortAmount) as TextView).let {
                    updateSortTabStyle(it, holder)
                }
            }
            (item.currentSortType == GoodsSortType.GRASS_AMOUNT) -> {
                (holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvWantToBuyNumber) as TextView).let {
                    updateSortTabStyle(it, holder)
                }
            }
            (item.currentSortType == GoodsSortType.SELF_CONDUCT) -> {
                (holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvSelfConduct) as TextView).let {
                    updateSortTabStyle(it, holder)
                }
            }
        }

        // onEach sets selected only on options whose sortType equals currentSortType and clears
        // the rest, and findLast returns that option. For example, PRICE_ASC marks the third
        // option and titles the tab with lanbevio_sort_priceasc. An empty value or AMOUNT matches
        // no option, so every flag is cleared.
        val selectOption = holder.sortTags.onEach { option ->
            if (option.sortType == item.currentSortType) {
                option.selected = true
            } else {
                option.selected = false
            }
        }.findLast { it.sortType == item.currentSortType }

        (holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvComprehensive) as TextView).apply {
            // When no option matches, the tab falls back to the default sort title.
            text = context.getString(selectOption?.titleRes ?: R.string.lanbevio_sort_default)
        }
    }
    /**
     * Moves the highlight by resetting the tab stored in holder.comprehensiveTv, storing
     * currentSelectTv there and then styling it as selected. If both are the same view, it ends up
     * selected because the select step runs second.
     */
    fun updateSortTabStyle(currentSelectTv: TextView, holder: ResultGoodsGeneralFilterViewHolderV1) {

        // 先恢复上次选中 tv
        (holder.comprehensiveTv.apply {
            this.isSelected = false
            paint?.typeface = Typeface.DEFAULT
            setTextColor(ColorUtils.getColor(ThemeR.color.xhsTheme_colorGrayLevel2))
        }).also {
            FontUtils.applyTypeface(it)
            // The new tab is stored only after the old one is reset, so the next call resets the
            // right view.
            holder.comprehensiveTv = currentSelectTv
        }

        // 设置当前tab选中
        (currentSelectTv.apply {
            isSelected = true
            setTextColor(ColorUtils.getColor(ThemeR.color.xhsTheme_colorGrayLevel1))
            paint?.typeface = Typeface.DEFAULT_BOLD
        }).also {
            FontUtils.applyTypeface(it)
        }

        // The arrow stays up while a popup is open; a holder that has never opened one counts as
        // closed.
        val isShowPopupWindow = holder.popupWindow?.isShowing ?: false
        updateComprehensiveArrow(isShowPopupWindow, holder)

    }

    /**
     * The sort-amount and want-to-buy taps go to onTagRemoved, the self-conduct tap to onTagAdded,
     * and the filter button to onTagToggled with a fixed key. Each call passes the bound item and
     * the position at tap time.
     */
    fun bindClickListeners(holder: ResultGoodsGeneralFilterViewHolderV1, item: ResultGoodsGeneralFilterBean) {
        clickCreateSortTabPopupWindow(holder.itemView.findViewById(R.id.mSearchGoodExternalFilterTvComprehensive), holder, item)

        ClickBinder.bindClick(holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvSortAmount), Consumer<Any> {
            listener.onTagRemoved(GoodsSortType.AMOUNT, item, holder.adapterPosition)
        })

        ClickBinder.bindClick(holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvWantToBuyNumber), Consumer<Any> {
            listener.onTagRemoved(GoodsSortType.GRASS_AMOUNT, item, holder.adapterPosition)
        })

        ClickBinder.bindClick(holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterSelfConduct), Consumer<Any> {
            listener.onTagAdded(GoodsSortType.SELF_CONDUCT, item, holder.adapterPosition)
        })

        ClickBinder.bindClick(holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterRlFilter), Consumer<Any> {
            listener.onTagToggled("FilterGoodRightDrawer", item, holder.adapterPosition)
        })

    }

    /**
     * Each tap on the sort tab builds a new popup; nothing is reused from an earlier one.
     */
    fun clickCreateSortTabPopupWindow(view: View, holder: ResultGoodsGeneralFilterViewHolderV1, item: ResultGoodsGeneralFilterBean) {
        ClickBinder.bindClick(view, Consumer<Any> {
            createSortPopup(holder, item)
        })
    }

    /**
     * Builds the popup in code: a full-size FrameLayout, inside it a white panel, and inside that
     * a vertical list with one row per sortTags entry, in list order. The finished window is
     * stored in holder.popupWindow.
     */
    fun createSortPopup(holder: ResultGoodsGeneralFilterViewHolderV1, item: ResultGoodsGeneralFilterBean) {
        // The arrow turns up before the popup shows; the dismiss listener set below turns it back
        // down.
        updateComprehensiveArrow(true, holder)

        val containerView = FrameLayout(holder.getContext()).apply {
            // Taps that no row handles reach this container and close the popup.
            ClickBinder.bindClick(this, Consumer<Any> {
                holder.popupWindow?.dismiss()
            })
        }

        val contentView = LinearLayout(containerView.context).apply {
            background = ColorUtils.getColorDrawable(ThemeR.color.xhsTheme_colorWhite)
        }

        LinearLayout(contentView.context).apply {
            val layoutContainer = this
            orientation = LinearLayout.VERTICAL

            holder.sortTags.forEach { option ->
                LinearLayout(layoutContainer.context).apply {
                    // Each row gets its own SortItemClickListener holding that row's option, so a
                    // tap reports that option's sortType.
                    ClickBinder.bindClick(this, SortItemClickListener<Any>(option, layoutContainer, this@ResultGoodsGeneralFilterItemBinder, holder, item))

                    orientation = LinearLayout.HORIZONTAL
                    // The dp values are converted with the system display metrics. At density 2.0,
                    // the 15dp side padding becomes 30px and the 8dp vertical padding becomes
                    // 16px.
                    val paddingStartEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
                    val paddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
                    setPadding(paddingStartEnd, paddingVertical, paddingStartEnd, paddingVertical)

                    TextView(context).apply {
                        text = context.getString(option.titleRes)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                        val textColor: Int
                        // The selected option's text is red, and every other option's text is
                        // gray.
                        if (isSortSelected(option, item)) {
                            textColor = ResUtils.getColor(context, ThemeR.color.xhsTheme_colorRed)
                        } else {
                            textColor = ColorUtils.getColor(ThemeR.color.xhsTheme_colorGrayLevel2)
                        }
                        setTextColor(textColor)
                    }.also {
                        // Zero width with weight 1 lets the label fill the row and leaves room at
                        // the end for the 14dp check icon.
                        addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                    ImageView(context).apply {
                        setImageResource(R.drawable.lanbevio_icon_note_sort_selected_item)
                        // The check icon shows only on the selected row; GONE lets the label take
                        // its space on the others.
                        visibility = if (isSortSelected(option, item)) View.VISIBLE else View.GONE
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }.let { iv ->
                        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics).toInt()
                        LinearLayout.LayoutParams(size, size).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }.let {
                            addView(iv, it)
                        }
                    }

                }.also {
                    // Every row is 32dp tall and as wide as the list.
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }.let { layoutParams ->
                        this@apply.addView(it, layoutParams)
                    }
                }
            }
        }.also { optionList ->
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
            // The list sits inside the white panel with a 12dp margin on all four sides.
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, margin, margin, margin)
            }.let {
                contentView.addView(optionList, it)
            }
        }

        // The panel spans the full width and wraps its rows; the container's dim background fills
        // the area below it.
        containerView.addView(contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        containerView.setBackgroundResource(R.color.lanbevio_bg_customdialog)

        // The window fills its parent both ways and is focusable, and outside touches also close
        // it.
        val popupWindow = PopupWindow(containerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.isOutsideTouchable = true

        // Every dismissal, whether from a row tap, a container tap or an outside touch, turns the
        // arrow back down.
        popupWindow.setOnDismissListener {
            updateComprehensiveArrow(false, holder)
        }

        val sortTab = holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvComprehensive)

        // On API 24 and above, the height is cut to the on-screen distance from the sort tab's
        // bottom to the list's bottom, so the popup covers only the list below the tab. For
        // example, with the parent's bottom at 2000 and the tab's bottom at 400, the height is
        // 1600. Older versions keep the MATCH_PARENT height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val tabRect = Rect()
            sortTab.getGlobalVisibleRect(tabRect)

            val parentRect = Rect()
            (holder.itemView.parent as View).getGlobalVisibleRect(parentRect)

            val h = parentRect.bottom - tabRect.bottom

            popupWindow.height = h

            popupWindow.showAsDropDown(sortTab, 0, 0)
        } else {
            popupWindow.showAsDropDown(sortTab, 0, 0)
        }

        // The popup is stored after it is shown so that updateSortTabStyle and
        // SortItemClickListener can reach it. It replaces any earlier reference.
        holder.popupWindow = popupWindow

    }

    /**
     * Picks one of eight drawables, from whether the popup is open (up or down), whether the sort
     * tab is selected, and light or dark mode. For example, an open popup with a selected tab in
     * light mode gives uparrow_selected. The drawable goes at the text's end with 2dp padding.
     */
    fun updateComprehensiveArrow(isPopupShow: Boolean, holder: ResultGoodsGeneralFilterViewHolderV1) {
        val isSelected = holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvComprehensive).isSelected
        val drawable = if (isPopupShow) {
            if (isSelected) {
                if (DarkModeUtils.isLightMode(holder.getContext())) {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_uparrow_selected)
                } else {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_uparrow_selected_darkmode)
                }
            } else {
                if (DarkModeUtils.isLightMode(holder.getContext())) {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_uparrow_unselected)
                } else {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_uparrow_unselected_darkmode)
                }
            }
        } else {
            if (isSelected) {
                if (DarkModeUtils.isLightMode(holder.getContext())) {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_down_selected)
                } else {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_down_selected_darkmode)
                }
            } else {
                if (DarkModeUtils.isLightMode(holder.getContext())) {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_down_unselected)
                } else {
                    ResUtils.getDrawable(holder.getContext(), R.drawable.lanbevio_ic_goods_comprehensive_filter_down_unselected_darkmode)
                }
            }
        }
        (holder.itemView.findViewById<View>(R.id.mSearchGoodExternalFilterTvComprehensive) as TextView).apply {
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
        }
    }

    /**
     * An option counts as selected when its sortType equals currentSortType. When currentSortType
     * is empty, only the DEFAULT option counts, so the default row shows red with the check icon.
     */
    fun isSortSelected(option: ResultGoodsGeneralFilterView.FilterOption, item: ResultGoodsGeneralFilterBean): Boolean {
        if (item.currentSortType != "" && option.sortType == item.currentSortType ||
                item.currentSortType == "" && option.sortType == GoodsFilterType.DEFAULT) {
            return true
        }
        return false
    }

    /**
     * These fields live as long as the holder and carry across binds and recycling, so each bind
     * rewrites their visible effects.
     */
    class ResultGoodsGeneralFilterViewHolderV1(view: View) : KotlinViewHolder(view) {

        /**
         * Stays null until the sort popup is opened for the first time.
         */
        var popupWindow: PopupWindow? = null

        /**
         * Starts as the sort tab; updateSortTabStyle points it at whichever tab it highlighted
         * last.
         */
        var comprehensiveTv = itemView.findViewById<TextView>(R.id.mSearchGoodExternalFilterTvComprehensive)

        /**
         * Four options in a fixed order, which is also the order of the popup rows;
         * updateSortSelection rewrites their selected flags on every bind.
         */
        val sortTags = arrayListOf(
                ResultGoodsGeneralFilterView.FilterOption(R.string.lanbevio_sort_default, true, GoodsSortType.DEFAULT),
                ResultGoodsGeneralFilterView.FilterOption(R.string.lanbevio_sort_pricedesc, false, GoodsSortType.PRICE_DESC),
                ResultGoodsGeneralFilterView.FilterOption(R.string.lanbevio_sort_priceasc, false, GoodsSortType.PRICE_ASC),
                ResultGoodsGeneralFilterView.FilterOption(R.string.lanbevio_new_at_prior, false, GoodsSortType.NEW)
        )
    }
}
