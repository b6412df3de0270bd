/*
 * Records tracking events for an image search started from a note. Each public tracking method
 * builds a TrackEventBuilder, gives it one small setter function for each section (index, note,
 * goods, page, search target and event), and then calls track(). startSearchByImage stores a new
 * session id, the file id and the start time in static fields. The page and search-target setters
 * read these fields when they run, and endNoteTrack clears the session and file ids, so the other
 * methods rely on startSearchByImage having run first.
 */
package app.search.track;

import com.lorvodex.entities.NoteItemBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.track.event.model.ActionType;
import app.track.event.model.NoteType;
import search.helpers.SearchUtils;
import lanbevio.search.model.GoodsItem;
import app.track.event.model.TrackEventBuilder;

public final class SearchTracker {
    /**
     * Wall-clock time of the latest startSearchByImage, used by SearchImageTimeSetter for the page
     * time. It is 0 until a search starts and endNoteTrack does not reset it.
     */
    public static long startTimeMillis = 0;

    /**
     * Id of the current search session, shared by every page setter; it is empty before the first
     * search and after endNoteTrack.
     */
    @NotNull
    public static String sessionId = "";

    /**
     * File id of the current search, read by the long-press setters that are shared through
     * INSTANCE; it is empty before the first search and after endNoteTrack.
     */
    @NotNull
    public static String fileId = "";

    /**
     * Passed to the static accessors; every accessor except noteTypeOf ignores it.
     */
    public static final SearchTracker INSTANCE = new SearchTracker();

    // Static accessors used by the tracking lambdas.
    public static final String getFileId(SearchTracker tracker) {
        return fileId;
    }

    /**
     * Unlike the other accessors, this calls an instance method, so the tracker must not be null.
     */
    public static final NoteType noteTypeOf(SearchTracker tracker, String type) {
        return tracker.toNoteType(type);
    }

    public static final String getSessionId(SearchTracker tracker) {
        return sessionId;
    }

    public static final long getStartTimeMillis(SearchTracker tracker) {
        return startTimeMillis;
    }

    /**
     * Maps a raw note type to a NoteType: "multi" gives long_note, "normal" gives short_note and
     * "video" gives video_note. The match is exact and case-sensitive, so "Video" gives
     * UNRECOGNIZED.
     */
    @NotNull
    public final NoteType toNoteType(@Nullable String type) {
        if (type != null) {
            // Switches on the hash first and then confirms with equals, because another string
            // with the same hash must not match.
            switch (type.hashCode()) {
                case 104256825: {
                    if (type.equals("multi")) {
                        return NoteType.long_note;
                    }
                    break;
                }
                case -1039745817: {
                    if (type.equals("normal")) {
                        return NoteType.short_note;
                    }
                    break;
                }
                case 112202875: {
                    if (type.equals("video")) {
                        return NoteType.video_note;
                    }
                    break;
                }
            }
        }
        return NoteType.UNRECOGNIZED;
    }

    /**
     * Builds one event with the note's id as the origin id, the current session and file ids, and
     * the search action on the search_image_target.
     */
    public final void trackNoteEvent(@NotNull NoteItemBean noteItem) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withNote(new NoteIdSetter(noteItem));
        builder.withPage(SearchImageSessionSetter.INSTANCE);
        builder.withSearchTarget(LongPressNoteSetter.INSTANCE);
        builder.withEvent(SearchTargetSetter.INSTANCE);
        builder.track();
    }

    /**
     * Starts a search: this records the state and sends a pageview event. It must run before the
     * other tracking methods so that their setters read this search's ids.
     */
    public final void startSearchByImage(@NotNull NoteItemBean noteItem, @NotNull String fileId) {
        // Remember the search state for the events that follow.
        sessionId = SearchUtils.INSTANCE.generateId();
        // The qualifier is needed because the parameter has the same name as the static field.
        SearchTracker.fileId = fileId;
        startTimeMillis = System.currentTimeMillis();

        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withNote(new NoteIdStartSetter(noteItem));
        builder.withPage(SearchImageSetter.INSTANCE);
        // Uses the argument directly; it holds the same value just stored in the field.
        builder.withSearchTarget(new LongPressFileSetter(fileId));
        builder.withEvent(PageViewSetter.INSTANCE);
        builder.track();
    }

    /**
     * Sends one event for a result note. It records the position shifted up by one, the note's id,
     * type and author, the origin note id and the caller's action.
     */
    public final void trackNoteAction(@NotNull String originNoteId, int position, @NotNull NoteItemBean noteItem, @NotNull ActionType normalizedAction) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withIndex(new ExposurePositionSetter(position));
        builder.withNote(new NoteOriginSetter(noteItem, originNoteId));
        builder.withPage(SearchImageExposureSetter.INSTANCE);
        builder.withSearchTarget(LongPressDetailSetter.INSTANCE);
        builder.withEvent(new NoteTargetSetter(normalizedAction));
        builder.track();
    }

    /**
     * Sends one event for a goods result. It records the position shifted up by one, the goods id
     * and the origin note id, with impression or click chosen by isImpression.
     */
    public final void trackGoodsAction(@NotNull String originNoteId, int position, @NotNull GoodsItem goodsItem, boolean isImpression) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withIndex(new ClickPositionSetter(position));
        builder.withMallGoods(new GoodsIdSetter(goodsItem));
        builder.withNote(new OriginIdSetter(originNoteId));
        builder.withPage(SearchImageResultSetter.INSTANCE);
        builder.withSearchTarget(LongPressFromNoteSetter.INSTANCE);
        builder.withEvent(new ImpressionTypeSetter(isImpression));
        builder.track();
    }

    /**
     * Sends a page_end event for the search, with the elapsed page time, and then ends the
     * session.
     */
    public final void endNoteTrack(@NotNull NoteItemBean noteItem) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withNote(new NoteIdTagSetter(noteItem));
        builder.withPage(SearchImageTimeSetter.INSTANCE);
        builder.withSearchTarget(LongPressTargetSetter.INSTANCE);
        builder.withEvent(PageEndSetter.INSTANCE);
        builder.track();

        // This reset follows track(), so the setters used above still read this search's ids.
        // startTimeMillis is kept until the next startSearchByImage overwrites it.
        sessionId = "";
        fileId = "";
    }
}
