/*
 * Sets up the skin detection history screen on its SkinDetectHistoryView and exposes user input as
 * Rx streams. initView adds a record text entry to the toolbar, feeds its clicks into the
 * recordclicks subject, and sets up the content list with a two-column staggered grid and the
 * given adapter. getRecyclerView, loadMore and attachObservable give callers the list, a load-more
 * stream built on it, and the view's window attachments. initView quietly skips a missing toolbar
 * or list, but getRecyclerView and loadMore throw when the contentRv id is not found.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.SkuCardDecoration;
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding3.view.RxView;

import framework.base.BasePresenter;
import app.core.widgets.recycler.LoadMoreHelper;
import app.share.theme.color.ColorUtils;
import lib.common.widgets.recycler.RecyclerViewUtils;
import app.core.utils.view.ViewClickObservable;

public final class SkinDetectHistoryPresenter extends BasePresenter<SkinDetectHistoryView> {
    /**
     * Emits one Unit per click on the record entry once initView has run. Being a PublishSubject,
     * it delivers only to observers subscribed at the time of the click, so earlier clicks are not
     * replayed to late subscribers.
     */
    public final PublishSubject<Unit> recordclicks;

    public SkinDetectHistoryPresenter(SkinDetectHistoryView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        PublishSubject<Unit> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Unit>()");
        this.recordclicks = subject;
    }

    public final PublishSubject<Unit> getRecordclicks() {
        return this.recordclicks;
    }

    public final RecyclerView getRecyclerView() {
        // Looked up through the view's id cache. The check below throws IllegalStateException if
        // contentRv is not in the layout, whereas initView just skips list setup in that case.
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.contentRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.contentRv");
        return recyclerView;
    }

    public final void initView(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "multiTypeAdapter");
        View view = getView()._$_findCachedViewById(R.id.toolbarLy);
        // The record entry is only added when toolbarLy is a PageToolbarView and the title text's
        // parent is a RelativeLayout; otherwise this whole block is skipped without any error.
        if (!(view instanceof PageToolbarView)) {
            view = null;
        }
        PageToolbarView pageToolbarView = (PageToolbarView) view;
        if (pageToolbarView != null) {
            TextView midTextView = (TextView) pageToolbarView.findViewById(R.id.midOneTv);
            Intrinsics.checkExpressionValueIsNotNull(midTextView, "it.midOneTv");
            ViewParent parent = midTextView.getParent();
            if (!(parent instanceof RelativeLayout)) {
                parent = null;
            }
            RelativeLayout relativeLayout = (RelativeLayout) parent;
            if (relativeLayout != null) {
                // "record" entry added at the end of the toolbar
                TextView textView = new TextView(relativeLayout.getContext());
                textView.setText(textView.getResources().getString(R.string.lanbevio_ai_skin_record));
                textView.setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
                // Scaled pixels, so the 13 follows the user's font size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The entry sits at the right of the title bar in left-to-right layouts.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                float margin = 15;
                Resources system = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                // Converts 15 dp to pixels with the system display metrics; at density 2.0 this
                // gives 30.0, which the cast truncates to 30 px.
                layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, system.getDisplayMetrics()));
                textView.setLayoutParams(layoutParams);
                // Subscribing the subject to the click stream forwards each click as Unit to
                // whoever observes getRecordclicks.
                ViewClickObservable.clicks(textView, 0L, 1, null).subscribe(this.recordclicks);
                relativeLayout.addView(textView);
            }
        }
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.contentRv);
        if (recyclerView != null) {
            // Two spans laid out vertically, since 1 is StaggeredGridLayoutManager.VERTICAL.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            recyclerView.addItemDecoration(new SkuCardDecoration(0, 0, 3, null));
            // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect at its edges.
            recyclerView.setOverScrollMode(2);
            recyclerView.setAdapter(multiTypeAdapter);
            RecyclerViewUtils.configure(recyclerView);
        }
    }

    public final Observable<Unit> loadMore(Function0<Boolean> loadFinish) {
        Intrinsics.checkParameterIsNotNull(loadFinish, "loadFinish");
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.contentRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.contentRv");
        // Like getRecyclerView, this throws if contentRv is absent. loadFinish is passed straight
        // to LoadMoreHelper, which builds the returned stream.
        return LoadMoreHelper.attach(recyclerView, 0, loadFinish, 1, null);
    }

    public final Observable<Unit> attachObservable() {
        // RxView.attaches emits Unit each time the history view is attached to a window.
        return RxView.attaches(getView());
    }
}
