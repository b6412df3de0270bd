/*
 * Read-only contract with getters for a goods result page's context: filter tag groups, refer
 * page, search and page ids, leading card count, extra parameters and word source.
 */
package app.search.result.track;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import lanbevio.search.model.SearchActionType;

public interface ResultGoodsInfo {

    @NotNull
    List<Object> getFilterTagGroups();

    @NotNull
    String getReferPage();

    @NotNull
    String getSearchId();

    @NotNull
    String getPageId();

    int getLeadingCardCount();

    @NotNull
    String getExtraParams();

    @NotNull
    SearchActionType getWordFrom();

}
