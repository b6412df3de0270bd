/*
 * Drives the dialog's content view by exposing click streams for the cancel icon and the confirm
 * button. It also rebuilds a flow layout of category chips from a SkinModifyItem's mapping. Each
 * chip is styled once, from its category's selected flag, and its taps are mapped to that Category
 * and pushed into categoryClickSubject. Because styling is fixed when a chip is built, a change in
 * selection shows only after refreshFlowLayoutUi runs again.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.Category;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;

import framework.base.BasePresenter;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SkinModifyItemPresenter extends BasePresenter<SkinModifyItemView> {

    /**
     * A PublishSubject, so a subscriber receives only taps made after it subscribes. Chips
     * subscribe to whichever subject is set when they are built, so replacing it through the
     * setter leaves existing chips feeding the old one.
     */
    public Subject<Category> categoryClickSubject;

    public SkinModifyItemPresenter(SkinModifyItemView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        PublishSubject<Category> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object)create, "PublishSubject.create()");
        this.categoryClickSubject = create;
    }

    /**
     * Emits Unit for each tap on layerCancelIV, which is found through the view's id cache.
     */
    public final Observable<Unit> cancelClicks() {
        ImageView imageView = (ImageView) ((SkinModifyItemView) getView())._$_findCachedViewById(R.id.layerCancelIV);
        Intrinsics.checkExpressionValueIsNotNull((Object)imageView, "view.layerCancelIV");
        return RxView.clicks(imageView);
    }

    /**
     * Emits Unit for each tap on confirmBtn, which is found the same way as the cancel icon.
     */
    public final Observable<Unit> useBtnClicks() {
        TextView textView = (TextView) ((SkinModifyItemView) getView())._$_findCachedViewById(R.id.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull((Object)textView, "view.confirmBtn");
        return RxView.clicks(textView);
    }

    private final View getSimpleItemView(Category category) {
        // The view is the inflation parent so layout attributes resolve, but attachToRoot is
        // false; refreshFlowLayoutUi adds the chip to the flow layout itself.
        View inflate = LayoutInflater.from(((SkinModifyItemView) getView()).getContext()).inflate(R.layout.lanbevio_skin_modify_category, (ViewGroup) getView(), false);
        TextView titleTv = (TextView) inflate.findViewById(R.id.titleTv);
        Intrinsics.checkExpressionValueIsNotNull((Object)titleTv, "titleTv");
        titleTv.setText(category.getCn());
        // A selected chip gets 16sp text and an unselected one gets 14sp, applied in SP units so
        // the user's font scale still applies.
        int i = category.getSelected() ? 16 : 14;
        TextView titleTv2 = (TextView) inflate.findViewById(R.id.titleTv);
        titleTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.valueOf(i).floatValue());
        Intrinsics.checkExpressionValueIsNotNull((Object)inflate, "this");
        setItemSelectedStatus(inflate, (TextView) inflate.findViewById(R.id.titleTv), category.getSelected());
        ViewUtils.setVisible$default((ImageView) inflate.findViewById(R.id.selectedIv), category.getSelected(), null, 2, null);
        // Every tap on the chip becomes this chip's Category and is forwarded into
        // categoryClickSubject.
        ViewClickObservable.clicks$default(inflate, 0L, 1, null).map(new Function<Unit, Category>() {
            @Override
            public final Category apply(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                return category;
            }
        }).subscribe(this.categoryClickSubject);
        return inflate;
    }

    /**
     * A selected chip gets the selected background and red text in both themes. An unselected chip
     * gets the night background in dark mode or the plain one otherwise, with gray-level-1 text. A
     * null view or text view is skipped on its own.
     */
    private final void setItemSelectedStatus(View view, TextView textView, boolean z) {
        if (view != null) {
            view.setBackground(ColorUtils.getDrawable(z ? R.drawable.lanbevio_bg_skin_history_page_modify_item_selected : DarkModeUtils.isDarkMode(((SkinModifyItemView) getView()).getContext()) ? R.drawable.lanbevio_bg_skin_history_page_modify_item_unselected_night : R.drawable.lanbevio_bg_skin_history_page_modify_item_unselected));
        }
        if (textView != null) {
            textView.setTextColor(ColorUtils.getColor(((SkinModifyItemView) getView()).getContext(), z ? com.lorvodex.xhstheme.R.color.xhsTheme_colorRed : com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
        }
    }

    /**
     * All chips are removed first, then one chip is added per mapping entry in list order, so
     * calling this twice does not duplicate chips. An empty mapping leaves the layout empty.
     */
    public final void refreshFlowLayoutUi(SkinModifyItem skinModifyItem) {
        Intrinsics.checkParameterIsNotNull(skinModifyItem, "modifyItem");
        ((FlowLayout) ((SkinModifyItemView) getView())._$_findCachedViewById(R.id.modifyItemsLayout)).removeAllViews();
        for (Category category : skinModifyItem.getMapping()) {
            ((FlowLayout) ((SkinModifyItemView) getView())._$_findCachedViewById(R.id.modifyItemsLayout)).addView(getSimpleItemView(category), getSimpleLayoutParams());
        }
    }

    private final ViewGroup.LayoutParams getSimpleLayoutParams() {
        // Each chip is 160dp by 56dp, converted with the system display metrics and truncated to
        // int. For example, a density of 3.0 gives 480 by 168 pixels.
        return new ViewGroup.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 160, Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 56, Resources.getSystem().getDisplayMetrics()));
    }

    public final Subject<Category> getCategoryClickSubject() {
        return this.categoryClickSubject;
    }

    public final void setCategoryClickSubject(Subject<Category> subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        this.categoryClickSubject = subject;
    }
}
