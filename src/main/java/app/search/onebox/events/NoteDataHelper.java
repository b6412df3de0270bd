/*
 * Builds tracking events for the onebox on the search result notes page, with one method per user
 * action. Each log method creates a new TrackEventBuilder and attaches section fillers, which are
 * the config classes of this package or inline lambdas. Except for logEasterEgg, each method adds
 * the shared search context through applyCommonInfo, and every method ends with
 * goodsEventBuilder(). Page sections take their session id from the wrapped NoteDataProvider,
 * while the common section takes it from SessionManager.
 */
package app.search.onebox.events;

import java.util.ArrayList;

import lanbevio.search.core.SessionManager;
import lanbevio.search.model.OneBoxItem;
import app.track.event.model.TrackEventBuilder;
import kotlin.Unit;
import kotlin.text.StringsKt;
import search.brandzone.track.SearchTracker;
import search.brandzone.track.TrackBuilder;
import search.result.convert.NoteDataProvider;

import app.track.event.model.ActionType;
import app.track.event.model.PageType;
import app.track.event.model.TagType;

public final class NoteDataHelper {
    /**
     * Supplies the search id, trace params, filter info, note id, keyword and page session id that
     * the lambdas below read.
     */
    public final NoteDataProvider dataHelper;

    public NoteDataHelper(NoteDataProvider dataHelper) {
        this.dataHelper = dataHelper;
    }

    // Adds the search context shared by the onebox events
    public final TrackEventBuilder applyCommonInfo(TrackEventBuilder builder) {
        // The trace id is derived from the track params by TrackBuilder.Converter.toNoteSort, and
        // the source comes from the filter info.
        builder.withCommonEvent(common -> {
            common.setSearchId(dataHelper.getSearchId());
            common.setTraceId(TrackBuilder.Converter.toNoteSort(dataHelper.getTrackParams()));
            common.setSessionId(SessionManager.getSessionId());
            common.setSource(SearchTracker.toSearchWordFrom(dataHelper.getFilterInfo()));
            // The note ids list always holds a single entry, the current note id.
            ArrayList<String> noteIds = new ArrayList<>();
            noteIds.add(dataHelper.getNoteId());
            common.setNoteIds(noteIds);
            // A blank keyword such as "  " is not written, so the keyword field is set only for
            // real text.
            if (!StringsKt.isBlank(dataHelper.getKeyword())) {
                common.setKeyword(dataHelper.getKeyword());
            }
            return Unit.INSTANCE;
        });
        // Returns the same builder for chaining, although every caller in this class ignores the
        // result.
        return builder;
    }

    /**
     * Maps a tag id to a tag type. SPV and POI are prefix matches, BRAND, EVENT and BRAND_PAGE
     * must match exactly, and everything else becomes DEFAULT_11. A null tagId throws
     * NullPointerException at the first check.
     */
    public final TagType resolveTagType(String tagId) {
        // The prefix checks run first, so an id starting with the SPV id never reaches the
        // exact-match branches.
        if (tagId.startsWith(GiftResource.SPV.getId())) {
            return TagType.TAG_TYPE_SPV;
        }
        if (tagId.startsWith(GiftResource.POI.getId())) {
            return TagType.tag_poi;
        }
        if (tagId.equals(GiftResource.BRAND.getId())) {
            return TagType.tag_brand;
        }
        if (tagId.equals(GiftResource.EVENT.getId())) {
            return TagType.tag_carnival;
        }
        // The brand page id also resolves to tag_poi, the same type as POI-prefixed ids.
        if (tagId.equals(GiftResource.BRAND_PAGE.getId())) {
            return TagType.tag_poi;
        }
        return TagType.DEFAULT_11;
    }

    /**
     * Logs a follow_api event. For "brand_user" the id goes to the verified-user section, and for
     * any other type it goes to the user section.
     */
    public final void logFollow(String type, String userId) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new BrandingFollowApiConfig(type));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.withVerifiedUser(new BrandUserFollowTargetConfig(type, userId));
        builder.withUser(new NonBrandUserFollowTargetConfig(type, userId));
        // Called last in every log method, after all sections are attached.
        builder.goodsEventBuilder();
    }

    /**
     * Logs a mall goods impression or click with the goods id and both prices; a price that cannot
     * be parsed is recorded as 0.0.
     */
    public final void logGoodsImpression(String goodsId, String goodsOriginPrice, String goodsNewPrice, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new MallGoodsImpressionConfig(isImpression));
        builder.withAdTrack(new GoodsPriceConfig(goodsId, goodsOriginPrice, goodsNewPrice));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.goodsEventBuilder();
    }

    /**
     * Logs follow when isFollow is true and unfollow_attempt when it is false, splitting the id by
     * brand and non-brand type as logFollow does.
     */
    public final void logFollowToggle(String type, String userId, boolean isFollow) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new BrandingFollowConfig(type, isFollow));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.withVerifiedUser(new BrandUserFollowIdConfig(type, userId));
        builder.withUser(new NonBrandUserFollowIdConfig(type, userId));
        builder.goodsEventBuilder();
    }

    /**
     * Unlike the other methods, it skips applyCommonInfo and sets only the search id and session
     * id, so this event carries no trace id, source, note ids or keyword.
     */
    public final void logEasterEgg(String easterEggId, ActionType easterEggAction) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withAdDetail(new EasterEggConfig(easterEggId));
        builder.withPage(page -> {
            page.setPageType(PageType.search_result_notes);
            page.setSessionId(dataHelper.getSessionId());
            return Unit.INSTANCE;
        });
        builder.withCommonEvent(common -> {
            common.setSearchId(dataHelper.getSearchId());
            common.setSessionId(SessionManager.getSessionId());
            return Unit.INSTANCE;
        });
        builder.withEvent(new AdsTargetConfig(easterEggAction));
        builder.goodsEventBuilder();
    }

    /**
     * Logs a tag impression or click whose tag target is the branding page tag with the given id.
     */
    public final void logTagBrandingImpression(String tagId, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new TagImpressionConfig(isImpression));
        builder.withTagTarget(new TagBrandingPageConfig(tagId));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.goodsEventBuilder();
    }

    /**
     * Logs a click on a onebox item. The item's track type drives the tag type and the position
     * tag id, while the item's own id becomes the tag target id.
     */
    public final void logOneboxClick(OneBoxItem data) {
        String trackType = data.getTrackType();
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new ArMakeupClickConfig(data));
        builder.withTagTarget(tagTarget -> {
            tagTarget.setId(data.getId());
            // For example, a track type starting with the POI resource id resolves to tag_poi
            // here, and the same prefix makes TagIdFilter copy it into the position section.
            tagTarget.setTagType(resolveTagType(trackType));
            return Unit.INSTANCE;
        });
        builder.withPosition(new TagIdFilter(trackType));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        // The ad-track id is set only for AR items with a non-empty action, which matches the
        // ar_makeup_target type chosen above.
        builder.withAdTrack(new ArTargetIdConfig(data));
        applyCommonInfo(builder);
        builder.goodsEventBuilder();
    }

    /**
     * Logs an unfollow_api event, and NonBrandUserImpressionConfig applies the same rule, anything
     * but "brand_user", for the user section.
     */
    public final void logUnfollow(String type, String userId) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new BrandingUnfollowApiConfig(type));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.withVerifiedUser(new BrandUserUnfollowConfig(type, userId));
        builder.withUser(new NonBrandUserImpressionConfig(type, userId));
        builder.goodsEventBuilder();
    }

    /**
     * Logs unfollow_cancel when isCancel is true and unfollow_confirm when it is false.
     */
    public final void logUnfollowToggle(String type, String userId, boolean isCancel) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new BrandingUnfollowConfig(type, isCancel));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.withVerifiedUser(new BrandUserUnfollowToggleConfig(type, userId));
        builder.withUser(new NonBrandUserUnfollowConfig(type, userId));
        builder.goodsEventBuilder();
    }

    /**
     * Logs a tag impression or click whose tag target is a movie tag with the given id.
     */
    public final void logTagMovieImpression(String id, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new TagImpressionFlagConfig(isImpression));
        builder.withTagTarget(new TagMovieConfig(id));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.goodsEventBuilder();
    }

    /**
     * Logs a brand or user impression, or a click when isImpression is false, and splits the id by
     * type as the follow methods do.
     */
    public final void logBrandingImpression(String type, String userId, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new BrandingImpressionConfig(type, isImpression));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.withVerifiedUser(new BrandUserImpressionConfig(type, userId));
        builder.withUser(new NonBrandUserImpressionTargetConfig(type, userId));
        builder.goodsEventBuilder();
    }

    /**
     * Logs a mall vendor impression or click, writing the vendor id as the user id of the
     * user-id-track section.
     */
    public final void logMallVendorImpression(String id, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(new MallVendorImpressionConfig(isImpression));
        builder.withUserIdTrack(new IdConfig(id));
        builder.withPage(page -> {
            page.setSessionId(dataHelper.getSessionId());
            page.setPageType(PageType.search_result_notes);
            return Unit.INSTANCE;
        });
        applyCommonInfo(builder);
        builder.goodsEventBuilder();
    }
}
