/*
 * Drives the right-side filter drawer page. It exposes click streams for clear, finish and back,
 * sets up the filter list and opens the drawer, and turns drawer callbacks into Subject events.
 * Callers must assign adapter before setupDrawer, which then sizes the panel, attaches the list,
 * registers a FilterDrawerListener and opens the drawer at the end edge. The listener pushes to
 * drawerClosedSubject on every close, and to drawerSlideSubject at most once per presenter,
 * guarded by slideTriggered.
 */
package com.lorvodex.lanbevio.search.result.notes.advanced_filter.page;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ResultNoteAdvancedFilterPresenter extends BasePresenter<ResultNoteAdvancedFilterView> {
    /**
     * Must be assigned before setupDrawer, or that method throws an uninitialized-property
     * exception.
     */
    public MultiTypeAdapter adapter;
    /**
     * Built once in the constructor, so every subscriber shares the throttled clicks of the same
     * clear view.
     */
    public final Observable<Unit> clearClicks;
    /**
     * These are PublishSubjects: only subscribers present when an event is emitted receive it, and
     * nothing is replayed.
     */
    public final Subject<Unit> drawerClosedSubject;
    public final Subject<Unit> drawerSlideSubject;
    public final Observable<Unit> finishClicks;
    /**
     * Shared by every FilterDrawerListener of this presenter. Nothing here resets it, so once it
     * is set the slide event never fires again.
     */
    public boolean slideTriggered;

    public final class FilterDrawerListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerClosed(View view) {
            Intrinsics.checkParameterIsNotNull(view, "drawerView");
            // Fires on every close, unlike the one-shot slide event.
            ResultNoteAdvancedFilterPresenter.this.getDrawerClosedSubject().onNext(Unit.INSTANCE);
        }

        @Override
        public void onDrawerOpened(View view) {
            Intrinsics.checkParameterIsNotNull(view, "drawerView");
        }

        /**
         * Kept per listener. It becomes true once the offset reaches 0.3, so a drawer that never
         * opened that far cannot trigger the slide event.
         */
        private boolean slidOpen;

        @Override
        public void onDrawerSlide(View view, float f2) {
            Intrinsics.checkParameterIsNotNull(view, "drawerView");
            // Offsets run from 0 (closed) to 1 (open), and exactly 0.3 counts as open. Example:
            // offsets 0.5 then 0.2 first set slidOpen and then emit once, and a later 0.1 emits
            // nothing.
            if (f2 >= 0.3) {
                slidOpen = true;
            }
            // Emit once when the drawer has slid mostly closed
            if (slidOpen && f2 < 0.3 && !ResultNoteAdvancedFilterPresenter.this.slideTriggered) {
                ResultNoteAdvancedFilterPresenter.this.slideTriggered = true;
                ResultNoteAdvancedFilterPresenter.this.getDrawerSlideSubject().onNext(Unit.INSTANCE);
            }
        }

        @Override
        public void onDrawerStateChanged(int i2) {
        }
    }

    public ResultNoteAdvancedFilterPresenter(ResultNoteAdvancedFilterView resultNoteAdvancedFilterView) {
        super(resultNoteAdvancedFilterView);
        Intrinsics.checkParameterIsNotNull(resultNoteAdvancedFilterView, "view");
        this.clearClicks = ViewClickObservable.throttleClicks(resultNoteAdvancedFilterView.findCachedViewById(R.id.mRightFilterViewTvClear), 0L, 1, null);
        this.finishClicks = ViewClickObservable.throttleClicks(resultNoteAdvancedFilterView.findCachedViewById(R.id.mRightFilterViewTvFinish), 0L, 1, null);
        PublishSubject<Unit> p = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(p, "PublishSubject.create()");
        this.drawerSlideSubject = p;
        PublishSubject<Unit> p2 = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(p2, "PublishSubject.create()");
        this.drawerClosedSubject = p2;
    }

    public final Observable<Unit> attachObservable() {
        // Emits each time the view is attached to a window.
        return RxView.attaches(getView());
    }

    public final Observable<Unit> backClicks() {
        // Returns a new throttled stream on each call, unlike the clear and finish streams kept in
        // fields.
        return ViewClickObservable.throttleClicks(getView().findCachedViewById(R.id.backView), 0L, 1, null);
    }

    public final void closeFilterDrawer() {
        // 8388613 is Gravity.END
        getView().closeDrawer(8388613);
    }

    public final Observable<Unit> getClearClicks() {
        return this.clearClicks;
    }

    public final Subject<Unit> getDrawerClosedSubject() {
        return this.drawerClosedSubject;
    }

    public final Subject<Unit> getDrawerSlideSubject() {
        return this.drawerSlideSubject;
    }

    public final Observable<Unit> getFinishClicks() {
        return this.finishClicks;
    }

    public final void setupDrawer() {
        LinearLayout linearLayout = (LinearLayout) getView().findCachedViewById(R.id.parentLl);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "view.parentLl");
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The panel width is the screen width minus 40dp, converted with the system display
        // metrics. For example, a 1080px screen at density 3 gives 1080 − 120 = 960px.
        layoutParams.width = ScreenUtils.getScreenWidth() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, Resources.getSystem().getDisplayMetrics()));
        RecyclerView recyclerView = (RecyclerView) getView().findCachedViewById(R.id.mRightFilterViewLv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.mRightFilterViewLv");
        // Vertical orientation, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext(), 1, false));
        RecyclerView recyclerView2 = (RecyclerView) getView().findCachedViewById(R.id.mRightFilterViewLv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "view.mRightFilterViewLv");
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            recyclerView2.setAdapter(multiTypeAdapter);
            // A new listener is added on every call, so calling setupDrawer twice delivers each
            // close event twice.
            getView().addDrawerListener(new FilterDrawerListener());
            // Opens with animation at the same end edge that closeFilterDrawer closes.
            getView().openDrawer(8388613, true);
            return;
        }
        // Reached only when adapter was never set. This call throws, so the following throw null
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
