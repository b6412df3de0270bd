/*
 * Empty marker type passed to AdViewModelImpl's constructor.
 */
package app.ad.tracker;

public interface AdView {
}
