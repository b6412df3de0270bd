/*
 * Sends tracking events for the poi page. Each track method makes a fresh TrackEventBuilder,
 * usually passes it through withCommonParams for the page id and search note type, attaches
 * position, note, click-source or ad-target blocks (mostly the small Function1 classes of this
 * package) and calls track(). Values from PoiData are read inside those blocks, whenever the
 * builder runs them. bindImpression wires an ExposureTracker to a RecyclerView so that exposed
 * rows become impression events through the same track methods. trackPageStart and trackPageEnd
 * share isPageViewing, canStartPageView and pageStartTime, so an end event is sent only after an
 * unmatched start.
 */
package poi.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureTracker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import poi.model.PoiDetail;
import poi.model.PoiFilterTag;
import app.core.search.pages.poi.entities.SurroundSite;
import poi.model.QuestionInfo;
import poi.model.ReserveInfo;
import poi.model.SiteFilterTag;

import search.brandzone.track.SearchTracker;

import app.track.event.model.TrackEventBuilder;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.PageBuilder;
import app.track.event.model.PageLoadType;
import app.track.event.model.PageType;
import app.track.event.model.PositionBuilder;
import app.track.event.model.SearchTargetBuilder;

public final class PoiTracker {
    /**
     * Null until bindImpression finds a MultiTypeAdapter; each later successful bind replaces it,
     * and resetImpression and release act only on the tracker held here.
     */
    public ExposureTracker<Object> exposureTracker;
    // Set while a page view is being timed, cleared when the page end is reported.
    public boolean isPageViewing;
    /**
     * True from construction and after each page end; trackPageStart runs only while it is true,
     * so repeated starts keep the first start time.
     */
    public boolean canStartPageView;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at the last accepted start;
     * trackPageEnd subtracts it from the current time.
     */
    public long pageStartTime;
    /**
     * Source of the page id, poi type, point id, note start position and the selected note and
     * site tags that the event blocks read.
     */
    public final PoiData dataHelper;

    public PoiTracker(PoiData dataHelper) {
        // Throws on a null helper, so every event block can read dataHelper without its own null
        // check.
        Intrinsics.checkParameterIsNotNull(dataHelper, "dataHelper");
        this.dataHelper = dataHelper;
        canStartPageView = true;
    }

    public final PoiData getDataHelper() {
        return dataHelper;
    }

    // Adds the page and search target shared by every event of this page.
    public final TrackEventBuilder withCommonParams(TrackEventBuilder builder) {
        // Sets the page id and the tag_poi_page instance; the id is read when the builder runs the
        // block, not when the block is made.
        final class PageParams extends Lambda implements Function1 {
            public PageParams() {
                super(1);
            }

            /**
             * Untyped Function1 entry point: casts its argument to PageBuilder, applies the typed
             * invoke and returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                invoke((PageBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageId(PoiTracker.this.getDataHelper().getPageId());
                receiver.setPageInstance(PageType.tag_poi_page);
            }
        }
        builder.withPage(new PageParams());
        final class SearchTargetParams extends Lambda<Unit> implements Function1<SearchTargetBuilder, Unit> {
            public SearchTargetParams() {
                super(1);
            }

            public final void applyParams(SearchTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Maps the poi type's string value through SearchTracker.toNoteType into the
                // search target's note type.
                receiver.setNoteType(SearchTracker.INSTANCE.toNoteType(PoiTracker.this.getDataHelper().getPoiType().getValueStr()));
            }

            @Override
            public Unit invoke(SearchTargetBuilder receiver) {
                applyParams(receiver);
                return Unit.INSTANCE;
            }
        }
        builder.withSearchTarget(new SearchTargetParams());
        // Returns the same builder it received, so callers may ignore the result, as every track
        // method here does.
        return builder;
    }

    /**
     * Reports a submitted score: the score goes in as a decimal-string display index, so 4 becomes
     * "4", with a tag_score target_submit_success action.
     */
    public final void trackScoreClick(int score) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withPosition(new SetDisplayIndex(score));
        builder.withAdTarget(TrackSubmitSuccess.INSTANCE);
        builder.track();
    }

    /**
     * The index is zero-based here; SetIndex sends index + 1, so the first child scene goes out as
     * position 1.
     */
    public final void trackChildScene(int index, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(new TrackScenicSpot(isImpression));
        builder.withPosition(new SetIndex(index));
        builder.track();
    }

    /**
     * Does nothing when view is null or its adapter is not a MultiTypeAdapter; in that case any
     * earlier tracker stays in place.
     */
    public final void bindImpression(RecyclerView view) {
        RecyclerView.Adapter adapter;
        if (view != null) {
            adapter = view.getAdapter();
        } else {
            adapter = null;
        }
        // Clearing a non-matching adapter lets the cast below yield null instead of throwing
        // ClassCastException.
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            ExposureTracker tracker = new ExposureTracker(view);
            tracker.setDelay(200L);
            // VisibilityCheck decides whether an item view counts as seen; it ignores the
            // position.
            tracker.setVisibleChecker(VisibilityCheck.INSTANCE);
            // Keys come from ItemKeyProvider, which reads this adapter's item list each time a key
            // is asked for.
            tracker.setKeyProvider(new ItemKeyProvider(multiTypeAdapter));
            final class OnItemExposed extends Lambda implements Function2 {
                public OnItemExposed() {
                    super(2);
                }

                @Override
                public Object invoke(Object position, Object itemView) {
                    invoke(((Number) position).intValue(), (View) itemView);
                    return Unit.INSTANCE;
                }

                /**
                 * Maps the exposed row's data to impression events. A PoiDetail row sends two
                 * events, basic info and navigation. Rows of any other type, or a position past
                 * the list end where getOrNull gives null, send nothing.
                 */
                public final void invoke(int position, View itemView) {
                    Intrinsics.checkParameterIsNotNull(itemView, "<anonymous parameter 1>");
                    Object data = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position);
                    if (data instanceof PoiDetail) {
                        PoiTracker.this.trackBasicInfo(true);
                        PoiTracker.this.trackNavigation(true);
                        return;
                    }
                    if (data instanceof QuestionInfo) {
                        PoiTracker.this.trackQuestion(true);
                        return;
                    }
                    if (data instanceof SearchNoteItem) {
                        // The raw adapter position is passed on; trackNoteAction turns it into a
                        // position counted from the first note row.
                        PoiTracker.this.trackNoteAction((SearchNoteItem) data, position, ActionType.impression);
                        return;
                    }
                    if (data instanceof ReserveInfo) {
                        PoiTracker.this.trackReserve(true);
                    }
                }
            }
            tracker.setOnExposure(new OnItemExposed());
            // The new tracker is stored before bind() is called, so release and resetImpression
            // reach it afterwards.
            this.exposureTracker = tracker;
            ExposureTracker<Object> current = this.exposureTracker;
            if (current != null) {
                current.bind();
            }
        }
    }

    /**
     * Sends a note event with the given action; bindImpression uses it for impressions, and other
     * actions can be passed. The position block reads the selected note tag when the builder runs
     * it.
     */
    public final void trackNoteAction(SearchNoteItem item, final int position, ActionType actionType) {
        Intrinsics.checkParameterIsNotNull(item, "data");
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        final class NotePositionParams extends Lambda implements Function1 {
            public NotePositionParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PositionBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PositionBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Position counts one-based from the first note row: with notes starting at
                // adapter position 5, a row at 7 is sent as 7 - 5 + 1 = 3.
                receiver.setPosition(position - PoiTracker.this.getDataHelper().getNoteStartPosition() + 1);
                // getSelectedNoteTag() gives a pair whose first part must be a PoiFilterTag and
                // second a Number, or the casts throw; the tag's zero-based index is sent plus
                // one, so 0 becomes 1.
                receiver.setId(((PoiFilterTag) PoiTracker.this.getDataHelper().getSelectedNoteTag().getFirst()).getId());
                receiver.setIndex(((Number) PoiTracker.this.getDataHelper().getSelectedNoteTag().getSecond()).intValue() + 1);
                receiver.setName(((PoiFilterTag) PoiTracker.this.getDataHelper().getSelectedNoteTag().getFirst()).getName());
            }
        }
        builder.withPosition(new NotePositionParams());
        builder.withNoteTarget(new TrackNoteItem(item));
        builder.withAdTarget(new TrackNote(actionType));
        builder.track();
    }

    /**
     * Sends a recommended-dish event; the dish id and name travel in the ad-track block, and
     * isImpression picks impression over click.
     */
    public final void trackRecommendDish(PoiRestaurantRecommendDishItem item, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTrack(new TrackDish(item));
        builder.withAdTarget(new TrackRecommendation(isImpression));
        builder.track();
    }

    /**
     * Sends a filter tag click with id, index and name as the click source; unlike the position
     * blocks, the index is passed on unchanged, with no one added.
     */
    public final void trackFilterTag(String id, int index, String name) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withClickSource(new TrackItemDetail(id, index, name));
        builder.withAdTarget(TrackChannelTab.INSTANCE);
        builder.track();
    }

    /**
     * Navigation event toward the map page target; bindImpression calls it with true when the
     * PoiDetail row is exposed.
     */
    public final void trackNavigation(boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(new TrackMapPage(isImpression));
        builder.track();
    }

    /**
     * A second search-target block follows the common one, setting the note type again and adding
     * the surrounding site's id; the position comes from the selected site tag, with its index
     * made one-based.
     */
    public final void trackSurroundSite(boolean isImpression, final SurroundSite item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        final class HotelSearchTargetParams extends Lambda<Unit> implements Function1<SearchTargetBuilder, Unit> {
            public HotelSearchTargetParams() {
                super(1);
            }

            public final void applyParams(SearchTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setNoteType(SearchTracker.INSTANCE.toNoteType(PoiTracker.this.getDataHelper().getPoiType().getValueStr()));
                receiver.setId(item.getId());
            }

            @Override
            public Unit invoke(SearchTargetBuilder receiver) {
                applyParams(receiver);
                return Unit.INSTANCE;
            }
        }
        builder.withSearchTarget(new HotelSearchTargetParams());
        final class HotelTagPosition extends Lambda implements Function1 {
            public HotelTagPosition() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PositionBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PositionBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // getSelectedSiteTag() must give a SiteFilterTag first and a Number second, or the
                // casts throw.
                receiver.setId(((SiteFilterTag) PoiTracker.this.getDataHelper().getSelectedSiteTag().getFirst()).getId());
                receiver.setIndex(((Number) PoiTracker.this.getDataHelper().getSelectedSiteTag().getSecond()).intValue() + 1);
                receiver.setName(((SiteFilterTag) PoiTracker.this.getDataHelper().getSelectedSiteTag().getFirst()).getName());
            }
        }
        builder.withPosition(new HotelTagPosition());
        builder.withAdTarget(new TrackPoi(isImpression));
        builder.track();
    }

    // Starts timing the page view unless one is already running.
    public final void trackPageStart() {
        // Accepts a start only when no timed view is open: a second call before trackPageEnd
        // leaves pageStartTime at the first call's value.
        if (canStartPageView) {
            isPageViewing = true;
            canStartPageView = false;
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * The value is sent as a string in the position name, so 2 becomes "2", with a goto_page
     * action on the note compose target.
     */
    public final void trackPostNote(int value) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withPosition(new SetIdValue(value));
        builder.withAdTarget(TrackGotoPage.INSTANCE);
        builder.track();
    }

    /**
     * Zero-based room index; SetPosition sends index + 1, so room 0 is position 1.
     */
    public final void trackRoom(int index, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(new TrackHotelLayout(isImpression));
        builder.withPosition(new SetPosition(index));
        builder.track();
    }

    /**
     * Basic info event: true gives an impression and false gives popup_show, as TrackExtraInfo
     * decides.
     */
    public final void trackBasicInfo(boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(new TrackExtraInfo(isImpression));
        builder.track();
    }

    public final void trackTelephoneCall() {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(TrackPhoneCall.INSTANCE);
        builder.track();
    }

    public final void trackQuestion(boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(new TrackQuestion(isImpression));
        builder.track();
    }

    public final void trackChat() {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(TrackMessage.INSTANCE);
        builder.track();
    }

    public final void trackReserve(boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(new TrackBookingButton(isImpression));
        builder.track();
    }

    /**
     * Records a click to the all-note page, with only the selected note tag's id as the position.
     */
    public final void trackReload() {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        final class NoteTagPosition extends Lambda implements Function1 {
            public NoteTagPosition() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PositionBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PositionBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setId(((PoiFilterTag) PoiTracker.this.getDataHelper().getSelectedNoteTag().getFirst()).getId());
            }
        }
        builder.withPosition(new NoteTagPosition());
        builder.withAdTarget(TrackAllNotePage.INSTANCE);
        builder.track();
    }

    /**
     * Records an unfold of the poi target, with the selected site tag's id, one-based index and
     * name.
     */
    public final void trackLinkClick() {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        final class SiteTagPosition extends Lambda implements Function1 {
            public SiteTagPosition() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PositionBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PositionBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setId(((SiteFilterTag) PoiTracker.this.getDataHelper().getSelectedSiteTag().getFirst()).getId());
                receiver.setIndex(((Number) PoiTracker.this.getDataHelper().getSelectedSiteTag().getSecond()).intValue() + 1);
                receiver.setName(((SiteFilterTag) PoiTracker.this.getDataHelper().getSelectedSiteTag().getFirst()).getName());
            }
        }
        builder.withPosition(new SiteTagPosition());
        builder.withAdTarget(TrackPoiUnfold.INSTANCE);
        builder.track();
    }

    // Reports the page end with the time spent since onPageStart.
    public final void trackPageEnd() {
        // Without an open start nothing is sent, so a second end call, or an end with no start,
        // does nothing; clearing the flags first lets the next trackPageStart run.
        if (isPageViewing) {
            isPageViewing = false;
            canStartPageView = true;
            // No withCommonParams here: the page block below sets the page id and instance itself
            // and adds a duration, and no search target is attached.
            TrackEventBuilder builder = new TrackEventBuilder();
            final class PageDurationParams extends Lambda implements Function1 {
                public PageDurationParams() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((PageBuilder) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(PageBuilder receiver) {
                    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                    receiver.setPageInstance(PageType.tag_poi_page);
                    receiver.setPageId(PoiTracker.this.getDataHelper().getPageId());
                    // Duration is the current time minus the stored start, taken when the builder
                    // runs this block: a start at 1000 and an end at 4500 gives 3500, narrowed to
                    // int.
                    receiver.setDurationMs((int) (System.currentTimeMillis() - PoiTracker.this.pageStartTime));
                }
            }
            builder.withPage(new PageDurationParams());
            builder.withAdTarget(TrackPageEnd.INSTANCE);
            builder.track();
        }
    }

    /**
     * Sends a pageview with the point id and normal-jump load type; it leaves the start and end
     * flags alone, so it is sent independently of page timing.
     */
    public final void trackPageView() {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        final class PageViewParams extends Lambda implements Function1 {
            public PageViewParams() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((AdTargetBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setAction(ActionType.pageview);
                receiver.setPointId(PoiTracker.this.getDataHelper().getPointId());
                receiver.setPageLoadType(PageLoadType.PAGE_LOAD_TYPE_NORMAL_JUMP);
            }
        }
        builder.withAdTarget(new PageViewParams());
        builder.track();
    }

    /**
     * Records opening the score entry as a tag_score target_unfold, separate from
     * trackScoreClick's submit success.
     */
    public final void trackScoreEntryClick() {
        TrackEventBuilder builder = new TrackEventBuilder();
        withCommonParams(builder);
        builder.withAdTarget(TrackTagScore.INSTANCE);
        builder.track();
    }

    /** Lets rows seen before count again: the bound exposure tracker forgets what it reported. */
    public final void resetImpression() {
        // Unbinds and rebinds the tracker from the last successful bindImpression; with none
        // stored it does nothing.
        if (exposureTracker != null) {
            exposureTracker.unbind();
            exposureTracker.bind();
        }
    }

    /**
     * Unbinds without clearing the field, so a later resetImpression would bind the same tracker
     * again.
     */
    public final void release() {
        ExposureTracker<Object> current = this.exposureTracker;
        if (current != null) {
            current.unbind();
        }
    }
}
