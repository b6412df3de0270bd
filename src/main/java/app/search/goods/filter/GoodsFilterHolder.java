/*
 * Drives the goods sort bar from a SortFilterState and reports its taps. bindData gives each
 * button the highlight colour when selected and the plain one otherwise. It shows the self-conduct
 * button and the red dot only when the state asks. observeSortClicks merges the five buttons'
 * clicks into one stream of SortType. showSortPopup builds a menu from POPUP whose item ids are
 * the array indexes, so a clicked id leads straight back to its sort key.
 */
package app.search.goods.filter;

import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.lorvodex.lanbevio.R;

import framework.base.BasePresenter;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import search.result.feedback.SortFilterState;

/**
 * The goods tab's sort bar (lanbevio_search_result_goods_external_filter_v1): one button per
 * SortType; the default button opens a popup of the other orders.
 */
public final class GoodsFilterHolder extends BasePresenter<View> {

    /**
     * FILTER stands for a tap on the filter button, not a sort order; bindData marks that button
     * from isFilteredGoods instead.
     */
    public enum SortType { DEFAULT, AMOUNT, GRASS_AMOUNT, SELF_CONDUCT, FILTER }

    /**
     * One order of the sort popup (shared with the list's sort row, ResultGoodsGeneralFilterItemBinder):
     * its label, its sort key, and whether it is the current one.
     */
    public static final class FilterOption {
        public final int titleRes;
        /**
         * selected is the only mutable field. POPUP's entries are static objects, so setting it on
         * one of them changes it for every holder.
         */
        public boolean selected;
        public final String sortType;

        public FilterOption(int titleRes, boolean selected, String sortType) {
            this.titleRes = titleRes;
            this.selected = selected;
            this.sortType = sortType;
        }

        public int getTitleRes() { return titleRes; }
        public boolean getSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
        public String getSortType() { return sortType; }
    }

    /** The popup's orders, in the popup's order. */
    private static final FilterOption[] POPUP = {
            new FilterOption(R.string.lanbevio_sort_default, true, SortFilterState.DEFAULT),
            new FilterOption(R.string.lanbevio_sort_pricedesc, false, SortFilterState.PRICE_DESC),
            new FilterOption(R.string.lanbevio_sort_priceasc, false, SortFilterState.PRICE_ASC),
            new FilterOption(R.string.lanbevio_new_at_prior, false, SortFilterState.NEW)};

    public GoodsFilterHolder(View view) {
        super(view);
    }

    private View button(int id) {
        return getView().findViewById(id);
    }

    public final int getVisibility3() {
        return getView().getVisibility();
    }

    public final void setVisibility3(int visibility) {
        getView().setVisibility(visibility);
    }

    /** Marks the button of the state's current order, and the filter button when goods are filtered. */
    public final void bindData(SortFilterState state) {
        // Example: a currentSortType equal to AMOUNT marks only the amount button; any value that
        // matches none of the three constants marks the default button.
        String sort = state.currentSortType;
        boolean amount = SortFilterState.AMOUNT.equals(sort);
        boolean grass = SortFilterState.GRASS_AMOUNT.equals(sort);
        boolean self = SortFilterState.SELF_CONDUCT.equals(sort);
        mark(R.id.mSearchGoodExternalFilterTvComprehensive, !amount && !grass && !self);
        mark(R.id.mSearchGoodExternalFilterTvSortAmount, amount);
        mark(R.id.mSearchGoodExternalFilterTvWantToBuyNumber, grass);
        // The self-conduct button appears only when selfConductFilter is present, but its text is
        // marked either way, so it is already right when it shows.
        button(R.id.mSearchGoodExternalFilterSelfConduct).setVisibility(state.selfConductFilter != null ? View.VISIBLE : View.GONE);
        mark(R.id.mSearchGoodExternalFilterTvSelfConduct, self);
        mark(R.id.mSearchGoodExternalFilterTvFilter, state.isFilteredGoods);
        button(R.id.filterRedDot).setVisibility(state.showRedDot ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the text colour shows selection; parseColor turns the two colour strings into ints on
     * every call.
     */
    private void mark(int id, boolean selected) {
        ((TextView) button(id)).setTextColor(selected ? Color.parseColor("#FFFF2442") : Color.parseColor("#FF333333"));
    }

    public final Observable<SortType> observeSortClicks() {
        // All five click streams are subscribed together, and each tap comes out as its SortType
        // in the order the taps happen.
        return Observable.merge(java.util.Arrays.asList(
                RxView.clicks(button(R.id.mSearchGoodExternalFilterTvComprehensive)).map(it -> SortType.DEFAULT),
                RxView.clicks(button(R.id.mSearchGoodExternalFilterTvSortAmount)).map(it -> SortType.AMOUNT),
                RxView.clicks(button(R.id.mSearchGoodExternalFilterTvWantToBuyNumber)).map(it -> SortType.GRASS_AMOUNT),
                RxView.clicks(button(R.id.mSearchGoodExternalFilterSelfConduct)).map(it -> SortType.SELF_CONDUCT),
                RxView.clicks(button(R.id.mSearchGoodExternalFilterRlFilter)).map(it -> SortType.FILTER)));
    }

    /** Lists the orders under the default button; a pick calls listener with its sort key and the state. */
    public final void showSortPopup(final SortFilterState state, final Function2<String, SortFilterState, Unit> listener) {
        PopupMenu popup = new PopupMenu(getView().getContext(), button(R.id.mSearchGoodExternalFilterTvComprehensive));
        // Each item's id and order are its POPUP index, so the menu lists the entries in array
        // order and getItemId() indexes straight back into POPUP.
        for (int i = 0; i < POPUP.length; i++) {
            popup.getMenu().add(Menu.NONE, i, i, POPUP[i].titleRes);
        }
        popup.setOnMenuItemClickListener(item -> {
            // The listener gets the state passed when the popup opened, even if a newer state has
            // been bound since; returning true marks the click as handled.
            listener.invoke(POPUP[item.getItemId()].sortType, state);
            return true;
        });
        popup.show();
    }
}
