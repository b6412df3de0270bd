/*
 * Writes injected values straight into ImageSearchController's public fields.
 * DaggerImageSearchComponent.injectController calls the four static setters after it injects the
 * presenter. The setters do no checking themselves; the component rejects null values before
 * calling them.
 */
package imagesearch.page;

import lanbevio.search.model.AnchorInfo;
import app.search.imagesearch.ImageSearchSession;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;

public final class ImageSearchControllerInjector implements MembersInjector<ImageSearchController> {
    public static void setActivity(ImageSearchController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void setAdapter(ImageSearchController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setRepo(ImageSearchController instance, ImageSearchSession repo) {
        instance.repo = repo;
    }

    public static void setAnchorObservable(ImageSearchController instance, PublishSubject<AnchorInfo> anchorObservable) {
        instance.anchorObservable = anchorObservable;
    }

    // Members are assigned through the static setters above.
    @Override
    public void injectMembers(ImageSearchController instance) {
    }
}
