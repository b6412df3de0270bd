/*
 * Drives the filter drawer. It sizes and opens the drawer, fills its list from an adapter set from
 * outside, relabels the finish button with the item count, and exposes the drawer's events as Rx
 * streams. Clear, finish and back taps come from throttled click observables. A listener that
 * showDrawer installs pushes drawer closes, and the first closing slide below 0.3, into two
 * PublishSubjects. The adapter must be assigned before showDrawer, and the view must already hold
 * the clear and finish buttons when the presenter is constructed, because those two streams are
 * built then.
 */
package com.lorvodex.lanbevio.search.result.sku.item.right_filter.page;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.widgets.recyclerviewwidget.RVUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import framework.base.BasePresenter;
import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;

public final class ResultSkuRightFilterPresenter extends BasePresenter<ResultSkuRightFilterView> {
    /**
     * Must be assigned before showDrawer; if it is still null there, showDrawer throws an
     * uninitialized-property exception naming adapter.
     */
    public MultiTypeAdapter adapter;
    /**
     * Built once during construction from the view's clear button, so the button must be findable
     * by then; finishClicks below works the same way with the finish button.
     */
    public final Observable<Unit> clearClicks = ViewClickObservable.throttleClicks(((TextView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewTvClear)), 0L, 1, null);
    /**
     * Emits each time the drawer finishes closing. A PublishSubject delivers only to current
     * subscribers, so a close that happens before anyone subscribes is lost.
     */
    public final Subject<Unit> closeSubject;
    public final Observable<Unit> finishClicks = ViewClickObservable.throttleClicks(((TextView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewTvFinish)), 0L, 1, null);
    /**
     * Set by the drawer listener on its first emission and never cleared in this class, so
     * slideSubject fires at most once for each presenter.
     */
    public boolean slideTracked;
    public final Subject<Unit> slideSubject;

    public ResultSkuRightFilterPresenter(ResultSkuRightFilterView resultSkuRightFilterView) {
        super(resultSkuRightFilterView);
        PublishSubject<Unit> slideEvents = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(slideEvents, "PublishSubject.create()");
        this.slideSubject = slideEvents;
        PublishSubject<Unit> closeEvents = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(closeEvents, "PublishSubject.create()");
        this.closeSubject = closeEvents;
    }

    public final void showDrawer() {
        LinearLayout linearLayout = (LinearLayout) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.parentLl);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "view.parentLl");
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // On a screen 1080 pixels wide at density 3.0, 40dp is 120 pixels, so the drawer panel
        // becomes 960 pixels wide. The dp conversion uses the system display metrics, not the
        // view's context.
        int screenWidth = ScreenUtils.getScreenWidth();
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Leaves a 40dp gap beside the drawer.
        layoutParams.width = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, system.getDisplayMetrics());
        RecyclerView recyclerView = (RecyclerView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewLv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.mRightFilterViewLv");
        // Each call prepares the list again and installs a new layout manager before the adapter
        // is attached.
        RVUtils.prepareRecyclerView(recyclerView);
        RecyclerView recyclerView2 = (RecyclerView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewLv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "view.mRightFilterViewLv");
        recyclerView2.setLayoutManager(new LinearLayoutManager(((ResultSkuRightFilterView) getView()).getContext(), 1, false));
        RecyclerView recyclerView3 = (RecyclerView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewLv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "view.mRightFilterViewLv");
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            recyclerView3.setAdapter(multiTypeAdapter);
            ((ResultSkuRightFilterView) getView()).addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    getCloseSubject().onNext(Unit.INSTANCE);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                }

                // The last offset seen, starting at 0. An offset lower than this one means the
                // drawer is moving shut.
                private float lastOffset;

                // Emits once, the first time the drawer slides mostly shut; the opening's small
                // offsets rise and don't count.
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    boolean closing = slideOffset < lastOffset;
                    lastOffset = slideOffset;
                    // Example: opening runs through 0.2, 0.6 and 1.0, all rising, so nothing
                    // fires. Closing then passes 0.7, 0.4 and 0.25; at 0.25 the offset is falling
                    // and below 0.3, so the single emission happens.
                    if (closing && slideOffset < 0.3 && !slideTracked) {
                        slideTracked = true;
                        getSlideSubject().onNext(Unit.INSTANCE);
                    }
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
            ((ResultSkuRightFilterView) getView()).openDrawer(8388613, true);
            return;
        }
        // Reached only when adapter is null.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Rebuilds the finish button's text from scratch: first the label resource in one text style,
     * then the count in parentheses with a fixed suffix in a second style. With totalCount "12",
     * the button shows the label followed by " (12件商品)".
     */
    public final void showTotalCount(String totalCount) {
        Intrinsics.checkParameterIsNotNull(totalCount, "totalCount");
        Context context = ((ResultSkuRightFilterView) getView()).getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        CharSequence text = context.getResources().getText(R.string.lanbevio_search_filter_finish);
        Intrinsics.checkExpressionValueIsNotNull(text, "view.context.resources.g…oth_search_filter_finish)");
        TextView textView = (TextView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewTvFinish);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.mRightFilterViewTvFinish");
        // Cleared first because the parts below are appended; without this, each call would add
        // onto the text from the previous call.
        textView.setText("");
        SpannableString spannableString = new SpannableString(text);
        // Each part carries its own TextAppearanceSpan, so both styles survive being appended into
        // one TextView.
        spannableString.setSpan(new TextAppearanceSpan(((ResultSkuRightFilterView) getView()).getContext(), R.style.Lanbevio_TextMedium_White), 0, text.length(), 33);
        ((TextView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewTvFinish)).append(spannableString);
        StringBuilder sb = new StringBuilder();
        sb.append(" (");
        sb.append(totalCount);
        sb.append("件商品");
        sb.append(')');
        SpannableString spannableString2 = new SpannableString(sb.toString());
        spannableString2.setSpan(new TextAppearanceSpan(((ResultSkuRightFilterView) getView()).getContext(), R.style.LanbevioText13_White), 0, totalCount.length() + 5, 33);
        ((TextView) ((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.mRightFilterViewTvFinish)).append(spannableString2);
    }

    public final Observable<Unit> attachObservable() {
        // Emits each time the view is attached to a window.
        return RxView.attaches(getView());
    }

    /**
     * Closes the drawer at the same edge showDrawer opened it on; the listener's onDrawerClosed
     * then emits on closeSubject.
     */
    public final void closeDrawer() {
        ((ResultSkuRightFilterView) getView()).closeDrawer(8388613);
    }

    public final Observable<Unit> getClearClicks() {
        return this.clearClicks;
    }

    public final Observable<Unit> getFinishClicks() {
        return this.finishClicks;
    }

    public final Subject<Unit> getCloseSubject() {
        return this.closeSubject;
    }

    public final Subject<Unit> getSlideSubject() {
        return this.slideSubject;
    }

    /**
     * Builds a new throttled stream over the back view on each call, whereas the clear and finish
     * streams are built once and shared.
     */
    public final Observable<Unit> observeBackClicks() {
        return ViewClickObservable.throttleClicks(((ResultSkuRightFilterView) getView())._$_findCachedViewById(R.id.backView), 0L, 1, null);
    }
}
