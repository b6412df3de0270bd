package search.result.convert;

import lanbevio.search.model.SearchEntryType;
import search.result.page.SearchSortType;

/**
 * Search context for one note; note that getTrackParams yields a SearchSortType.
 */
public interface NoteDataProvider {
    SearchEntryType getFilterInfo();

    String getKeyword();

    String getNoteId();

    int getPosition();

    String getReferPage();

    String getSearchId();

    String getSessionId();

    SearchSortType getTrackParams();
}
