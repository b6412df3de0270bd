/*
 * Writes each dependency of a PoiHeadImageController straight into its matching field, one static
 * setter per field; a setter stores the reference it is given, null included, and a later call
 * replaces it.
 */
package lanbevio.poi.preview;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import poi.preview.headpicture.PoiHeadPictureTracker;
import poi.preview.headpicture.PoiPreviewPresenter;

/** Field injection for PoiHeadImageController, as DaggerPoiPreviewComponent calls it. */
public final class PoiHeadImageInjector {
    /**
     * A private constructor, so the class is used only through its static setters.
     */
    private PoiHeadImageInjector() {
    }

    public static void setActivity(PoiHeadImageController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void setModel(PoiHeadImageController instance, PoiPreviewPresenter model) {
        instance.model = model;
    }

    public static void setTrackHelper(PoiHeadImageController instance, PoiHeadPictureTracker trackHelper) {
        instance.trackHelper = trackHelper;
    }

    public static void setAdapter(PoiHeadImageController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }
}
