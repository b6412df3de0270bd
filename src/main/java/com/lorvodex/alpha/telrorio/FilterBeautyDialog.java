/*
 * Full-screen dialog with two setting pages and one shared strength seek bar: the filter page is
 * at pager index 0 and the beauty page at index 1. Callers set callbacks and listeners, then open
 * it with showFilter or showBeauty, which record the tab, room id and tracking flag before calling
 * show. Both show and the tab actions call syncSeekBarValues, which reads the current and
 * recommended values from the page that shouldShowBeauty picks, then shows or hides the bar. Seek
 * bar moves go back to that same page, and dismiss reports the current filter before running the
 * dismiss hooks.
 */
package com.lorvodex.alpha.telrorio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseFullScreenDialog;
import com.lorvodex.alpha.telrorio.beautify.BeautySettingView;
import com.lorvodex.alpha.telrorio.filter.AlphaFilterModel;
import com.lorvodex.alpha.telrorio.filter.FilterSettingView;
import com.lorvodex.alpha.widget.common.AlphaNoScrollableViewPager;
import com.lorvodex.alpha.widget.common.AlphaTextWithIndicator;
import com.lorvodex.alpha.widget.common.SimpleViewPagerAdapter;
import com.lorvodex.alpha.widget.common.WithRecommendValueSeekBar;

import java.util.List;

import account.AccountManager;
import app.alpha.admin.AccountHolder;
import app.alpha.admin.BeautifyCallback;
import alpha.beautify.BeautifyItemSetting;
import alpha.beautify.UserBeautifyItemSetting;
import app.telrorio.filter.BeautifyFilterManager;
import app.core.alpha.utils.ViewAnimUtils;
import app.core.live.track.AudienceTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class FilterBeautyDialog extends AlphaBaseFullScreenDialog implements BeautifyCallback {
    static {
        new Companion(null);
    }

    public final BeautySettingView beautySettingView;
    /**
     * Index of the selected page, where 0 is filter and 1 is beauty, matching the adapter order
     * set in onCreate. It is read by shouldShowBeauty and onStart.
     */
    public int currentTab;
    public final FilterSettingView filterSettingView;
    /**
     * These start as no-op singletons, and the setters reject null, so dismiss and
     * syncSeekBarValues invoke them without checks.
     */
    public Function0<Unit> showCallback;
    public Function0<Unit> dismissCallback;
    /**
     * Set only by showFilter and showBeauty and read by dismiss. Before either call they are 0 and
     * false.
     */
    public long roomId;
    public boolean trackingEnabled;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.alpha_filter_beautify_settings_layout;
    }

    /**
     * Returns true in just two cases: the beauty-off flag is set and tab 1 is current, or the
     * filter-off flag is clear and tab 0 is current. For example, with both flags clear the result
     * is true on tab 0 and false on tab 1. The result decides which page supplies and receives the
     * seek bar values.
     */
    public final boolean shouldShowBeauty() {
        if (AccountHolder.instance.isBeautyOff() && this.currentTab == 1) {
            return true;
        }
        if (!AccountHolder.instance.isFilterOff() && this.currentTab == 0) {
            return true;
        }
        return false;
    }

    /**
     * The inputs are fractions and the bar works in percent. For example, a value of 0.35 with a
     * recommendation of 0.5 shows as 35 with a mark at 50.
     */
    @Override
    public void setSeekBarValues(float value, float recommendValue) {
        ((WithRecommendValueSeekBar) findViewById(R.id.beautyFilterEditSeekBar)).setCurrentValue(value * 100.0f);
        ((WithRecommendValueSeekBar) findViewById(R.id.beautyFilterEditSeekBar)).setRecommendValue(recommendValue * 100.0f);
    }

    /**
     * The callback runs through syncSeekBarValues each time show is called.
     */
    public final void setShowCallback(Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.showCallback = callback;
    }

    /**
     * The callback runs last in dismiss, after the filter page's own onDismiss hook.
     */
    public final void setDismissCallback(Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.dismissCallback = callback;
    }

    /**
     * The listener is handed to the beauty page, which the constructor creates; the dialog does
     * not keep it.
     */
    public final void setBeautySettingChangedListener(Function1<? super List<UserBeautifyItemSetting>, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "value");
        this.beautySettingView.setSettingChangedListener(listener);
    }

    public final void setFilterSettingChangedListener(Function1<? super AlphaFilterModel, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "value");
        this.filterSettingView.setSettingChangedListener(listener);
    }

    /**
     * The state is stored before show because onStart and syncSeekBarValues, both reached from
     * show, read it.
     */
    public final void showFilter(long roomId, boolean trackingEnabled) {
        this.currentTab = 0;
        this.roomId = roomId;
        this.trackingEnabled = trackingEnabled;
        show();
    }

    /**
     * Works like showFilter, but opens on tab 1.
     */
    public final void showBeauty(long roomId, boolean trackingEnabled) {
        this.currentTab = 1;
        this.roomId = roomId;
        this.trackingEnabled = trackingEnabled;
        show();
    }

    /**
     * Only when trackingEnabled is false, it reports the room id as a string, the user id, and the
     * current filter's id, or null if no filter is current. The order is tracking, then the base
     * dismiss, then the filter page's onDismiss, then dismissCallback.
     */
    @Override
    public void dismiss() {
        if (!this.trackingEnabled) {
            AudienceTracker audienceTracker = AudienceTracker.instance;
            long roomId = this.roomId;
            String userid = AccountManager.instance.getUserInfo().getUserid();
            BeautifyFilterManager.Companion companion = BeautifyFilterManager.Companion;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            AlphaFilterModel currentFilter = companion.getOrCreate(context).getCurrentFilter();
            audienceTracker.trackDismiss(String.valueOf(roomId), userid, currentFilter != null ? currentFilter.getId() : null);
        }
        super.dismiss();
        this.filterSettingView.getOnDismiss().invoke();
        this.dismissCallback.invoke();
    }

    /**
     * syncSeekBarValues calls this when either the current or the recommended value is missing.
     */
    @Override
    public void hideSeekBar() {
        WithRecommendValueSeekBar withRecommendValueSeekBar = (WithRecommendValueSeekBar) findViewById(R.id.beautyFilterEditSeekBar);
        Intrinsics.checkExpressionValueIsNotNull(withRecommendValueSeekBar, "beautyFilterEditSeekBar");
        ViewAnimUtils.hideView$default(withRecommendValueSeekBar, false, 0, 3, null);
    }

    /**
     * Refreshes the shared bar from the page that shouldShowBeauty picks. With notifyShow true, as
     * from show, the show callback runs first; the tab actions pass false, so a tab switch does
     * not fire it.
     */
    public final void syncSeekBarValues(boolean notifyShow) {
        BeautifyItemSetting remoteSetting;
        if (notifyShow) {
            this.showCallback.invoke();
        }
        // Computed once, so the current value, the recommended value and the final page call all
        // come from the same page.
        boolean shouldShowBeauty = shouldShowBeauty();
        Float recommendValue = null;
        Float currentValue;
        // The current value is the selected beauty setting's percent of max, or the current
        // filter's value. It is null when nothing is selected.
        if (shouldShowBeauty) {
            UserBeautifyItemSetting selectedBeautySetting = this.beautySettingView.getSelectedBeautySetting();
            if (selectedBeautySetting != null) {
                currentValue = selectedBeautySetting.getCurrentPercentOfMax();
            } else {
                currentValue = null;
            }
        } else {
            AlphaFilterModel currentFilter = BeautifyFilterManager.Companion.getOrCreate(getContext()).getCurrentFilter();
            if (currentFilter != null) {
                currentValue = currentFilter.getCurrentValue();
            } else {
                currentValue = null;
            }
        }
        // The recommended value is the default percent of the selected setting's remote setting,
        // or the current filter's default value. It is null if any link in that chain is missing.
        if (shouldShowBeauty) {
            UserBeautifyItemSetting selectedBeautySetting = this.beautySettingView.getSelectedBeautySetting();
            if (!(selectedBeautySetting == null || (remoteSetting = selectedBeautySetting.getRemoteSetting()) == null)) {
                recommendValue = remoteSetting.getDefaultPercent();
            }
        } else {
            AlphaFilterModel currentFilter = BeautifyFilterManager.Companion.getOrCreate(getContext()).getCurrentFilter();
            if (currentFilter != null) {
                recommendValue = currentFilter.getDefaultValue();
            }
        }
        // Both values are required. For example, a selected beauty setting with no remote setting
        // hides the bar instead of showing a value without a recommendation.
        if (currentValue == null || recommendValue == null) {
            hideSeekBar();
        } else {
            setSeekBarValues(currentValue.floatValue(), recommendValue.floatValue());
            showSeekBar();
        }
        // The active page then refreshes its own side: the beauty page updates its seek bar
        // visibility, and the filter page binds its model callbacks.
        if (shouldShowBeauty) {
            this.beautySettingView.updateFilterSeekBarVisibility();
        } else {
            this.filterSettingView.bindModelCallbacks();
        }
    }

    /**
     * syncSeekBarValues calls this after writing both values to the bar.
     */
    @Override
    public void showSeekBar() {
        WithRecommendValueSeekBar withRecommendValueSeekBar = (WithRecommendValueSeekBar) findViewById(R.id.beautyFilterEditSeekBar);
        Intrinsics.checkExpressionValueIsNotNull(withRecommendValueSeekBar, "beautyFilterEditSeekBar");
        ViewAnimUtils.showView$default(withRecommendValueSeekBar, false, 0, 3, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // After the base setup, a tap on the outer layout goes through the overridden dismiss, so
        // tracking and the dismiss hooks still run.
        super.onCreate(bundle);
        ((ConstraintLayout) findViewById(R.id.filterBeautyLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FilterBeautyDialog.this.dismiss();
            }
        });
        ((WithRecommendValueSeekBar) findViewById(R.id.beautyFilterEditSeekBar)).setOnSeekBarChangeListener(new WithRecommendValueSeekBar.OnSeekBarChangeListener() {
            // The new strength goes to the page that shouldShowBeauty picks, the same page
            // syncSeekBarValues read from. For example, a drag to 40 applies 0.4.
            public void onValueChanged(WithRecommendValueSeekBar seekBar, float value) {
                Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
                // The seek bar works in percent, the settings views in fractions
                if (FilterBeautyDialog.this.shouldShowBeauty()) {
                    FilterBeautyDialog.this.beautySettingView.applyStrength(value / 100.0F);
                    return;
                }
                FilterBeautyDialog.this.filterSettingView.applyStrength(value / 100.0F);
            }
        });
        ViewPager viewPager = (AlphaNoScrollableViewPager) findViewById(R.id.contentViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "contentViewPager");
        // This order sets the indices used by currentTab, the tab actions and onStart.
        viewPager.setAdapter(new SimpleViewPagerAdapter(CollectionsKt.arrayListOf(new View[]{this.filterSettingView, this.beautySettingView}), null));
        AlphaTextWithIndicator alphaTextWithIndicator = (AlphaTextWithIndicator) findViewById(R.id.alphaFilterTab);
        Intrinsics.checkExpressionValueIsNotNull(alphaTextWithIndicator, "alphaFilterTab");
        // A tap on the filter tab runs ResetTabsAction, and a tap on the beauty tab runs
        // BeautyTabAction.
        ViewAnimUtils.setThrottledClick$default(alphaTextWithIndicator, 0, new ResetTabsAction(), 1, null);
        AlphaTextWithIndicator alphaTextWithIndicator2 = (AlphaTextWithIndicator) findViewById(R.id.alphaBeautyTab);
        Intrinsics.checkExpressionValueIsNotNull(alphaTextWithIndicator2, "alphaBeautyTab");
        ViewAnimUtils.setThrottledClick$default(alphaTextWithIndicator2, 0, new BeautyTabAction(), 1, null);
    }

    /**
     * Re-runs the pager setup from the account flags each time the dialog starts. If the
     * beauty-off flag is clear, only the filter page is kept and the beauty tab is hidden.
     * Otherwise, if the filter-off flag is clear, only the beauty page is kept and the filter tab
     * is hidden. With both flags set, the pager keeps its adapter, and currentTab picks the page
     * and the highlighted tab.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!AccountHolder.instance.isBeautyOff()) {
            ViewPager viewPager = (AlphaNoScrollableViewPager) findViewById(R.id.contentViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "contentViewPager");
            viewPager.setAdapter(new SimpleViewPagerAdapter(CollectionsKt.arrayListOf(new View[]{this.filterSettingView}), null));
            AlphaTextWithIndicator alphaTextWithIndicator = (AlphaTextWithIndicator) findViewById(R.id.alphaBeautyTab);
            Intrinsics.checkExpressionValueIsNotNull(alphaTextWithIndicator, "alphaBeautyTab");
            ViewAnimUtils.hideView$default(alphaTextWithIndicator, false, 0, 3, null);
            ((AlphaTextWithIndicator) findViewById(R.id.alphaFilterTab)).select();
            ViewPager viewPager2 = (AlphaNoScrollableViewPager) findViewById(R.id.contentViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager2, "contentViewPager");
            // The pager now holds a single page, so 0 is its only index; currentTab is left
            // unchanged.
            viewPager2.setCurrentItem(0);
        } else if (!AccountHolder.instance.isFilterOff()) {
            ViewPager viewPager3 = (AlphaNoScrollableViewPager) findViewById(R.id.contentViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager3, "contentViewPager");
            viewPager3.setAdapter(new SimpleViewPagerAdapter(CollectionsKt.arrayListOf(new View[]{this.beautySettingView}), null));
            AlphaTextWithIndicator alphaTextWithIndicator3 = (AlphaTextWithIndicator) findViewById(R.id.alphaFilterTab);
            Intrinsics.checkExpressionValueIsNotNull(alphaTextWithIndicator3, "alphaFilterTab");
            ViewAnimUtils.hideView$default(alphaTextWithIndicator3, false, 0, 3, null);
            ((AlphaTextWithIndicator) findViewById(R.id.alphaBeautyTab)).select();
            ViewPager viewPager4 = (AlphaNoScrollableViewPager) findViewById(R.id.contentViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager4, "contentViewPager");
            viewPager4.setCurrentItem(0);
        } else {
            ViewPager viewPager5 = (AlphaNoScrollableViewPager) findViewById(R.id.contentViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager5, "contentViewPager");
            // Here currentTab is used directly as the page index, which relies on the two-page
            // order from onCreate.
            viewPager5.setCurrentItem(this.currentTab);
            if (this.currentTab == 1) {
                ((AlphaTextWithIndicator) findViewById(R.id.alphaBeautyTab)).select();
                ((AlphaTextWithIndicator) findViewById(R.id.alphaFilterTab)).deselect();
                return;
            }
            ((AlphaTextWithIndicator) findViewById(R.id.alphaFilterTab)).select();
            ((AlphaTextWithIndicator) findViewById(R.id.alphaBeautyTab)).deselect();
        }
    }

    /**
     * Calling syncSeekBarValues(true) after the base show refreshes the bar and fires the show
     * callback on every open.
     */
    @Override
    public void show() {
        super.show();
        syncSeekBarValues(true);
    }

    /**
     * When the 2 bit of mask is set, cancelable is forced to true. For example, mask 2 with false
     * gives true, while mask 0 with false stays false.
     */
    public FilterBeautyDialog(Context context, boolean cancelable, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? true : cancelable);
    }

    /**
     * Builds both pages and gives each its own CallbackSeekBarController on this dialog. The
     * listener setters depend on these pages already existing.
     */
    public FilterBeautyDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.beautySettingView = new BeautySettingView(context, null, 0, 6, null);
        this.beautySettingView.setFilterSeekBar(new CallbackSeekBarController(this));
        this.filterSettingView = new FilterSettingView(context, null, 0, 6, null);
        this.filterSettingView.setFilterSeekBar(new CallbackSeekBarController(this));
        this.showCallback = FilterBeautyDialog$DefaultShowAction.INSTANCE;
        this.dismissCallback = FilterBeautyDialog$DefaultDismissAction.INSTANCE;
        // Default settings listeners; they are not stored
        FilterBeautyDialog$NoopListListener defaultBeautyListener = FilterBeautyDialog$NoopListListener.INSTANCE;
        FilterBeautyDialog$NoopModelListener defaultFilterListener = FilterBeautyDialog$NoopModelListener.INSTANCE;
    }

    /**
     * Runs when the filter tab is tapped. It moves to page 0 and highlights the filter tab.
     */
    final class ResetTabsAction extends Lambda<Unit> implements Function0<Unit> {
        public ResetTabsAction() {
            super(0);
        }

        public final void invokeVoid() {
            // Set before syncSeekBarValues because shouldShowBeauty reads it to pick the page.
            FilterBeautyDialog.this.currentTab = 0;
            ViewPager viewPager = (AlphaNoScrollableViewPager) FilterBeautyDialog.this.findViewById(R.id.contentViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "contentViewPager");
            viewPager.setCurrentItem(0);
            ((AlphaTextWithIndicator) FilterBeautyDialog.this.findViewById(R.id.alphaFilterTab)).select();
            ((AlphaTextWithIndicator) FilterBeautyDialog.this.findViewById(R.id.alphaBeautyTab)).deselect();
            FilterBeautyDialog.this.syncSeekBarValues(false);
        }

        @Override
        public Unit invoke() {
            invokeVoid();
            return Unit.INSTANCE;
        }
    }

    /**
     * The beauty-tab counterpart of ResetTabsAction. It moves to page 1 and also updates
     * currentTab before refreshing the bar.
     */
    final class BeautyTabAction extends Lambda<Unit> implements Function0<Unit> {
        BeautyTabAction() {
            super(0);
        }

        public final void invokeVoid() {
            FilterBeautyDialog.this.currentTab = 1;
            ViewPager viewPager = (AlphaNoScrollableViewPager) FilterBeautyDialog.this.findViewById(R.id.contentViewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "contentViewPager");
            viewPager.setCurrentItem(1);
            ((AlphaTextWithIndicator) FilterBeautyDialog.this.findViewById(R.id.alphaBeautyTab)).select();
            ((AlphaTextWithIndicator) FilterBeautyDialog.this.findViewById(R.id.alphaFilterTab)).deselect();
            FilterBeautyDialog.this.syncSeekBarValues(false);
        }

        @Override
        public Unit invoke() {
            invokeVoid();
            return Unit.INSTANCE;
        }
    }
}
