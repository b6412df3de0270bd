/*
 * Drives a filter bar of three sort tabs and two filter toggles. The constructor looks up the tab
 * views, and bindClickEvents turns each view's throttled clicks into FilterClickEvent values sent
 * to one shared observer, while the update methods restyle tabs. Tab state is an int code, 1 for
 * normal and 2 for selected, and the views' own selected flags are the only record of it. Those
 * flags are read back by the sort-click guards and the video event mapper. bindFilterBean applies
 * an initial FilterTagItem and then binds the clicks, so styling must happen before events start.
 */
package lanbevio.filter.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.FilterTag;

import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FilterBarPresenter {
    /**
     * Container the tab views are looked up in; it is read only in the constructor.
     */
    public final ViewGroup rootView;
    /**
     * Each tab view field is null when the layout lacks its id, and every use checks for that
     * before touching the view.
     */
    public final TextView sortComprehensiveTv;
    public final TextView sortHotTv;
    public final TextView sortTimeTv;
    public final TextView filterVideoTv;
    public final TextView filterCustomTv;
    /**
     * Single sink for all tabs: it is subscribed once to each bound view's stream, up to five
     * streams at once, and receives their events in click order.
     */
    public final Observer<FilterClickEvent> filterEventObserver;
    /**
     * Set from the theme in the constructor; it picks between the darkmode and plain icon
     * drawables in the two filter updaters.
     */
    public boolean darkMode;

    /**
     * Subscribes the shared observer to each view's click stream. Calling this again adds a second
     * subscription per view, so each click would then emit twice.
     */
    public final void bindClickEvents() {
        TextView textView2 = this.sortComprehensiveTv;
        Observable observable;
        if (textView2 != null) {
            // Each tab's stream starts from its throttled clicks, one Unit per accepted click; a
            // missing view or a null stream leaves that tab unbound.
            observable = ViewClickObservable.throttleClicks((View)textView2, 0L, 1, (Object)null);
            if (observable != null) {
                // Dropping clicks on an already selected tab stops a repeat tap from sending the
                // same sort event again.
                observable = observable.filter((Predicate)(new Predicate<Unit>() {
                    public final boolean test(Unit it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return !FilterBarPresenter.access$getSortComprehensiveTv$p(FilterBarPresenter.this).isSelected();
                    }
                })).doOnNext((Consumer)(new Consumer<Unit>() {
                    public final void accept(Unit it) {
                        // The three sort tabs are reset first and this one is selected after. In
                        // the other order, the reset would clear the tab just selected and leave
                        // none highlighted.
                        FilterBarPresenter.access$resetSortTabs(FilterBarPresenter.this);
                        FilterBarPresenter.access$updateTabView(FilterBarPresenter.this, FilterBarPresenter.access$getSortComprehensiveTv$p(FilterBarPresenter.this), 2);
                    }
                })).map((Function)FilterBarPresenter$ComprehensiveSortMapper.INSTANCE);
                if (observable != null) {
                    // map runs after doOnNext, so when the event reaches the observer the tab
                    // already shows as selected.
                    observable.subscribe((Observer)this.filterEventObserver);
                }
            }
        }

        TextView textView = this.sortHotTv;
        if (textView != null) {
            observable = ViewClickObservable.throttleClicks((View)textView, 0L, 1, (Object)null);
            if (observable != null) {
                observable = observable.filter((Predicate)(new Predicate<Unit>() {
                    public final boolean test(Unit it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Same guard as the comprehensive tab: a tap on the already selected hot
                        // tab emits nothing.
                        return !FilterBarPresenter.access$getSortHotTv$p(FilterBarPresenter.this).isSelected();
                    }
                })).doOnNext((Consumer)(new Consumer<Unit>() {
                    public final void accept(Unit it) {
                        FilterBarPresenter.access$resetSortTabs(FilterBarPresenter.this);
                        // Example: with comprehensive selected, tapping hot sets all three tabs to
                        // state 1, then hot to state 2, and HotSortMapper sends type 2.
                        FilterBarPresenter.access$updateTabView(FilterBarPresenter.this, FilterBarPresenter.access$getSortHotTv$p(FilterBarPresenter.this), 2);
                    }
                })).map((Function)FilterBarPresenter$HotSortMapper.INSTANCE);
                if (observable != null) {
                    observable.subscribe((Observer)this.filterEventObserver);
                }
            }
        }

        textView = this.sortTimeTv;
        if (textView != null) {
            observable = ViewClickObservable.throttleClicks((View)textView, 0L, 1, (Object)null);
            if (observable != null) {
                observable = observable.filter((Predicate)(new Predicate<Unit>() {
                    public final boolean test(Unit it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // A tap on the selected time tab is ignored; otherwise the chain makes
                        // time the only selected sort tab and emits type 3.
                        return !FilterBarPresenter.access$getSortTimeTv$p(FilterBarPresenter.this).isSelected();
                    }
                })).doOnNext((Consumer)(new Consumer<Unit>() {
                    public final void accept(Unit it) {
                        FilterBarPresenter.access$resetSortTabs(FilterBarPresenter.this);
                        FilterBarPresenter.access$updateTabView(FilterBarPresenter.this, FilterBarPresenter.access$getSortTimeTv$p(FilterBarPresenter.this), 2);
                    }
                })).map((Function)FilterBarPresenter$TimeSortMapper.INSTANCE);
                if (observable != null) {
                    observable.subscribe((Observer)this.filterEventObserver);
                }
            }
        }

        textView = this.filterVideoTv;
        if (textView != null) {
            observable = ViewClickObservable.throttleClicks((View)textView, 0L, 1, (Object)null);
            if (observable != null) {
                // The video toggle has no selected-guard, so every tap flips the state read from
                // the view's selected flag.
                Observable videoClicks = (Observable)observable.doOnNext((Consumer)(new Consumer<Unit>() {
                    public final void accept(Unit it) {
                        // Both filter tabs move together. A selected video tab sends video and
                        // custom back to state 1 with unfiltered icons; an unselected one puts
                        // both into state 2 with filtered icons.
                        if (FilterBarPresenter.access$getFilterVideoTv$p(FilterBarPresenter.this).isSelected()) {
                            FilterBarPresenter.this.updateCustomFilter(1);
                            FilterBarPresenter.this.updateVideoFilter(1);
                        } else {
                            FilterBarPresenter.this.updateCustomFilter(2);
                            FilterBarPresenter.this.updateVideoFilter(2);
                        }

                    }
                }));
                Function<Unit, FilterClickEvent> videoEventMapper = new Function<Unit, FilterClickEvent>() {
                    // This mapper runs after the toggle above, so isSelected already returns the
                    // new state and the tag carries it.
                    public final FilterClickEvent apply(Unit it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        String value = FilterBarPresenter.access$getFilterVideoTv$p(FilterBarPresenter.this).getContext().getString(R.string.lanbevio_video_title);
                        Intrinsics.checkExpressionValueIsNotNull(value, "filterVideoTv.context.ge…tring.lanbevio_video_title)");
                        // Both strings come from the view context's resources. Example: from
                        // unselected, one tap selects both tabs and sends type 4 with a tag whose
                        // selected flag is true; a second tap clears both and sends false.
                        String text = value;
                        value = FilterBarPresenter.access$getFilterVideoTv$p(FilterBarPresenter.this).getContext().getString(R.string.lanbevio_video);
                        Intrinsics.checkExpressionValueIsNotNull(value, "filterVideoTv.context.ge…ng(R.string.lanbevio_video)");
                        // The arguments after the selected flag take FilterTag's defaults.
                        return new FilterClickEvent(4, new FilterTag(text, value, FilterBarPresenter.access$getFilterVideoTv$p(FilterBarPresenter.this).isSelected()));
                    }
                };
                Observable videoEvents;
                if (videoClicks != null) {
                    videoEvents = videoClicks.map(videoEventMapper);
                    if (videoEvents != null) {
                        videoEvents.subscribe((Observer)this.filterEventObserver);
                    }
                }
            }
        }

        textView = this.filterCustomTv;
        if (textView != null) {
            observable = ViewClickObservable.throttleClicks((View)textView, 0L, 1, (Object)null);
            if (observable != null) {
                observable = observable.doOnNext((Consumer)(new Consumer<Unit>() {
                    public final void accept(Unit it) {
                        // No guard, so every tap emits type 5. The video tab is cleared and custom
                        // marked selected through updateTabView, which changes selection, typeface
                        // and colour but leaves both icons as they were.
                        FilterBarPresenter.access$updateTabView(FilterBarPresenter.this, FilterBarPresenter.access$getFilterVideoTv$p(FilterBarPresenter.this), 1);
                        FilterBarPresenter.access$updateTabView(FilterBarPresenter.this, FilterBarPresenter.access$getFilterCustomTv$p(FilterBarPresenter.this), 2);
                    }
                })).map((Function)FilterBarPresenter$CustomFilterMapper.INSTANCE);
                if (observable != null) {
                    observable.subscribe((Observer)this.filterEventObserver);
                }
            }
        }

    }

    /**
     * Puts all three sort tabs into state 1; the sort click handlers call it before selecting the
     * clicked tab, so only that tab stays selected.
     */
    public final void resetSortTabs() {
        updateTabView(this.sortComprehensiveTv, 1);
        updateTabView(this.sortHotTv, 1);
        updateTabView(this.sortTimeTv, 1);
    }

    /**
     * Restyles the video tab's text through updateTabView, then sets its icon for the state and
     * theme. States other than 1 and 2 change nothing.
     */
    public final void updateVideoFilter(int filterState) {
        updateTabView(this.filterVideoTv, filterState);
        TextView textView = this.filterVideoTv;
        if (textView != null) {
            Drawable drawable;
            switch(filterState) {
            case 1:
                // The selected flag ends false here, which the video click handler later reads as
                // the filter being off.
                textView.setSelected(false);
                if (this.darkMode) {
                    // The icon goes in the right-hand slot of
                    // setCompoundDrawablesWithIntrinsicBounds at its intrinsic size. The darkmode
                    // variant is used whenever darkMode is set.
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_ic_video_unfiltered_darkmode);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                } else {
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_ic_video_unfiltered);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                }
                break;
            case 2:
                textView.setSelected(true);
                if (this.darkMode) {
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_ic_video_filtered_darkmode);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                } else {
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_ic_video_filtered);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                }
            }
        }

    }

    /**
     * Same pattern as updateVideoFilter, applied to the custom tab with the filter icons; codes
     * other than 1 and 2 leave it unchanged.
     */
    public final void updateCustomFilter(int filterState) {
        updateTabView(this.filterCustomTv, filterState);
        TextView textView = this.filterCustomTv;
        if (textView != null) {
            Drawable drawable;
            switch(filterState) {
            case 1:
                textView.setSelected(false);
                if (this.darkMode) {
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_icon_filter_normal_darkmode);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                } else {
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_icon_filter_normal);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                }
                break;
            case 2:
                textView.setSelected(true);
                if (this.darkMode) {
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_icon_filter_selected_darkmode);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                } else {
                    drawable = ColorUtils.getDrawable((Context)textView.getRootView().getContext(), R.drawable.lanbevio_icon_filter_selected);
                    textView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, drawable, (Drawable)null);
                }
            }
        }

    }

    // state 1: normal, state 2: selected; other values leave the view unchanged
    public final void updateTabView(TextView tv, int state) {
        // Null views are skipped, so callers can pass tab fields the layout did not provide.
        if (tv != null) {
            switch(state) {
            case 1:
                tv.setSelected(false);
                // Style 0 is Typeface.NORMAL and style 1 Typeface.BOLD. A normal tab is drawn
                // plain in GrayLevel2, and a selected tab bold in GrayLevel1.
                tv.setTypeface(Typeface.defaultFromStyle(0));
                // The colour is resolved on each call from the root view's context, so it follows
                // that context's current resources.
                tv.setTextColor(ColorUtils.getColor((Context)tv.getRootView().getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
                break;
            case 2:
                tv.setSelected(true);
                tv.setTypeface(Typeface.defaultFromStyle(1));
                tv.setTextColor(ColorUtils.getColor((Context)tv.getRootView().getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
            }

        }
    }

    /**
     * With a bean, applies its five state codes to the tabs; with null, keeps the current styling.
     * Either way it binds clicks, so it should run once per presenter.
     */
    public final void bindFilterBean(FilterTagItem filterBean) {
        if (filterBean != null) {
            // Example: a default FilterTagItem (2,1,1,1,1) shows comprehensive bold and selected,
            // hot and time plain, and both filters with unfiltered icons.
            this.updateTabView(this.sortComprehensiveTv, filterBean.getShowComprehensive());
            this.updateTabView(this.sortHotTv, filterBean.getShowSortHot());
            this.updateTabView(this.sortTimeTv, filterBean.getShowSortNew());
            this.updateVideoFilter(filterBean.getShowFilterVideo());
            this.updateCustomFilter(filterBean.getShowFilterCustom());
        }

        this.bindClickEvents();
    }

    /**
     * Looks up every tab under rootView; a missing id leaves that field null and its tab unstyled
     * and unbound.
     */
    public FilterBarPresenter(ViewGroup rootView, Observer<FilterClickEvent> filterEventObserver) {
        Intrinsics.checkParameterIsNotNull(rootView, "rootView");
        Intrinsics.checkParameterIsNotNull(filterEventObserver, "filterEventObserver");
        this.rootView = rootView;
        this.filterEventObserver = filterEventObserver;
        TextView titleTv = (TextView)this.rootView.findViewById(R.id.titleTv);
        this.sortComprehensiveTv = (TextView)this.rootView.findViewById(R.id.sortComprehensiveTv);
        this.sortHotTv = (TextView)this.rootView.findViewById(R.id.sortHotTv);
        this.sortTimeTv = (TextView)this.rootView.findViewById(R.id.sortTimeTv);
        this.filterVideoTv = (TextView)this.rootView.findViewById(R.id.filterVideoTv);
        this.filterCustomTv = (TextView)this.rootView.findViewById(R.id.filterCustomTv);
        this.darkMode = !DarkModeUtils.isLightMode(this.rootView.getContext());
    }

    /**
     * Static accessors let the anonymous listeners reach the presenter's fields and methods; each
     * one only forwards to the instance.
     */
    public static final TextView access$getSortComprehensiveTv$p(FilterBarPresenter $this) {
        return $this.sortComprehensiveTv;
    }

    public static final TextView access$getSortHotTv$p(FilterBarPresenter $this) {
        return $this.sortHotTv;
    }

    public static final TextView access$getSortTimeTv$p(FilterBarPresenter $this) {
        return $this.sortTimeTv;
    }

    public static final TextView access$getFilterVideoTv$p(FilterBarPresenter $this) {
        return $this.filterVideoTv;
    }

    public static final TextView access$getFilterCustomTv$p(FilterBarPresenter $this) {
        return $this.filterCustomTv;
    }

    public static final void access$resetSortTabs(FilterBarPresenter $this) {
        $this.resetSortTabs();
    }

    public static final void access$updateVideoFilter(FilterBarPresenter $this, int filterState) {
        $this.updateVideoFilter(filterState);
    }

    public static final void access$updateCustomFilter(FilterBarPresenter $this, int filterState) {
        $this.updateCustomFilter(filterState);
    }

    public static final void access$updateTabView(FilterBarPresenter $this, TextView tv, int state) {
        $this.updateTabView(tv, state);
    }
}
