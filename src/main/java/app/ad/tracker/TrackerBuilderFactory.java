/*
 * Supplies a TrackEventBuilder for a given view; AdTrackerPresenter calls it once per event.
 */
package app.ad.tracker;

import android.view.View;

import app.track.event.model.TrackEventBuilder;

public interface TrackerBuilderFactory {

    TrackEventBuilder buildTracker(View view);
}
