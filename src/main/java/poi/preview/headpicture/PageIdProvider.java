/*
 * Supplies the page id that PoiHeadPictureTracker puts on its tracking events.
 */
package poi.preview.headpicture;

public interface PageIdProvider {
    String getPageId();
}
