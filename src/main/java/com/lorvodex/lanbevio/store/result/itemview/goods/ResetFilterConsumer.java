/*
 * Rx consumer that resets one filter on a ResultGoodsGeneralFilterView whenever a value is
 * emitted: label and value both go back to the option's name, the selected state is cleared, and
 * an open popup is dismissed. The emitted value itself is ignored.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import android.widget.LinearLayout;
import android.widget.PopupWindow;

import io.reactivex.functions.Consumer;

public final class ResetFilterConsumer<T> implements Consumer<Object> {
    public final ResultGoodsGeneralFilterView.FilterOption filterOption;
    public final ResultGoodsGeneralFilterView filterView;

    public ResetFilterConsumer(ResultGoodsGeneralFilterView.FilterOption filterOption, LinearLayout linearLayout,
            ResultGoodsGeneralFilterView filterView) {
        this.filterOption = filterOption;
        this.filterView = filterView;
    }

    @Override
    public final void accept(Object obj) {
        ResultGoodsGeneralFilterView.setFilterLabel(this.filterView, this.filterOption.getName());
        ResultGoodsGeneralFilterView.setFilterValue(this.filterView, this.filterOption.getName());
        ResultGoodsGeneralFilterView.setFilterSelected(this.filterView, false);
        // The popup may not exist, hence the null check before dismissing.
        PopupWindow popupWindow = ResultGoodsGeneralFilterView.getPopupWindow(this.filterView);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
