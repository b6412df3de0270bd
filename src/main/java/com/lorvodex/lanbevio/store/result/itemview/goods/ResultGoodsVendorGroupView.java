/*
 * Horizontal, snapping list that shows a search result's vendors and reports an impression for
 * each vendor item seen. bindData builds a fresh ResultGoodsVendorBannerAdapter from the vendor
 * list and the shared presenter. An ExposureTracker is created in the constructor, then configured
 * and started each time the view is attached to a window and stopped on detach. Its three
 * callbacks each read the current adapter's item count to decide whether a position counts, and
 * only children implementing ImpressionProvider supply keys or report impressions.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.lanbevio.store.result.adapter.ResultGoodsVendorBannerAdapter;
import com.lorvodex.xhstheme.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import exposure.ExposureTracker;
import exposure.ExposureUtils;
import app.search.filter.vendor.VendorList;
import search.impression2.ImpressionInfo;
import search.impression2.ImpressionProvider;
import app.share.theme.color.ColorUtils;
import app.base.widgets.adapter.ExposureListener;

@SuppressLint({"ViewConstructor"})
public final class ResultGoodsVendorGroupView extends RecyclerView implements ExposureListener<VendorList> {
    // Created once in the constructor and reconfigured on every attach, so re-attaching restarts
    // tracking with the same callbacks.
    public ExposureTracker<Object> exposureHelper;
    public final SearchBasePresenter presenter;

    // Always -1.
    public int getLayoutResId() {
        return -1;
    }

    public final SearchBasePresenter getPresenter() {
        return this.presenter;
    }

    // Attaches a LinearSnapHelper subclass to this view; the view argument is not read.
    public void initViews(View view) {
        // Snaps at most one item per fling, in the fling's direction.
        new LinearSnapHelper() {
            // i is the fling's horizontal velocity: a negative value moves one item back from the
            // current snap view's position, and any other value moves one item forward.
            public int findTargetSnapPosition(LayoutManager layoutManager, int i, int i2) {
                Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
                View findSnapView = findSnapView(layoutManager);
                int target = -1;
                if (findSnapView != null) {
                    int position = layoutManager.getPosition(findSnapView);
                    // If the layout manager cannot scroll horizontally, the target stays -1 and
                    // the clamp below turns it into 0, the first item.
                    if (layoutManager.canScrollHorizontally()) {
                        if (i < 0) {
                            target = position - 1;
                        } else {
                            target = position + 1;
                        }
                    }
                    // Clamps into 0 to itemCount - 1. Example: with 5 items, a snap view at 4 and
                    // i > 0 gives 5, clamped to 4; a snap view at 0 and i < 0 gives -1, clamped to
                    // 0. With zero items the result is -1.
                    return Math.min(layoutManager.getItemCount() - 1, Math.max(target, 0));
                }
                // Without a snap view, -1 is returned, which tells the snap helper there is no
                // target position.
                return -1;
            }
        }.attachToRecyclerView(this);
    }

    // Rejects a null context or presenter; the presenter is kept and handed to every adapter built
    // in bindData.
    public ResultGoodsVendorGroupView(Context context, SearchBasePresenter searchBasePresenter) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(searchBasePresenter, "presenter");
        this.presenter = searchBasePresenter;
        setBackgroundColor(ColorUtils.getColor(R.color.xhsTheme_colorWhite));
        // Orientation 0 without reversal makes the items run horizontally.
        setLayoutManager(new LinearLayoutManager(context, 0, false));
        // Keeps this inner list out of nested scrolling with its parent.
        setNestedScrollingEnabled(false);
        // 5 dp is converted to pixels with the system display metrics and used as left and right
        // padding; at density 3.0, for example, this gives 15 px.
        float f = (float) 5;
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        int i = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, system.getDisplayMetrics());
        system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        setPadding(i, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, system.getDisplayMetrics()), 0);
        this.exposureHelper = new ExposureTracker(this);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View view) {
                ExposureTracker exposureHelper = ResultGoodsVendorGroupView.this.exposureHelper;
                if (exposureHelper != null) {
                    // Setup runs on every attach, just before start, so the tracker always runs
                    // with these callbacks; the delay value passed is 1000.
                    exposureHelper.setDelay(1000L);
                    exposureHelper.setKeyProvider(new ImpressionInfoProvider());
                    exposureHelper.setVisibilityCheck(new ImpressibleChecker());
                    exposureHelper.setOnExposure(new ImpressionTrigger());
                    exposureHelper.start();
                }
            }

            public void onViewDetachedFromWindow(View view) {
                ExposureTracker exposureHelper = ResultGoodsVendorGroupView.this.exposureHelper;
                if (exposureHelper != null) {
                    // Tracking pauses while the view is off-window; the next attach configures and
                    // starts it again.
                    exposureHelper.stop();
                }
            }

            // Supplies the impression key for an exposed position and child view.
            final class ImpressionInfoProvider extends Lambda implements Function2 {
                ImpressionInfoProvider() {
                    super(2);
                }

                @Override
                public Object invoke(Object position, Object view) {
                    return invoke(((Number) position).intValue(), (View) view);
                }

                public final ImpressionInfo invoke(int i, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    if (view instanceof ImpressionProvider) {
                        RecyclerView.Adapter adapter = ResultGoodsVendorGroupView.this.getAdapter();
                        int itemCount;
                        if (adapter != null) {
                            itemCount = adapter.getItemCount();
                        } else {
                            itemCount = -1;
                        }
                        // Without an adapter the count is -1, so every non-negative position falls
                        // through to the placeholder.
                        if (i <= itemCount) {
                            return ((ImpressionProvider) view).getImpressionInfo();
                        }
                    }
                    // Placeholder built from empty strings, used for children that are not
                    // ImpressionProvider or lie past the item count.
                    return new ImpressionInfo("", "");
                }
            }

            // Decides whether a child at a given position counts as seen.
            final class ImpressibleChecker extends Lambda implements Function2 {
                ImpressibleChecker() {
                    super(2);
                }

                @Override
                public Object invoke(Object position, Object view) {
                    return invoke(((Number) position).intValue(), (View) view);
                }

                public final boolean invoke(int i, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    boolean z = false;
                    if (view instanceof ImpressionProvider) {
                        RecyclerView.Adapter adapter = ResultGoodsVendorGroupView.this.getAdapter();
                        int itemCount;
                        if (adapter != null) {
                            itemCount = adapter.getItemCount();
                        } else {
                            itemCount = -1;
                        }
                        if (i > itemCount) {
                            return false;
                        }
                        // The first position counts as seen without any visibility measurement.
                        if (i == 0) {
                            return true;
                        }
                        // Any other position counts only when ExposureUtils.isViewVisible passes
                        // with a 0.8 threshold argument; children that are not ImpressionProvider
                        // stay false.
                        z = ExposureUtils.isViewVisible(view, 0.8F, false);
                    }
                    return z;
                }
            }

            // Runs when the tracker reports an exposure, and lets the child report its own
            // impression.
            final class ImpressionTrigger extends Lambda implements Function2 {
                ImpressionTrigger() {
                    super(2);
                }

                @Override
                public Object invoke(Object position, Object view) {
                    invoke(((Number) position).intValue(), (View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(int i, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    RecyclerView.Adapter adapter = ResultGoodsVendorGroupView.this.getAdapter();
                    int itemCount;
                    if (adapter != null) {
                        itemCount = adapter.getItemCount();
                    } else {
                        itemCount = -1;
                    }
                    // Uses the same range and type tests as the key provider, so only
                    // ImpressionProvider children within the item count report.
                    if (i <= itemCount && view instanceof ImpressionProvider) {
                        ((ImpressionProvider) view).reportImpression();
                    }
                }
            }
        });
    }

    // Each bind replaces the adapter with a new one built from the banner's vendors; the position
    // argument i is not used.
    @Override
    public void bindData(VendorList vendorBanner, int i) {
        Intrinsics.checkParameterIsNotNull(vendorBanner, "banner");
        List vendors = vendorBanner.getVendors();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        setAdapter(new ResultGoodsVendorBannerAdapter(vendors, context, this.presenter));
    }
}
