/*
 * Sends analytics events for the similar-items popup, all stamped with the goodsId set through
 * setGoodsId. Each track method builds a fresh TrackEventBuilder, attaches a page callback and a
 * target callback from this package, and calls track(). The sort event also gets a position
 * callback. trackTarget builds on buildListPageTracker and uses the spv_list_page page, while the
 * sort, show and hide events use spv_page.
 */
package app.lanbevio.sku.similar;

import app.track.event.model.TrackEventBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import app.track.event.model.TargetType;

public final class SkuTrackHelper {
    /**
     * This is read by each page callback when it is invoked, not when the callback is created.
     * Events therefore carry whatever setGoodsId last stored, or the empty default if it was never
     * called.
     */
    public String goodsId = "";

    // Tracker bound to the list page of the current goods.
    public final TrackEventBuilder buildListPageTracker() {
        // The builder is returned without calling track(), so callers can add a target first, as
        // trackTarget does.
        TrackEventBuilder builder = new TrackEventBuilder();
        final class ListPageConfig extends Lambda implements Function1 {
            public ListPageConfig() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEventBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // This reads the helper's current goodsId through the enclosing instance, so later
                // setGoodsId calls affect builders that have not yet run this callback.
                receiver.setInstanceId(SkuTrackHelper.this.goodsId);
                receiver.setPageInstance(PageType.spv_list_page);
            }
        }
        builder.withPage(new ListPageConfig());
        return builder;
    }

    public final void trackSort(String sort) {
        Intrinsics.checkParameterIsNotNull(sort, "sort");
        TrackEventBuilder builder = new TrackEventBuilder();
        // The sort string is captured by value in SortTracker, unlike goodsId, which is read
        // later.
        builder.withPosition(new SortTracker(sort));
        final class SortPageConfig extends Lambda implements Function1 {
            public SortPageConfig() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEventBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageInstance(PageType.spv_page);
                receiver.setInstanceId(SkuTrackHelper.this.goodsId);
            }
        }
        builder.withPage(new SortPageConfig());
        // The sort event's target is always the channel tab with the goto_channel_tab action,
        // whatever sort is passed.
        builder.withTarget(ChannelTabTracker.INSTANCE);
        builder.track();
    }

    public final void trackTarget(TargetType target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // This starts from the list page builder and adds a click action on the caller's target.
        TrackEventBuilder builder = this.buildListPageTracker();
        builder.withTarget(new TargetClickTracker(target));
        builder.track();
    }

    public final void trackPopupHide() {
        TrackEventBuilder builder = new TrackEventBuilder();
        final class HidePageConfig extends Lambda implements Function1 {
            public HidePageConfig() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEventBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageInstance(PageType.spv_page);
                receiver.setInstanceId(SkuTrackHelper.this.goodsId);
            }
        }
        builder.withPage(new HidePageConfig());
        // The page is spv_page, while PopupHideTracker sets the spv_list_page target.
        builder.withTarget(PopupHideTracker.INSTANCE);
        builder.track();
    }

    public final void setGoodsId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Null ids are rejected, so goodsId can only become non-null strings.
        this.goodsId = id;
    }

    public final void trackPopupShow() {
        TrackEventBuilder builder = new TrackEventBuilder();
        final class ShowPageConfig extends Lambda implements Function1 {
            public ShowPageConfig() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEventBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageInstance(PageType.spv_page);
                receiver.setInstanceId(SkuTrackHelper.this.goodsId);
            }
        }
        builder.withPage(new ShowPageConfig());
        // This pairs the spv_page page with the popup_show action on the spv_list_page target, the
        // same page as trackPopupHide.
        builder.withTarget(PopupShowTracker.INSTANCE);
        builder.track();
    }
}
