/*
 * Writes each injected value straight into the controller's public field. ImageSearchComponentImpl
 * calls all three while injecting, and a controller field stays null until its setter here runs.
 */
package l.f0.g.m.c.j.imagesearch;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.search.imagesearch.ImageSearchSession;
import dagger.MembersInjector;

public final class ImageSearchMembersInjector {
    public static void injectActivity(ImageSearchController controller, XhsActivity activity) {
        controller.activity = activity;
    }

    public static void injectOriginalNoteId(ImageSearchController controller, String originalNoteId) {
        controller.originalNoteId = originalNoteId;
    }

    public static void injectRepo(ImageSearchController controller, ImageSearchSession repo) {
        controller.repo = repo;
    }

}
