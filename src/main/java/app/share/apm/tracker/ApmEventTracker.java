package app.share.apm.tracker;

import app.core.apm.track.TrackEvent;

/** TrackEvent under the name the search trace callers build it with. */
public class ApmEventTracker extends TrackEvent {
}
