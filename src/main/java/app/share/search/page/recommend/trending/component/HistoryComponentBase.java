/*
 * Empty interface with no members to implement.
 */
package app.share.search.page.recommend.trending.component;

public interface HistoryComponentBase {
}
