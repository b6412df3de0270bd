/*
 * Drives the SKU sort and filter bar on ResultSkuStickerView and turns its taps into three
 * streams: filter button clicks, switch toggles with the option and its new value, and sort picks
 * with the key and popup position. bindFilterState paints the bar from a FilterActionEvent,
 * bindFilterClicks wires the buttons to that same event, and showSortPopup builds the popup for
 * it. The only mutable state is the open popup. The streams are PublishSubjects, so subscribers
 * only hear clicks made after they subscribe.
 */
package search.result.sku.sticker;

import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.sku.stick.ResultSkuStickerView;

import app.search.goods.sku.SkuFilterOption;
import framework.base.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Triple;
import kotlin.Unit;
import search.result.feedback.FilterActionEvent;
import search.result.feedback.SortFilterState;

/**
 * The SKU results' sort and filter bar (lanbevio_search_result_goods_entity_filter_sticker): the
 * sort button opens a popup of the orders, two switches (purchase available, red heart) and the
 * filter button. Each click is sent with the bar state it was bound with.
 */
public final class SkuFilterPresenter extends BasePresenter<ResultSkuStickerView> {

    /** Popup entries: sort key and label, in the popup's order. */
    private static final String[] SORT_KEYS = {SortFilterState.DEFAULT, SortFilterState.PRICE_ASC, SortFilterState.PRICE_DESC};
    /**
     * Parallel to SORT_KEYS: index i holds the label of key i, and the popup uses i as both item
     * id and order.
     */
    private static final int[] SORT_LABELS = {R.string.lanbevio_goods_sort_default, R.string.lanbevio_goods_sort_price_asc, R.string.lanbevio_goods_sort_price_desc};

    private final PublishSubject<FilterActionEvent> filterClickSubject = PublishSubject.create();
    private final PublishSubject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> filterToggleSubject = PublishSubject.create();
    private final PublishSubject<Triple<FilterActionEvent, String, Integer>> sortSelectSubject = PublishSubject.create();
    /**
     * The open sort popup, or null; at most one is kept because showSortPopup closes the previous
     * one first.
     */
    private PopupMenu sortPopup;

    public SkuFilterPresenter(ResultSkuStickerView view) {
        super(view);
    }

    /**
     * Looks the id up inside the sticker view and casts it to TextView on every call; the bar's
     * controls are never cached.
     */
    private TextView button(int id) {
        return (TextView) getView().findViewById(id);
    }

    public final Observable<FilterActionEvent> getFilterClickSubject() {
        return filterClickSubject;
    }

    public final Observable<Triple<FilterActionEvent, SkuFilterOption, Boolean>> getFilterToggleSubject() {
        return filterToggleSubject;
    }

    public final Observable<Triple<FilterActionEvent, String, Integer>> getSortSelectSubject() {
        return sortSelectSubject;
    }

    public final void showFilterViews() {
        getView().setVisibility(View.VISIBLE);
    }

    /** Closes the sort popup of the previous state before the bar is bound again. */
    public final void hideFilterViews() {
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        }
    }

    /**
     * Emits once for each click on the sort button while subscribed.
     */
    public final Observable<Unit> observeComprehensiveClicks() {
        return RxView.clicks(button(R.id.mSkuSortComprehensive));
    }

    /** Marks the current order's label on the sort button and the switches that are on. */
    public final void bindFilterState(FilterActionEvent state) {
        // Position of the current key in SORT_KEYS, or -1 when it is none of the three.
        int index = java.util.Arrays.asList(SORT_KEYS).indexOf(state.getCurrentSortType());
        TextView sort = button(R.id.mSkuSortComprehensive);
        // An unknown key (-1) falls back to the first label; PRICE_DESC gives index 2 and its own
        // label.
        sort.setText(SORT_LABELS[Math.max(index, 0)]);
        // Only a non-default order highlights the sort button: index 0 and -1 both leave it plain.
        mark(sort, index > 0);
        mark(button(R.id.mSkuFilterPurchasable), state.getPurchaseAvailable());
        mark(button(R.id.mSkuFilterRedHeart), state.getXhsOsio());
        mark(button(R.id.mSkuFilterButton), state.getFilteredGoods());
    }

    private static void mark(TextView view, boolean selected) {
        view.setSelected(selected);
        // The selected state and the text colour are always set together, highlight colour when
        // selected and plain colour otherwise.
        view.setTextColor(selected ? Color.parseColor("#FFFF2442") : Color.parseColor("#FF333333"));
    }

    /** A switch click sends the option and its new value; the filter button sends the state. */
    public final void bindFilterClicks(final FilterActionEvent state) {
        // The listener captures this state, so a click always sends the inverse of the bound
        // value. The bar must be bound again after a toggle for the next click to carry the new
        // value, and each bind replaces the earlier listeners.
        button(R.id.mSkuFilterPurchasable).setOnClickListener(v -> filterToggleSubject.onNext(new Triple<>(state, SkuFilterOption.PurchaseAvailable, !state.getPurchaseAvailable())));
        button(R.id.mSkuFilterRedHeart).setOnClickListener(v -> filterToggleSubject.onNext(new Triple<>(state, SkuFilterOption.XhsOsio, !state.getXhsOsio())));
        // The filter button changes no value itself; it sends the bound state unchanged.
        button(R.id.mSkuFilterButton).setOnClickListener(v -> filterClickSubject.onNext(state));
    }

    /** Lists the orders under the sort button; a pick sends its sort key and position. */
    public final void showSortPopup(final FilterActionEvent state) {
        // Dismisses any popup still open, so two popups never stack.
        hideFilterViews();
        PopupMenu popup = new PopupMenu(getView().getContext(), button(R.id.mSkuSortComprehensive));
        for (int i = 0; i < SORT_KEYS.length; i++) {
            // The item id and the order are both i, so the click handler can index SORT_KEYS
            // directly with the id.
            popup.getMenu().add(Menu.NONE, i, i, SORT_LABELS[i]);
        }
        popup.setOnMenuItemClickListener(item -> {
            // For example, the third item sends PRICE_DESC and 2; returning true marks the click
            // as handled.
            sortSelectSubject.onNext(new Triple<>(state, SORT_KEYS[item.getItemId()], item.getItemId()));
            return true;
        });
        sortPopup = popup;
        popup.show();
    }
}
