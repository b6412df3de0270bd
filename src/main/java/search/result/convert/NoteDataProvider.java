package search.result.convert;

import lanbevio.search.model.SearchActionType;
import search.result.page.SearchSortType;

/**
 * Search context for one note; note that getTrackParams yields a SearchSortType.
 */
public interface NoteDataProvider {
    SearchActionType getFilterInfo();

    String getKeyword();

    String getNoteId();

    int getPosition();

    String getReferPage();

    String getSearchId();

    String getSessionId();

    SearchSortType getTrackParams();

    /** The note type the results are filtered to ("video", "normal"), or "" for all. */
    String getNoteType();

    /** The id of this result page instance (one per opened page). */
    String getPageId();
}
