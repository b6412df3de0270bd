/*
 * Supplies the page title that ChildSceneExposureTracker puts on its tracking events.
 */
package poi.childscene.presenter;

public interface ChildSceneTitleSource {
    String getTitle();
}
