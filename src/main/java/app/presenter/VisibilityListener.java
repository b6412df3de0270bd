/*
 * Lets a presenter tell its view whether to show a progress indicator.
 */
package app.presenter;

public interface VisibilityListener {
    void setProgressShown(boolean shown);
}
