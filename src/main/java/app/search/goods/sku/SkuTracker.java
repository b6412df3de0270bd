/*
 * Sends the analytics events of the sku search result page. Every track method except trackStart
 * builds a fresh TrackEventBuilder, fills its page, target and common parts through callbacks that
 * read keyword, filters, sort type, source and search id from dataHelper, and ends with track().
 * Each one picks the page type from dataHelper.isPurchaseable(). trackStart and trackPageEnd share
 * pageStarted, readyToStart and startTime, so each page end reports the time since the start that
 * opened it. attachToRecyclerView wires an exposure tracker that turns visible goods rows into
 * impression events, and detachRecyclerView stops it.
 */
package app.search.goods.sku;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lanbevio.search.core.SessionManager;
import lanbevio.search.model.SearchGoodsItem;

import exposure.ExposureTracker;
import app.track.event.model.TrackEventBuilder;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.AdTrackBuilder;
import app.track.event.model.CommonEventBuilder;
import app.track.event.model.NoteTargetBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import app.track.event.model.PositionBuilder;
import app.track.event.model.TargetType;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import search.brandzone.track.SearchTracker;
import search.brandzone.track.ExtraParamHelper;
import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkuTracker {

    /**
     * This holds the search state read by every event. The builder callbacks read it anew each
     * time rather than caching values here.
     */
    public final SkuSearchParams dataHelper;

    /**
     * True between a trackStart that took effect and the next trackPageEnd; while it is false,
     * trackPageEnd sends nothing.
     */
    public boolean pageStarted;
    /**
     * Starts true, is cleared by trackStart and is set again by trackPageEnd, so repeated
     * trackStart calls before a page end keep the first startTime.
     */
    public boolean readyToStart;
    /**
     * Wall-clock milliseconds of the last effective trackStart; page-end durations are measured
     * from it.
     */
    public long startTime;

    /**
     * Set only when attachToRecyclerView finds a MultiTypeAdapter, and stays null otherwise.
     */
    public ExposureTracker<Object> exposureHelper;

    public SkuTracker(SkuSearchParams dataHelper) {
        this.dataHelper = dataHelper;
        // Lets the first trackStart through.
        this.readyToStart = true;
    }

    public final void trackStart() {
        // Logged on every call, including calls that the check below ignores.
        ErrorReporter.logMessage("result_sku_start_time");

        // only the first call after a page end starts a new timing
        if (!readyToStart) return;

        pageStarted = true;
        readyToStart = false;
        startTime = System.currentTimeMillis();
        ErrorReporter.logMessage("result_sku_start_time_success_" + startTime);
    }

    public final void trackPageEnd() {
        // Without an earlier trackStart there is no start time, so no page-end event is sent.
        if (!pageStarted) return;

        // Both flags are reset before sending, so a second trackPageEnd without a new trackStart
        // is ignored and the next trackStart can begin a new timing.
        pageStarted = false;
        readyToStart = true;
        ErrorReporter.logMessage("result_sku_page_end");

        // Purchasable searches report on the onebox spvs page and send only session and keyword.
        // Other searches use the result spvs page and also send searchWordFrom, extra params and
        // the search id.
        if (dataHelper.isPurchaseable()) {
            final TrackEventBuilder event = new TrackEventBuilder();
            event.page(new Function1<PageEventBuilder, Unit>() {
                @Override
                public Unit invoke(PageEventBuilder builder) {
                    builder.setPageType(PageType.search_onebox_spvs_page);
                    builder.setFilters(dataHelper.getFilters());
                    // Milliseconds since trackStart, narrowed to int: a start of 1000 and a
                    // current time of 3500 give 2500. A gap above Integer.MAX_VALUE ms wraps when
                    // cast.
                    builder.setDuration((int) (System.currentTimeMillis() - startTime));
                    return Unit.INSTANCE;
                }
            });
            event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
                @Override
                public Unit invoke(CommonEventBuilder builder) {
                    builder.setSessionId(SessionManager.getSessionId());
                    builder.setKeyword(dataHelper.getKeyword());
                    return Unit.INSTANCE;
                }
            });
            // Uses the same page_end action as the other branch; only the page type and the common
            // fields differ.
            event.target(PageEndAction.INSTANCE);
            event.track();
        } else {
            final TrackEventBuilder event = new TrackEventBuilder();
            event.target(PageEndFallbackAction.INSTANCE);
            event.page(new Function1<PageEventBuilder, Unit>() {
                @Override
                public Unit invoke(PageEventBuilder builder) {
                    builder.setPageType(PageType.search_result_spvs);
                    builder.setFilters(dataHelper.getFilters());
                    builder.setDuration((int) (System.currentTimeMillis() - startTime));
                    return Unit.INSTANCE;
                }
            });
            event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
                @Override
                public Unit invoke(CommonEventBuilder builder) {
                    builder.setKeyword(dataHelper.getKeyword());
                    // searchWordFrom is derived by SearchTracker from the sort type dataHelper
                    // currently holds.
                    builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                    builder.setSessionId(SessionManager.getSessionId());
                    // Extra params are built from the search source.
                    builder.setExtraParams(ExtraParamHelper.build(dataHelper.getSource()));
                    // The search words are a one-element list holding the search id.
                    builder.setSearchWords(CollectionsKt.listOf(dataHelper.getSearchId()));
                    return Unit.INSTANCE;
                }
            });
            event.track();
        }
    }

    public final void trackPageView() {
        // Unlike the start and end pair, page views are not gated by any state, so each call sends
        // an event.
        ErrorReporter.logMessage("result_sku_page_view");

        // The same purchasable split as trackPageEnd, but without a duration.
        if (dataHelper.isPurchaseable()) {
            final TrackEventBuilder event = new TrackEventBuilder();
            event.page(new Function1<PageEventBuilder, Unit>() {
                @Override
                public Unit invoke(PageEventBuilder builder) {
                    builder.setPageType(PageType.search_onebox_spvs_page);
                    builder.setFilters(dataHelper.getFilters());
                    return Unit.INSTANCE;
                }
            });
            event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
                @Override
                public Unit invoke(CommonEventBuilder builder) {
                    builder.setSessionId(SessionManager.getSessionId());
                    builder.setKeyword(dataHelper.getKeyword());
                    return Unit.INSTANCE;
                }
            });
            event.target(PageViewAction.INSTANCE);
            event.track();
        } else {
            final TrackEventBuilder event = new TrackEventBuilder();
            event.target(PageViewFallbackAction.INSTANCE);
            event.page(new Function1<PageEventBuilder, Unit>() {
                @Override
                public Unit invoke(PageEventBuilder builder) {
                    builder.setPageType(PageType.search_result_spvs);
                    builder.setFilters(dataHelper.getFilters());
                    return Unit.INSTANCE;
                }
            });
            event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
                @Override
                public Unit invoke(CommonEventBuilder builder) {
                    builder.setKeyword(dataHelper.getKeyword());
                    builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                    builder.setSessionId(SessionManager.getSessionId());
                    builder.setExtraParams(ExtraParamHelper.build(dataHelper.getSource()));
                    builder.setSearchWords(CollectionsKt.listOf(dataHelper.getSearchId()));
                    return Unit.INSTANCE;
                }
            });
            event.track();
        }
    }

    /**
     * Reports a filter interaction with the caller's action. The search words hold one JSON string
     * built from the selected tag groups and the free-shipping and CC flags, not the search id.
     */
    public final void trackFilterAction(final ActionType action, final List<ResultSkuFilterTagGroup> tagGroups, final boolean isFreeShipping, final boolean isCC) {
        final TrackEventBuilder event = new TrackEventBuilder();
        event.page(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder builder) {
                // The page type follows purchasability, as in the page events.
                builder.setPageType(dataHelper.isPurchaseable() ? PageType.search_onebox_spvs_page : PageType.search_result_spvs);
                builder.setFilters(dataHelper.getFilters());
                return Unit.INSTANCE;
            }
        });
        // FilterActionAction also sets the spvs result target type.
        event.target(new FilterActionAction(action));
        event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder builder) {
                builder.setKeyword(dataHelper.getKeyword());
                builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                builder.setSessionId(SessionManager.getSessionId());
                builder.setExtraParams(ExtraParamHelper.build(dataHelper.getSource()));
                builder.setSearchWords(CollectionsKt.listOf(SkuFilterJsonKt.buildSkuFilterJson(tagGroups, isFreeShipping, isCC)));
                return Unit.INSTANCE;
            }
        });
        event.track();
    }

    /**
     * Reports a sort change. The extra params are built from the new sortType, while
     * searchWordFrom reads whatever sort type dataHelper holds at the time of the call.
     */
    public final void trackSortChange(final String sortType) {
        final TrackEventBuilder event = new TrackEventBuilder();
        event.page(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder builder) {
                builder.setPageType(dataHelper.isPurchaseable() ? PageType.search_onebox_spvs_page : PageType.search_result_spvs);
                builder.setFilters(dataHelper.getFilters());
                return Unit.INSTANCE;
            }
        });
        // SortTypeAction turns sortType into a price-ascending, price-descending or ai resort
        // action.
        event.target(new SortTypeAction(sortType));
        event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder builder) {
                builder.setKeyword(dataHelper.getKeyword());
                builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                builder.setSessionId(SessionManager.getSessionId());
                builder.setExtraParams(ExtraParamHelper.build(sortType));
                builder.setSearchWords(CollectionsKt.listOf(dataHelper.getSearchId()));
                return Unit.INSTANCE;
            }
        });
        event.track();
    }

    /**
     * Reports one goods card as shown (impression true) or clicked (impression false) at the given
     * position.
     */
    public final void trackItemImpression(final SearchGoodsItem data, final int position, final boolean impression) {
        final TrackEventBuilder event = new TrackEventBuilder();
        event.page(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder builder) {
                builder.setPageType(dataHelper.isPurchaseable() ? PageType.search_onebox_spvs_page : PageType.search_result_spvs);
                builder.setFilters(dataHelper.getFilters());
                return Unit.INSTANCE;
            }
        });
        // Target type spv; the flag picks the impression or click action.
        event.target(new ImpressionAction(impression));
        event.position(new Function1<PositionBuilder, Unit>() {
            @Override
            public Unit invoke(PositionBuilder builder) {
                // position is the adapter position, and the list opens with the sort bar's row
                // (SkuFilterStore.skuItems), so it is the item's 1-based place among the goods: the
                // first goods at position 1 reports 1.
                builder.setPosition(position);
                return Unit.INSTANCE;
            }
        });
        event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder builder) {
                builder.setKeyword(dataHelper.getKeyword());
                builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                builder.setSessionId(SessionManager.getSessionId());
                builder.setExtraParams(ExtraParamHelper.build(dataHelper.getSource()));
                builder.setSearchWords(CollectionsKt.listOf(dataHelper.getSearchId()));
                return Unit.INSTANCE;
            }
        });
        // Purchasable results attach the id as an ad item id and other results as a note id; the
        // same data.getId() feeds both.
        if (dataHelper.isPurchaseable()) {
            event.adTrack(new Function1<AdTrackBuilder, Unit>() {
                @Override
                public Unit invoke(AdTrackBuilder builder) {
                    builder.setItemId(data.getId());
                    return Unit.INSTANCE;
                }
            });
        } else {
            event.noteTarget(new Function1<NoteTargetBuilder, Unit>() {
                @Override
                public Unit invoke(NoteTargetBuilder builder) {
                    builder.setNoteId(data.getId());
                    return Unit.INSTANCE;
                }
            });
        }
        event.track();
    }

    /**
     * Reports a re-search after the rank changed, with the usual common fields.
     */
    public final void trackRankUpdate() {
        final TrackEventBuilder event = new TrackEventBuilder();
        event.page(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder builder) {
                builder.setPageType(dataHelper.isPurchaseable() ? PageType.search_onebox_spvs_page : PageType.search_result_spvs);
                builder.setFilters(dataHelper.getFilters());
                return Unit.INSTANCE;
            }
        });
        event.target(RankUpdateAction.INSTANCE);
        event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder builder) {
                builder.setKeyword(dataHelper.getKeyword());
                builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                builder.setSessionId(SessionManager.getSessionId());
                builder.setExtraParams(ExtraParamHelper.build(dataHelper.getSource()));
                builder.setSearchWords(CollectionsKt.listOf(dataHelper.getSearchId()));
                return Unit.INSTANCE;
            }
        });
        event.track();
    }

    /**
     * Reports a re-search after the filters changed. The target is built inline because the target
     * type is set only for purchasable searches and left untouched otherwise.
     */
    public final void trackFilterUpdate() {
        final TrackEventBuilder event = new TrackEventBuilder();
        event.page(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder builder) {
                builder.setPageType(dataHelper.isPurchaseable() ? PageType.search_onebox_spvs_page : PageType.search_result_spvs);
                builder.setFilters(dataHelper.getFilters());
                return Unit.INSTANCE;
            }
        });
        event.target(new Function1<AdTargetBuilder, Unit>() {
            @Override
            public Unit invoke(AdTargetBuilder builder) {
                builder.setAction(ActionType.search_by_update_filter);
                if (dataHelper.isPurchaseable()) {
                    builder.setTargetType(TargetType.search_result_spvs_target);
                }
                return Unit.INSTANCE;
            }
        });
        event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder builder) {
                builder.setKeyword(dataHelper.getKeyword());
                builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                builder.setSessionId(SessionManager.getSessionId());
                builder.setExtraParams(ExtraParamHelper.build(dataHelper.getSource()));
                builder.setSearchWords(CollectionsKt.listOf(dataHelper.getSearchId()));
                return Unit.INSTANCE;
            }
        });
        event.track();
    }

    /**
     * Reports a screenshot together with the storage permission status that
     * StoragePermissionAction reads from the activity.
     */
    public final void trackScreenshot(XhsActivity activity) {
        final TrackEventBuilder event = new TrackEventBuilder();
        event.page(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder builder) {
                builder.setFilters(dataHelper.getFilters());
                builder.setPageType(dataHelper.isPurchaseable() ? PageType.search_onebox_spvs_page : PageType.search_result_spvs);
                return Unit.INSTANCE;
            }
        });
        event.goodsClick(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder builder) {
                builder.setKeyword(dataHelper.getKeyword());
                builder.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                builder.setSessionId(SessionManager.getSessionId());
                builder.setExtraParams(ExtraParamHelper.build(dataHelper.getSource()));
                builder.setSearchWords(CollectionsKt.listOf(dataHelper.getSearchId()));
                return Unit.INSTANCE;
            }
        });
        event.target(TakeScreenshotAction.INSTANCE);
        event.permission(new StoragePermissionAction(activity));
        event.track();
    }

    public final void attachToRecyclerView(final RecyclerView recyclerView) {
        // A null view, or an adapter that is not a MultiTypeAdapter, attaches nothing and leaves
        // exposureHelper unchanged.
        final MultiTypeAdapter multiAdapter = recyclerView != null && recyclerView.getAdapter() instanceof MultiTypeAdapter ? (MultiTypeAdapter) recyclerView.getAdapter() : null;
        if (multiAdapter != null) {
            final ExposureTracker tracker = new ExposureTracker(recyclerView);
            tracker.setDelay(200);
            // Rows at or past the adapter's item count never count as visible.
            tracker.setVisibilityCheck(new ItemVisibilityPredicate(multiAdapter));
            // exposure key: current filters followed by the item id
            tracker.setKeyProvider(new Function2<Integer, View, String>() {
                @Override
                public String invoke(Integer position, View view) {
                    // Out-of-range positions, negative ones included, get an empty key. Because
                    // the filters lead the key, the same item gets a different key once the
                    // filters change.
                    if (position >= 0 && multiAdapter.getItems().size() > position) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(dataHelper.getFilters());
                        Object data = multiAdapter.getItems().get(position);
                        // Rows that are not goods, such as the sort bar, use their Class's
                        // toString, so all rows of one class share a key under the same filters.
                        builder.append(data instanceof SearchGoodsItem ? ((SearchGoodsItem) data).getId() : data.getClass().toString());
                        return builder.toString();
                    }
                    return "";
                }
            });
            tracker.setOnExposure(new Function2<Integer, View, Unit>() {
                @Override
                public Unit invoke(Integer position, View view) {
                    // Positions past the end are skipped. Only SearchGoodsItem rows are reported,
                    // always as impressions, with their adapter position.
                    if (position >= multiAdapter.getItems().size()) return Unit.INSTANCE;
                    Object data = multiAdapter.getItems().get(position);
                    if (data instanceof SearchGoodsItem) {
                        trackItemImpression((SearchGoodsItem) data, position, true);
                    }
                    return Unit.INSTANCE;
                }
            });
            // Kept so that detachRecyclerView can stop it; start() runs right after the wiring.
            this.exposureHelper = tracker;
            ExposureTracker<Object> helper = exposureHelper;
            if (helper != null) {
                helper.start();
            }
        }
    }

    /**
     * Stops the tracker from the last successful attach and does nothing if none was attached. The
     * reference is not cleared.
     */
    public final void detachRecyclerView() {
        ExposureTracker<Object> helper = exposureHelper;
        if (helper != null) {
            helper.stop();
        }
    }

}
