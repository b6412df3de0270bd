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

    public enum SortType { DEFAULT, AMOUNT, GRASS_AMOUNT, SELF_CONDUCT, FILTER }

    /** Popup entries: sort key and label, in the popup's order. */
    private static final String[] POPUP_KEYS = {SortFilterState.DEFAULT, SortFilterState.NEW, SortFilterState.PRICE_ASC, SortFilterState.PRICE_DESC};
    private static final int[] POPUP_LABELS = {R.string.lanbevio_goods_sort_default, R.string.lanbevio_goods_sort_new, R.string.lanbevio_goods_sort_price_asc, R.string.lanbevio_goods_sort_price_desc};

    public GoodsFilterHolder(View view) {
        super(view);
    }

    private TextView button(int id) {
        return (TextView) getView().findViewById(id);
    }

    public final int getVisibility3() {
        return getView().getVisibility();
    }

    public final void setVisibility3(int visibility) {
        getView().setVisibility(visibility);
    }

    /** Marks the button of the state's current order, and the filter button when goods are filtered. */
    public final void bindData(SortFilterState state) {
        String sort = state.currentSortType;
        boolean amount = SortFilterState.AMOUNT.equals(sort);
        boolean grass = SortFilterState.GRASS_AMOUNT.equals(sort);
        boolean self = SortFilterState.SELF_CONDUCT.equals(sort);
        mark(button(R.id.mGoodsSortDefault), !amount && !grass && !self);
        mark(button(R.id.mGoodsSortAmount), amount);
        mark(button(R.id.mGoodsSortGrassAmount), grass);
        mark(button(R.id.mGoodsSortSelfConduct), self);
        mark(button(R.id.mGoodsSortFilter), state.isFilteredGoods);
    }

    private static void mark(TextView view, boolean selected) {
        view.setTextColor(selected ? Color.parseColor("#FFFF2442") : Color.parseColor("#FF333333"));
    }

    public final Observable<SortType> observeSortClicks() {
        return Observable.merge(java.util.Arrays.asList(
                RxView.clicks(button(R.id.mGoodsSortDefault)).map(it -> SortType.DEFAULT),
                RxView.clicks(button(R.id.mGoodsSortAmount)).map(it -> SortType.AMOUNT),
                RxView.clicks(button(R.id.mGoodsSortGrassAmount)).map(it -> SortType.GRASS_AMOUNT),
                RxView.clicks(button(R.id.mGoodsSortSelfConduct)).map(it -> SortType.SELF_CONDUCT),
                RxView.clicks(button(R.id.mGoodsSortFilter)).map(it -> SortType.FILTER)));
    }

    /** Lists the orders under the default button; a pick calls listener with its sort key and the state. */
    public final void showSortPopup(final SortFilterState state, final Function2<String, SortFilterState, Unit> listener) {
        PopupMenu popup = new PopupMenu(getView().getContext(), button(R.id.mGoodsSortDefault));
        for (int i = 0; i < POPUP_KEYS.length; i++) {
            popup.getMenu().add(Menu.NONE, i, i, POPUP_LABELS[i]);
        }
        popup.setOnMenuItemClickListener(item -> {
            listener.invoke(POPUP_KEYS[item.getItemId()], state);
            return true;
        });
        popup.show();
    }
}
