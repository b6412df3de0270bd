/*
 * Sends tracking events for coupons shown in goods search results. trackItemEvent reports a coupon
 * item's impression or click with its 1-based position, and trackCouponEvent reports a
 * coupon-receive success. Each event is built by passing small setter lambdas to a
 * TrackEventBuilder, and the page and common fields are read from the shared TrackDataHelper.
 * bindImpressions attaches an ExposureTracker to a RecyclerView and reports visible coupon items
 * through trackItemEvent. cancelImpressions detaches that tracker, and rebinding unbinds the old
 * tracker first.
 */
package lanbevio.search.result.goods.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.core.SessionManager;
import app.search.goods.CouponInfoV2;
import exposure.ExposureTracker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import search.brandzone.track.SearchTracker;
import app.track.event.model.TrackEventBuilder;
import app.track.event.model.CommonEventBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

/**
 *
 * 负责商品券埋点的辅助工具
 */
public final class CouponTrackHelper {

    /**
     * Supplies the template id, search id and goods bean, which the page and common-event setters
     * read each time an event is built.
     */
    private final TrackDataHelper dataHelper;
    /**
     * Null until bindImpressions first runs. It is replaced on each bind and kept after
     * cancelImpressions, which only unbinds it.
     */
    private ExposureTracker<Object> impressionHelper;

    public CouponTrackHelper(TrackDataHelper dataHelper) {
        Intrinsics.checkParameterIsNotNull(dataHelper, "dataHelper");
        this.dataHelper = dataHelper;
    }

    /**
     * Does nothing if bindImpressions has never run. Otherwise it unbinds the current tracker but
     * leaves it in the field.
     */
    public final void cancelImpressions() {
        ExposureTracker<Object> it = this.impressionHelper;
        if (it != null) {
            it.unbind();
        }

    }

    /**
     * Builds one item event. PositionSetter stores the position 1-based, so position 0 is reported
     * as 1, and ClickTypeSetter uses impression to choose between an impression action and a click
     * action.
     */
    public final void trackItemEvent(int position, String templateId, boolean impression) {
        Intrinsics.checkParameterIsNotNull(templateId, "templateId");
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withPosition(new PositionSetter(position));
        builder.withCouponTarget(new TemplateIdSetter(templateId));
        builder.withPage(new SearchResultPageSetter());
        builder.withCommonEvent(new GoodsClickSetter());
        builder.withAdTarget(new ClickTypeSetter(impression));
        builder.track();
    }

    /**
     * Unbinds any earlier tracker before building its replacement, so the old tracker stops before
     * the new one is bound to this RecyclerView.
     */
    public final void bindImpressions(RecyclerView rv, MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        ExposureTracker<Object> helper = this.impressionHelper;
        if (helper != null) {
            helper.unbind();
        }

        // Exposure requires the delay passed to setDelay and the VisibleRatioFilter check.
        // ItemIdLookup gives each position an id, and ItemImpressionSetter reports it.
        helper = new ExposureTracker(rv);
        helper.setDelay(200L);
        helper.setVisibleChecker(VisibleRatioFilter.INSTANCE);
        helper.setIdProvider(new ItemIdLookup(adapter));
        helper.setOnExposure(new ItemImpressionSetter(adapter));
        // The tracker is stored before bind so that cancelImpressions and the next bindImpressions
        // call can reach it.
        this.impressionHelper = helper;
        helper = this.impressionHelper;
        if (helper != null) {
            helper.bind();
        }

    }

    /**
     * Reports a coupon-receive success. Both ids go into the coupon target, and
     * ReceiveSuccessSetter sets the go_to_receive_success action. Unlike trackItemEvent, it sets
     * no position.
     */
    public final void trackCouponEvent(String couponId, String templateId) {
        Intrinsics.checkParameterIsNotNull(couponId, "couponId");
        Intrinsics.checkParameterIsNotNull(templateId, "templateId");
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withCouponTarget(new CouponIdSetter(templateId, couponId));
        builder.withPage(new CouponPageSetter());
        builder.withCommonEvent(new CouponClickSetter());
        builder.withAdTarget(ReceiveSuccessSetter.INSTANCE);
        builder.track();
    }

    /**
     * Marks the page as the goods search result page and reads the page id from dataHelper's
     * search id when the event is built.
     */
    private final class SearchResultPageSetter extends Lambda implements Function1 {

        SearchResultPageSetter() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            this.invoke((PageEventBuilder) receiver);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEventBuilder pageEventBuilder) {
            Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
            pageEventBuilder.setPageType(PageType.search_result_goods);
            pageEventBuilder.setPageId(dataHelper.getSearchId());
        }
    }

    private final class GoodsClickSetter extends Lambda implements Function1 {

        GoodsClickSetter() {
            super(1);
        }

        public final void invoke(CommonEventBuilder commonEventBuilder) {
            Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
            // The common event's template id comes from dataHelper, separately from the templateId
            // argument that trackItemEvent puts in the coupon target.
            commonEventBuilder.setTemplateId(dataHelper.getTemplateId());
            commonEventBuilder.setEntryType(SearchTracker.toSearchWordFrom(dataHelper.getGoodsBean()));
            commonEventBuilder.setSessionId(SessionManager.getSessionId());
        }

        @Override
        public Object invoke(Object receiver) {
            this.invoke((CommonEventBuilder) receiver);
            return Unit.INSTANCE;
        }
    }

    // Reports an impression for coupon items that become visible
    private final class ItemImpressionSetter extends Lambda implements Function2 {
        private final MultiTypeAdapter adapter;

        ItemImpressionSetter(MultiTypeAdapter adapter) {
            super(2);
            this.adapter = adapter;
        }

        @Override
        public Object invoke(Object position, Object view) {
            this.invoke(((Number) position).intValue(), (View) view);
            return Unit.INSTANCE;
        }

        /**
         * getOrNull yields null for a position outside the adapter's items, and any non-coupon
         * item is skipped. Only CouponInfoV2 rows produce an impression, reported with the
         * coupon's id as the template id.
         */
        public final void invoke(int position, View view) {
            Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
            Object item = CollectionsKt.getOrNull(this.adapter.getItems(), position);
            if (item instanceof CouponInfoV2) {
                CouponTrackHelper.this.trackItemEvent(position, ((CouponInfoV2) item).getId(), true);
            }
        }
    }

    /**
     * Sets the same page fields as SearchResultPageSetter, for trackCouponEvent.
     */
    private final class CouponPageSetter extends Lambda implements Function1 {

        CouponPageSetter() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            this.invoke((PageEventBuilder) receiver);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEventBuilder pageEventBuilder) {
            Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
            pageEventBuilder.setPageType(PageType.search_result_goods);
            pageEventBuilder.setPageId(dataHelper.getSearchId());
        }
    }

    /**
     * Sets the same fields as GoodsClickSetter, for trackCouponEvent.
     */
    private final class CouponClickSetter extends Lambda implements Function1 {

        CouponClickSetter() {
            super(1);
        }

        public final void invoke(CommonEventBuilder commonEventBuilder) {
            Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
            commonEventBuilder.setTemplateId(dataHelper.getTemplateId());
            commonEventBuilder.setEntryType(SearchTracker.toSearchWordFrom(dataHelper.getGoodsBean()));
            commonEventBuilder.setSessionId(SessionManager.getSessionId());
        }

        @Override
        public Object invoke(Object receiver) {
            this.invoke((CommonEventBuilder) receiver);
            return Unit.INSTANCE;
        }
    }

}
