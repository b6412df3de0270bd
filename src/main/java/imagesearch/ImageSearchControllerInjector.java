/*
 * Sets the controller's injectable fields one at a time. ImageSearchComponent.injectController
 * calls these static setters with its cached values, so each controller field refers to the same
 * instance the component exposes.
 */
package imagesearch;

import app.search.imagesearch.ImageSearchSession;
import lanbevio.search.model.AnchorInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;

public final class ImageSearchControllerInjector
        implements MembersInjector<ImageSearchController> {
    @Override
    public void injectMembers(ImageSearchController instance) {
        // the component sets the members through the static methods below
    }

    public static void injectActivity(ImageSearchController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void injectImageSearchRepo(ImageSearchController instance, ImageSearchSession imageSearchRepo) {
        instance.imageSearchRepo = imageSearchRepo;
    }

    /**
     * The subject stored here is the one getNoteObservable returns, which links the controller and
     * the page.
     */
    public static void injectAnchorSubject(ImageSearchController instance, PublishSubject<AnchorInfo> selectAnchorChangeObservable) {
        instance.selectAnchorChangeObservable = selectAnchorChangeObservable;
    }

}
