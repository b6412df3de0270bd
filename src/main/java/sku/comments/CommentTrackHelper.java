/*
 * Builds and sends analytics events for a product comment page: page view, page leave with time
 * spent, comment and filter-tag impressions or clicks, and filter-tag sort taps. Every event
 * except page leave starts from createTracker, which attaches a page section with sourceId and the
 * page type. Callers then add the small Function1 builders of this package and call track().
 * sourceId and startTime are shared fields that the page builders read when they run, so
 * setSourceId and resetStartTime come before the events that use them. bindExposure connects a
 * RecyclerView to an ExposureTracker, which reports visible comments and filter tags through
 * trackComment and trackFilterTag.
 */
package sku.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import exposure.ExposureTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.TrackEventBuilder;

import app.track.event.model.PageEvent;
import app.track.event.model.PageType;

public final class CommentTrackHelper {

    /**
     * Stays null until bindExposure finds a MultiTypeAdapter; stopExposure stops whatever tracker
     * is stored here.
     */
    public ExposureTracker<Object> exposureHelper;

    /**
     * Epoch milliseconds set by resetStartTime, which trackPageLeave subtracts from the current
     * time. It is 0 until resetStartTime runs, so without that call the duration is measured from
     * the epoch.
     */
    public long startTime;

    /**
     * Instance id placed on every page section this class builds; setSourceId replaces it.
     */
    public String sourceId = "";

    public final void resetStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    public final void trackFilterTag(final int position, final SkuCommentFilterTag tag, final boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        TrackEventBuilder createTracker = createTracker();
        // The tag index is passed as the position, and FilterTagTrack adds 1 to it.
        createTracker.withPosition(new FilterTagTrack(tag, position)); // 打点 target = { 评论关键词筛选标签 }
        createTracker.withAdTarget(new KeywordFilterTrack(isImpression));
        createTracker.track();
    }

    public final void trackComment(final int position, final SkuCommentInfo skuCommentInfo, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(skuCommentInfo, "comment");
        // Each comment event gets position, note, user and ad-target sections, and all of them are
        // sent by the single track() call below.
        TrackEventBuilder createTracker = createTracker();
        createTracker.withPosition(new CommentPositionTrack(position));// 打点 target = { 评论笔记 } positionIndex 评论笔记顺序 noteId 评论关联笔记id authorUserId 评论关联笔记作者id
        createTracker.withNote(new CommentCidTrack(skuCommentInfo));
        createTracker.withUser(new CommentAuthorTrack(skuCommentInfo));
        createTracker.withAdTarget(new CommentImpressionTrack(isImpression));
        createTracker.track();
    }

    /**
     * Reports a tap on a filter tag as a re-sort. Unlike trackFilterTag, it sends no position
     * section, only the target and the action that FilterTagSortTrack picks from the tag id.
     */
    public final void trackFilterTagClick(final SkuCommentFilterTag skuCommentFilterTag) {
        Intrinsics.checkParameterIsNotNull(skuCommentFilterTag, "tag");
        TrackEventBuilder createTracker = createTracker();
        createTracker.withAdTarget(new FilterTagSortTrack(skuCommentFilterTag));
        createTracker.track();
    }

    public final void setSourceId(final String str) {
        Intrinsics.checkParameterIsNotNull(str, "id");
        this.sourceId = str;
    }

    public final void trackPageLeave() {
        // Uses its own builder instead of createTracker because its page section also carries the
        // duration.
        TrackEventBuilder trackBuilder = new TrackEventBuilder();
        final class PageLeaveTrack extends Lambda implements Function1 {
            public PageLeaveTrack() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((PageEvent.Builder) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setInstanceId(CommentTrackHelper.this.sourceId);
                pageEventBuilder.setPageType(PageType.spv_comment_extra_page);
                // Elapsed milliseconds since resetStartTime, narrowed to int; a startTime set 4500
                // ms ago gives a duration of 4500.
                pageEventBuilder.setDuration((int) (System.currentTimeMillis() - CommentTrackHelper.this.startTime));
            }
        }
        trackBuilder.withPage(new PageLeaveTrack());
        trackBuilder.withAdTarget(PageEndTrack.INSTANCE);
        trackBuilder.track();
    }

    /**
     * Returns a builder that has not been sent, with only the page section set; callers add their
     * own sections and must call track() themselves.
     */
    public final TrackEventBuilder createTracker() {
        TrackEventBuilder trackBuilder = new TrackEventBuilder();
        final class PageInfoTrack extends Lambda implements Function1 {
            public PageInfoTrack() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((PageEvent.Builder) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setInstanceId(CommentTrackHelper.this.sourceId);
                pageEventBuilder.setPageType(PageType.spv_comment_extra_page);
            }
        }
        trackBuilder.withPage(new PageInfoTrack());
        return trackBuilder;
    }

    public final void trackPageView() {
        TrackEventBuilder createTracker = createTracker();
        createTracker.withAdTarget(PageViewTrack.INSTANCE);
        createTracker.track();
    }

    /**
     * Does nothing while no tracker has been bound.
     */
    public final void stopExposure() {
        ExposureTracker exposureTracker = this.exposureHelper;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
    }

    public final void bindExposure(RecyclerView recyclerView) {
        // A null RecyclerView, or one whose adapter is not a MultiTypeAdapter, leaves tracking
        // unbound and exposureHelper unchanged.
        Object adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        final MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter2 != null) {
            ExposureTracker exposureTracker = new ExposureTracker(recyclerView);// 创建曝光跟踪者
            exposureTracker.setDelay(200L);// 设置时间
            exposureTracker.setVisibilityCheck(new ExposureVisibilityCheck(multiTypeAdapter2));// 展现监测
            exposureTracker.setIdProvider(new ExposureCommentIdProvider(multiTypeAdapter2));//结果输出
            final class ExposureCallback extends Lambda implements Function2 {
                public ExposureCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke(((Number) obj).intValue(), (View) obj2);
                    return Unit.INSTANCE;
                }

                /**
                 * Comments are tracked as impressions at their raw adapter index, so rows before
                 * them count. If a filter row sits at index 0, the first comment at index 1 is
                 * reported as position 2.
                 */
                public final void invoke(int position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    // Skips positions that are no longer in the adapter's item list.
                    if (position >= multiTypeAdapter2.getItems().size()) {
                        return;
                    }
                    Object item = multiTypeAdapter2.getItems().get(position);
                    if (item instanceof SkuCommentInfo) {
                        CommentTrackHelper.this.trackComment(position, (SkuCommentInfo) item, true);
                        return;
                    }
                    if (item instanceof SkuCommentFilter) {
                        // A filter row reports all its keyword tags at once, using each tag's
                        // index in the list as its position. Tags are numbered 1, 2, 3 within the
                        // row wherever the row sits, and an empty list reports nothing.
                        List keywords = ((SkuCommentFilter) item).getKeywords();
                        if (keywords.isEmpty()) {
                            keywords = null;
                        }
                        if (keywords != null) {
                            for (int i = 0; i < keywords.size(); i++) {
                                SkuCommentFilterTag tag = (SkuCommentFilterTag) keywords.get(i);
                                CommentTrackHelper.this.trackFilterTag(i, tag, true);
                            }
                        }
                    }
                }
            }
            exposureTracker.setOnExposure(new ExposureCallback());
            // Stored before start so that stopExposure can reach this tracker.
            this.exposureHelper = exposureTracker;
            ExposureTracker exposureTracker2 = this.exposureHelper;
            if (exposureTracker2 != null) {
                exposureTracker2.start();
            }
        }
    }
}
