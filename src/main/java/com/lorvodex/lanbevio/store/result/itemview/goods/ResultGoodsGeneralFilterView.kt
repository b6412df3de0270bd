/*
 * Draws the goods results' sort bar and turns taps on it into presenter actions: the filter button
 * sends ShowFilterTagsEvent, and every sort tab goes through selectSort, which records the sort,
 * redraws the tabs in showSort and then sends SortChangeEvent. The sort tabs answer only after
 * setupFilters has run, because the constructor binds just the filter button. showSort draws from
 * currentSortType, filterSelected and filterValue, which taps, bindData and the companion's
 * setters all change. The default tab's dropdown is built anew on each opening, and picking in it
 * also renames the default tab.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.base.widgets.adapter.ExposureListener
import app.modules.uikit.click.ClickBinder
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import io.reactivex.functions.Consumer
import lib.shared.search.store.result.goods.action.ShowFilterTagsEvent
import lib.shared.search.store.result.goods.action.SortChangeEvent
import search.result.goods.recommend.FilterState

/**
 * The sort and filter bar of the goods results: the sort tabs (default, sales, new arrivals, price
 * up or down) change the presenter's sort, the filter button opens its filter panel. Tapping the
 * selected default tab opens a choice of the default's sorts with a reset.
 */
@SuppressLint("ViewConstructor")
open class ResultGoodsGeneralFilterView(context: Context, private val goodsPresenter: SearchBasePresenter) :
    LinearLayout(context), ExposureListener<FilterState> {

    /** A sort of the default tab's choice. */
    class FilterOption(val name: String, val sortType: String)

    private var filterLabel = ""
    /**
     * The default tab's text. showSort falls back to the default sort's name while it is empty,
     * and bindData never clears it, so a name picked in the dropdown stays on the tab.
     */
    private var filterValue = ""
    /**
     * Every path here sets this true exactly when the default sort is current, unless
     * setFilterSelected says otherwise. Together with the default sort, it makes a tap on the
     * default tab open the dropdown instead of sending the sort again.
     */
    private var filterSelected = false
    /**
     * The dropdown last opened, kept so that selectSort can close it; each new opening replaces
     * the reference.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * One of the FilterState sort constants; it decides which tab is drawn selected and which way
     * the price tab turns next.
     */
    private var currentSortType = FilterState.DEFAULT_SORT

    /**
     * getLayoutResId and initViews run here, inside the constructor, so an override must not rely
     * on a subclass's own fields, which are not yet set.
     */
    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        initViews(this)
    }

    /**
     * A subclass's layout must still hold the ids that tab() and initViews look up, or those views
     * are silently skipped.
     */
    open fun getLayoutResId(): Int = R.layout.lanbevio_view_search_goods_external_filter

    fun getGoodsPresenter(): SearchBasePresenter = goodsPresenter

    /**
     * Every view lookup goes through here, so a subclass can serve cached views; an id that is not
     * found gives null.
     */
    open fun findCachedView(id: Int): View? = findViewById(id)

    override fun initViews(contentView: View) {
        findCachedView(R.id.mSearchGoodExternalFilterRlFilter)?.let { filter ->
            ClickBinder.bindClick(filter, Consumer<Any> { goodsPresenter.handleAction(ShowFilterTagsEvent()) })
        }
    }

    /** Binds the sort tabs. */
    open fun setupFilters() {
        filterLabel = context.getString(R.string.lanbevio_goods_sort_default)
        filterValue = filterLabel
        tab(R.id.mSearchGoodExternalFilterTvDefault)?.let { tab ->
            ClickBinder.bindClick(tab, Consumer<Any> {
                // Example: with the default sort current, a tap opens the dropdown; with sales
                // current, the same tap goes back to the default sort and sends it to the
                // presenter.
                if (currentSortType == FilterState.DEFAULT_SORT && filterSelected) showDefaultChoice(tab) else selectSort(FilterState.DEFAULT_SORT)
            })
        }
        tab(R.id.mSearchGoodExternalFilterTvSales)?.let { ClickBinder.bindClick(it, Consumer<Any> { selectSort(FilterState.SALES_QTY_SORT) }) }
        tab(R.id.mSearchGoodExternalFilterTvNew)?.let { ClickBinder.bindClick(it, Consumer<Any> { selectSort(FilterState.NEW_ARRIVAL_SORT) }) }
        // The price tab sorts up first, then turns between up and down.
        tab(R.id.mSearchGoodExternalFilterTvPrice)?.let {
            ClickBinder.bindClick(it, Consumer<Any> {
                // Example: sales or default gives ascending, ascending gives descending, and
                // descending gives ascending again.
                selectSort(if (currentSortType == FilterState.PRICE_ASC_SORT) FilterState.PRICE_DESC_SORT else FilterState.PRICE_ASC_SORT)
            })
        }
        // Draws the starting state at once, before any FilterState has been bound.
        showSort()
    }

    /** Called after the sort changed to sortType (the store's bar tracks it). */
    open fun applySortType(sortType: String) {
    }

    override fun bindData(data: FilterState, position: Int) {
        // A FilterState without a sort counts as the default sort, and the default tab's dropdown
        // then becomes available.
        currentSortType = data.currentSortType ?: FilterState.DEFAULT_SORT
        filterSelected = currentSortType == FilterState.DEFAULT_SORT
        showSort()
    }

    /** Shows the filter bar state of the page's list (the bar pinned above the list). */
    fun updateFilterTags(state: FilterState?) {
        if (state != null) {
            // bindData ignores the position, so any value would do.
            bindData(state, 0)
        }
    }

    /**
     * Null when the id is missing or the view is not a TextView; every caller then skips that tab.
     */
    private fun tab(id: Int): TextView? = findCachedView(id) as? TextView

    private fun selectSort(sortType: String) {
        // Any open dropdown is closed first, so a pick made inside it also closes it.
        popupWindow?.dismiss()
        currentSortType = sortType
        filterSelected = sortType == FilterState.DEFAULT_SORT
        // The bar shows the new sort before the presenter hears of it, and applySortType runs
        // last, after the presenter has the action.
        showSort()
        goodsPresenter.handleAction(SortChangeEvent(sortType))
        applySortType(sortType)
    }

    private fun showSort() {
        tab(R.id.mSearchGoodExternalFilterTvDefault)?.apply {
            // The default tab is drawn selected only for the default sort itself, even when its
            // text names a sort picked in the dropdown.
            isSelected = currentSortType == FilterState.DEFAULT_SORT
            text = filterValue.ifEmpty { context.getString(R.string.lanbevio_goods_sort_default) }
        }
        tab(R.id.mSearchGoodExternalFilterTvSales)?.isSelected = currentSortType == FilterState.SALES_QTY_SORT
        tab(R.id.mSearchGoodExternalFilterTvNew)?.isSelected = currentSortType == FilterState.NEW_ARRIVAL_SORT
        tab(R.id.mSearchGoodExternalFilterTvPrice)?.apply {
            isSelected = currentSortType == FilterState.PRICE_ASC_SORT || currentSortType == FilterState.PRICE_DESC_SORT
            // The descending label appears only for PRICE_DESC and the ascending one otherwise,
            // even when price is not the current sort.
            setText(if (currentSortType == FilterState.PRICE_DESC_SORT) R.string.lanbevio_goods_sort_price_desc else R.string.lanbevio_goods_sort_price_asc)
        }
    }

    /** The default tab's choice: the sorts it stands for, and a reset to the default itself. */
    private fun showDefaultChoice(anchor: View) {
        // The reset entry, handed to ResetFilterConsumer together with the list and this bar.
        val default = FilterOption(context.getString(R.string.lanbevio_goods_sort_default), FilterState.DEFAULT_SORT)
        val list = LinearLayout(context).apply {
            orientation = VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        for (option in listOf(
            FilterOption(context.getString(R.string.lanbevio_goods_sort_amount), FilterState.SALES_QTY_SORT),
            FilterOption(context.getString(R.string.lanbevio_goods_sort_new), FilterState.NEW_ARRIVAL_SORT)
        )) {
            // Picking an entry puts its name on the default tab before selectSort redraws, then
            // sends that entry's sort.
            list.addView(choice(option.name).also { view ->
                ClickBinder.bindClick(view, Consumer<Any> {
                    filterLabel = option.name
                    filterValue = option.name
                    selectSort(option.sortType)
                })
            })
        }
        val reset = ResetFilterConsumer<Any>(default, list, this)
        list.addView(choice(default.name).also { view ->
            ClickBinder.bindClick(view, Consumer<Any> {
                // The consumer runs first, and then selectSort closes the dropdown and sends the
                // default sort.
                reset.accept(it)
                selectSort(FilterState.DEFAULT_SORT)
            })
        })
        // The dropdown is focusable, full width and shown under the default tab; selectSort
        // dismisses it through this reference.
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            it.showAsDropDown(anchor)
        }
    }

    private fun choice(name: String): TextView = TextView(context).apply {
        text = name
        gravity = Gravity.CENTER_VERTICAL
        // Padding is given in raw pixels, not dp.
        setPadding(40, 24, 40, 24)
    }

    companion object {
        // The bar's state as ResetFilterConsumer changes it.
        @JvmStatic
        fun setFilterLabel(view: ResultGoodsGeneralFilterView, label: String) {
            view.filterLabel = label
        }

        @JvmStatic
        fun setFilterValue(view: ResultGoodsGeneralFilterView, value: String) {
            view.filterValue = value
            // Only this setter redraws; a flag from setFilterSelected takes effect on the next tap
            // on the default tab.
            view.showSort()
        }

        @JvmStatic
        fun setFilterSelected(view: ResultGoodsGeneralFilterView, selected: Boolean) {
            view.filterSelected = selected
        }

        @JvmStatic
        fun getPopupWindow(view: ResultGoodsGeneralFilterView): PopupWindow? = view.popupWindow
    }
}
