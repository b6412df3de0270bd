/*
 * A one-method callback: the pager calls it with true or false as the current page changes.
 */
package lib.app.search.page.result.widgets.pages;

/**
 * A page of a search pager that is told when it becomes, or stops being, the page on screen.
 */
public interface ResultPageView {
    void notifyVisibleChanged(boolean visible);
}
