/*
 * Builds and sends tracking events for the SKU page. Each track method starts a TrackEventBuilder,
 * adds the page name from the data source and the spv_page type through applyCommonParams,
 * attaches small filler objects for target, position, note or user fields, and calls track.
 * setupExposure wires an ExposureTracker to a RecyclerView whose adapter is a MultiTypeAdapter,
 * and its callback turns each exposed item into impression events according to the item's type.
 * markPageStart records the time that trackPageEnd subtracts, so it must run first, and
 * stopExposure stops the tracker that setupExposure started.
 */
package lanbevio.sku.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.entities.bean.FilterTag;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import app.track.event.model.TrackEventBuilder;
import search.helpers.RelatedNoteMerger;
import lanbevio.filter.widget.FilterTagItem;
import exposure.ExposureTracker;
import app.core.live.LiveUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import app.track.event.model.PositionBuilder;
import app.track.event.model.ScoreTrackBuilder;
import app.track.event.model.TargetType;

/**
 * SkuTracker 辅助类
 */
public final class SkuTrackHelper {

    /**
     * Source of the page name for every event, and of the offset subtracted from note positions in
     * trackNoteExposure; the constructor checks it is non-null.
     */
    public final SkuDataSource dataHelper;

    public SkuTrackHelper(SkuDataSource dataHelper) {
        Intrinsics.checkParameterIsNotNull(dataHelper, "dataHelper");
        this.dataHelper = dataHelper;
    }

    /**
     * Returns the same builder it was given so calls can chain. The filler sets the page name from
     * dataHelper and the fixed spv_page type.
     */
    public final TrackEventBuilder applyCommonParams(final TrackEventBuilder builder) {
        builder.withPageEvent(new Function1() {
            @Override
            public Object invoke(Object pageEventBuilder) {
                invoke((PageEventBuilder) pageEventBuilder);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setPageName(SkuTrackHelper.this.dataHelper.getName());
                pageEventBuilder.setPageType(PageType.spv_page);
            }
        });
        return builder;
    }

    /**
     * Adds the common page fields plus a TargetImpressionParams target: isImpression true gives an
     * impression action, false gives a click. The caller adds any extra fields and must call track
     * to send the event.
     */
    public final TrackEventBuilder createTracker(TargetType target, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder);
        builder.withAdTarget(new TargetImpressionParams(target, isImpression));
        return builder;
    }

    /**
     * Click variant of createTracker; nothing is sent until the caller calls track.
     */
    public final TrackEventBuilder createClickTracker(TargetType target) {
        return createTracker(target, false);
    }

    /**
     * Impression variant, used by the exposure callback for the list-page, red-heart and score
     * events.
     */
    public final TrackEventBuilder createExposureTracker(TargetType target) {
        return createTracker(target, true);
    }

    /*********   exposure record ***********/
    public ExposureTracker<Object> exposureHelper;

    /**
     * Only a RecyclerView whose adapter is a MultiTypeAdapter gets exposure tracking. A null view
     * or any other adapter leaves exposureHelper unchanged and starts nothing. The id provider and
     * the callback both capture this adapter and read its items by position.
     */
    public final void setupExposure(final RecyclerView recyclerView) {
        RecyclerView.Adapter currentAdapter;
        if (recyclerView != null) {
            currentAdapter = recyclerView.getAdapter();
        } else {
            currentAdapter = null;
        }
        RecyclerView.Adapter candidate = currentAdapter;
        final MultiTypeAdapter adapter;
        // The adapter check reuses currentAdapter, which ends up holding either the
        // MultiTypeAdapter or null.
        if (candidate instanceof MultiTypeAdapter) {
            currentAdapter = candidate;
        } else {
            currentAdapter = null;
        }
        adapter = (MultiTypeAdapter) currentAdapter;
        if (adapter != null) {
            ExposureTracker exposureTracker = new ExposureTracker(recyclerView);
            // The attach duration, visibility checker, id provider and exposure callback are all
            // set before start is called below.
            exposureTracker.setAttachDuration(200L);
            exposureTracker.setVisibleChecker((Function2) ExposureVisibleChecker.INSTANCE);
            // ItemIdResolver builds each position's id from the same adapter items that the
            // callback reads.
            exposureTracker.setIdProvider(new ItemIdResolver(adapter));
            exposureTracker.setOnExposure(new Function2() {
                @Override
                public Object invoke(Object position, Object view) {
                    invoke(((Number) position).intValue(), (View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(int position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    // Looks the item up again by position. A position out of range gives null,
                    // which matches none of the branches, so nothing is sent.
                    Object data = CollectionsKt.getOrNull(adapter.getItems(), position);
                    TrackEventBuilder event;
                    int index;
                    if (data instanceof SkuPageInfoV3) {
                        // getShowAr is unboxed directly, so the item must carry a value here.
                        Boolean ar = ((SkuPageInfoV3) data).getShowAr();
                        if (ar.booleanValue()) {
                            SkuTrackHelper.this.trackArMakeup(true);
                        }

                        // Any non-null goods items value sends one spv_list_page_target
                        // impression.
                        if (((SkuPageInfoV3) data).getGoodsItems() != null) {
                            event = SkuTrackHelper.this.createExposureTracker(TargetType.spv_list_page_target);
                            event.track();
                        }

                        SkuBaseInfo baseInfo = ((SkuPageInfoV3) data).getBaseInfo();
                        if (baseInfo != null) {
                            // index counts only the entries that are present, so positions shift.
                            // With no variants but with vendor info and a brand, the second label
                            // goes at 0 and the third at 1. With all three present they get 0, 1
                            // and 2, which IndexTitleParams reports as positions 1 to 3.
                            index = 0;
                            if (baseInfo.getVariants() != null) {
                                SkuTrackHelper.this.trackParamClick(index, "参数", true);
                                ++index;
                            }

                            if (baseInfo.getVendorInfo() != null) {
                                SkuTrackHelper.this.trackParamClick(index, "价格", true);
                                ++index;
                            }

                            if (baseInfo.getBrand() != null) {
                                // There is no increment after the last entry because nothing
                                // follows it.
                                SkuTrackHelper.this.trackParamClick(index, "品牌", true);
                            }
                        }

                        List videoList = ((SkuPageInfoV3) data).getVideoList();

                        // With zero videos and 1 image nothing is sent; with zero videos and 2
                        // images, or with any video, the more-image impression is sent.
                        if (!videoList.isEmpty() || ((SkuPageInfoV3) data).getImageList().size() > 1) {
                            SkuTrackHelper.this.trackImageIcon();
                        }
                    } else if (data instanceof SkuRedHeartInfo) {
                        // Each red-heart part is checked on its own, so one red-heart item sends
                        // between zero and eight events: rank, score, and up to six keywords.
                        SkuRankInfo rankInfo = ((SkuRedHeartInfo) data).getRankInfo();
                        if (rankInfo != null) {
                            event = SkuTrackHelper.this.createExposureTracker(TargetType.red_heart_list_page_target);
                            event.withAdTrack(new RankInfoIdFiller(rankInfo));
                            event.track();
                        }

                        if (((SkuRedHeartInfo) data).getScoreInfo() != null) {
                            event = SkuTrackHelper.this.createExposureTracker(TargetType.red_heart_research_target);
                            // The score event also carries the page name in its score fields.
                            event.withScoreTrack(new Function1() {
                                @Override
                                public Object invoke(Object builder) {
                                    invoke((ScoreTrackBuilder) builder);
                                    return Unit.INSTANCE;
                                }

                                public final void invoke(ScoreTrackBuilder builder) {
                                    Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                                    builder.setPageName(SkuTrackHelper.this.dataHelper.getName());
                                }
                            });
                            event.track();
                        }

                        SkuCommentFilter commentInfo = ((SkuRedHeartInfo) data).getCommentInfo();
                        if (commentInfo != null) {
                            // getKeywords is used without a null check, so a comment info must
                            // have a keyword list.
                            List keywords = commentInfo.getKeywords();
                            boolean hasEnoughKeywords;
                            if (keywords.size() >= 2) {
                                hasEnoughKeywords = true;
                            } else {
                                hasEnoughKeywords = false;
                            }

                            if (!hasEnoughKeywords) {
                                keywords = null;
                            }

                            // only reported with two or more keywords, and at most the first six
                            if (keywords != null) {
                                // index is reused, first as the count to keep and then as the last
                                // index to visit. With 8 keywords it keeps 6 and stops at 5; with
                                // 3 keywords it keeps 3 and stops at 2.
                                index = Math.min(keywords.size(), 6);
                                List shownKeywords = keywords.subList(0, index);
                                index = shownKeywords.size() - 1;
                                if (index >= 0) {
                                    int keywordIndex = 0;

                                    // Counts keywordIndex from 0 up to the last index inclusive
                                    // and sends one impression per kept keyword; CommentTagParams
                                    // turns index 0 into position 1.
                                    while (true) {
                                        SkuCommentFilterTag tag = (SkuCommentFilterTag) shownKeywords.get(keywordIndex);
                                        SkuTrackHelper.this.trackCommentKeyword(tag, keywordIndex, true);
                                        if (keywordIndex == index) {
                                            break;
                                        }

                                        keywordIndex++;
                                    }
                                }
                            }
                        }
                    } else if (data instanceof FilterTagItem) {
                        // no exposure event for filter items
                    } else if (data instanceof FilterTagListWrapper) {
                        // no exposure event for filter items
                    } else if (data instanceof SearchNoteItem) {
                        // position is the adapter position; trackNoteExposure converts it using
                        // dataHelper.getType.
                        SkuTrackHelper.this.trackNoteExposure((SearchNoteItem) data, position, true);
                        // An author who is live also gets a live-anchor impression carrying the
                        // room id, the note id and the live user id. getUser is read without a
                        // null check.
                        if (LiveUtils.isLive(((SearchNoteItem) data).getUser().getLive())) {
                            SkuTrackHelper.this.trackLiveRoomEntry(((SearchNoteItem) data).getUser().getLive().getRoomId(), ((SearchNoteItem) data).getId(), ((SearchNoteItem) data).getUser().getLive().getUserId());
                        }
                    }

                }
            });
            // Stored in exposureHelper first, so stopExposure can later stop this same tracker.
            this.exposureHelper = exposureTracker;
            ExposureTracker current = this.exposureHelper;
            if (current != null) {
                current.start();
            }

        }
    }

    /**
     * Page view with the common fields and only the pageview action, and no target.
     */
    public final void trackPageView() {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTarget((Function1) PageViewParams.INSTANCE).track();
    }

    /**
     * Sends the raw index as an item-position string with the tag_score submit-success target.
     * Unlike trackTagScore, there is no plus-one shift.
     */
    public final void trackItemPosition(int index) {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withPosition(new IndexStringParams(index)).withAdTarget((Function1) TagScoreSubmitParams.INSTANCE).track();
    }


    /**
     * More-image impression with the common page fields; the exposure callback calls it.
     */
    public final void trackImageIcon() {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTarget((Function1) MoreImageParams.INSTANCE).track();
    }

    /**
     * The position is index minus dataHelper.getType() plus one, so index 5 with getType 3 gives
     * position 3. isExposure picks impression or click for the note target.
     */
    public final void trackNoteExposure(final SearchNoteItem data, final int index, boolean isExposure) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withNoteTrack(new NoteUserParams(data)).withAdTarget(new NoteImpressionParams(isExposure)).withPosition(new Function1() {
            @Override
            public Object invoke(Object positionBuilder) {
                invoke((PositionBuilder) positionBuilder);
                return Unit.INSTANCE;
            }

            public final void invoke(PositionBuilder positionBuilder) {
                Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
                positionBuilder.setPosition(index - SkuTrackHelper.this.dataHelper.getType() + 1);
            }
        }).track();
    }

    /**
     * A position is added only for a null or non-video tag, which are the same tags
     * FilterTagParams gives the filter-word action; a video tag is sent with no position. The
     * builder is kept in a local so the position can be added after applyCommonParams.
     */
    public final void trackFilterTag(FilterTag tag, int index) {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTarget(new FilterTagParams(tag));
        if (tag == null || !RelatedNoteMerger.isVideoTag(tag)) {
            builder.withPosition(new IndexParams(index));
        }

        builder.track();
    }

    // Fills in the default arguments of trackFilterTag for each bit set in the mask
    public static void trackFilterTag$default(SkuTrackHelper helper, FilterTag tag, int index, int mask, Object marker) {
        // Bit 1 clears the tag and bit 2 zeroes the index, so mask 3 sends trackFilterTag(null,
        // 0); marker is not read.
        if ((mask & 1) != 0) {
            tag = (FilterTag) null;
        }

        if ((mask & 2) != 0) {
            index = 0;
        }

        helper.trackFilterTag(tag, index);
    }

    /**
     * Sends a goods_info event whose position is index plus one and whose label is title. The
     * exposure callback passes true for each base-info entry.
     */
    public final void trackParamClick(int index, String title, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withPosition(new IndexTitleParams(index, title)).withAdTarget(new GoodsImpressionParams(isImpression)).track();
    }

    /**
     * Uses the comment_keyword_filter_target target with impression or click from isImpression.
     * The position is index plus one and the label is the tag title.
     */
    public final void trackCommentKeyword(SkuCommentFilterTag tag, int index, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        TrackEventBuilder builder = this.createTracker(TargetType.comment_keyword_filter_target, isImpression);
        builder.withPosition(new CommentTagParams(index, tag)).track();
    }

    /**
     * Red-heart rank click: a red_heart_list_page_target click carrying the rank id taken from
     * info.
     */
    public final void trackRedHeartRank(SkuRankInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        TrackEventBuilder builder = this.createClickTracker(TargetType.red_heart_list_page_target);
        builder.withAdTrack(new RankInfoTrackParams(info)).track();
    }

    /**
     * SortTypeParams maps sortType to a resort action, and an unrecognised value falls back to the
     * AI action.
     */
    public final void trackSortType(String sortType) {
        Intrinsics.checkParameterIsNotNull(sortType, "sortType");
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTarget(new SortTypeParams(sortType)).track();
    }

    /**
     * Live-anchor click: all three ids are checked non-null first. liveId becomes the room id and
     * anchorId the user id.
     */
    public final void trackLiveNote(String liveId, String noteId, String anchorId) {
        Intrinsics.checkParameterIsNotNull(liveId, "liveId");
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        Intrinsics.checkParameterIsNotNull(anchorId, "anchorId");
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withUserTrack(new LiveNoteParams(liveId, anchorId)).withNoteTrack(new NoteIdParams(noteId)).withAdTarget((Function1) LiveAnchorClickParams.INSTANCE).track();
    }

    /**
     * Impression counterpart of trackLiveNote with the same field mapping. The exposure callback
     * calls it for notes whose author is live.
     */
    public final void trackLiveRoomEntry(String liveId, String noteId, String anchorId) {
        Intrinsics.checkParameterIsNotNull(liveId, "liveId");
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        Intrinsics.checkParameterIsNotNull(anchorId, "anchorId");
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withUserTrack(new LiveNoteEntryParams(liveId, anchorId)).withNoteTrack(new NoteIdEntryParams(noteId)).withAdTarget((Function1) LiveAnchorImpressionParams.INSTANCE).track();
    }

    /**
     * SPL event with the id as the SPL id: isExposureInfo true gives an impression, false gives a
     * click. The null check reports the parameter name splId.
     */
    public final void trackSplClick(String id, boolean isExposureInfo) {
        Intrinsics.checkParameterIsNotNull(id, "splId");
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTrack(new SplIdFiller(id)).withAdTarget(new SplImpressionParams(isExposureInfo)).track();
    }

    /**
     * Sends immediately, the same as createClickTracker(target).track().
     */
    public final void trackTarget(TargetType target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        TrackEventBuilder builder = createTracker(target, false);
        builder.track();
    }

    /**
     * isExposureInfo true sends an AR makeup impression, as the exposure callback does; false
     * sends a click.
     */
    public final void trackArMakeup(boolean isExposureInfo) {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTarget(new ArMakeupParams(isExposureInfo)).track();
    }

    /**
     * Must run before trackPageEnd, which subtracts this time from the current clock.
     */
    public final void markPageStart() {
        this.pageStartTime = System.currentTimeMillis();
    }

    /**
     * The position is index plus one, sent with the search-word display target.
     */
    public final void trackTagScore(int index) {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withPosition(new TagIndexParams(index)).withAdTarget( SearchWordDisplayParams.INSTANCE).track();
    }

    /**
     * The label is the raw index as text, sent with the note-compose goto_page target.
     */
    public final void trackTagUnfold(int index) {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withPosition(new IndexLabelParams(index)).withAdTarget(NoteComposeParams.INSTANCE).track();
    }

    /********   page   ***********/
    public long pageStartTime;

    /**
     * Sets the page type and name itself rather than through applyCommonParams, and adds the page
     * duration. The duration is the current time minus pageStartTime, cast to int: a start at 1000
     * and an end at 4500 give 3500. pageStartTime stays 0 until markPageStart runs, so that call
     * must come first.
     */
    public final void trackPageEnd() {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withPageEvent(new Function1() {
            @Override
            public Object invoke(Object pageEventBuilder) {
                invoke((PageEventBuilder) pageEventBuilder);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setPageType(PageType.spv_page);
                pageEventBuilder.setPageName(SkuTrackHelper.this.dataHelper.getName());
                pageEventBuilder.setPageDuration((int)(System.currentTimeMillis() - SkuTrackHelper.this.pageStartTime));
            }
        }).withAdTarget(PageEndParams.INSTANCE).track();
    }

    /**
     * Sends a tag_score unfold event with the common fields and no position.
     */
    public final void trackTagUnfoldClick() {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTarget(TagUnfoldParams.INSTANCE).track();
    }

    /**
     * Sends a share attempt on the spv target with the common page fields.
     */
    public final void trackShare() {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyCommonParams(builder).withAdTarget(ShareParams.INSTANCE).track();
    }

    /**
     * Does nothing when setupExposure never created a tracker.
     */
    public final void stopExposure() {
        ExposureTracker current = this.exposureHelper;
        if (current != null) {
            current.stop();
        }

    }
}
