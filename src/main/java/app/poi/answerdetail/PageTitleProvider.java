/*
 * Supplies the page title that the tracker writes into its events.
 */
package app.poi.answerdetail;

public interface PageTitleProvider {
    String getTitle();
}
