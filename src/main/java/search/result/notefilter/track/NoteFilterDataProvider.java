/*
 * Supplies the search id, sort type, keyword, action info and source that the note filter tracker
 * copies into events.
 */
package search.result.notefilter.track;

import lanbevio.search.model.SearchActionType;

import search.result.page.SearchSortType;

public interface NoteFilterDataProvider {

    String getSearchId();

    SearchSortType getNoteTarget();

    String getSearchKeyword();

    SearchActionType getSearchInfo();

    String getSearchSource();

}
