/*
 * Assembles the image-search loading screen. build inflates the layout, creates an empty
 * controller, and puts both, with the activity, into ImageSearchModule, which feeds
 * ImageSearchComponent along with the outer dependency. The returned ImageSearchRouter holds the
 * view, controller and component, and the component's inject fills the controller's fields from
 * the module's factory methods. The module reads the note and image from the activity's intent, so
 * those extras must already be on the intent when the session is first requested.
 */
package imagesearch;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.entities.ImageBean;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;
import app.search.imagesearch.ImageSearchSession;
import lanbevio.search.model.AnchorInfo;
import io.reactivex.subjects.PublishSubject;

final public class ImageSearchBuilder extends BaseBuilder<View, ImageSearchRouter, ImageSearchBuilder.ImageSearchDependency> {

    public ImageSearchBuilder(ImageSearchBuilder.ImageSearchDependency dependency) {
        super(dependency);
    }

    public final ImageSearchRouter build(ViewGroup parentViewGroup, XhsActivity activity) {
        View itemView = createView(parentViewGroup);
        ImageSearchController controller = new ImageSearchController();
        // Both setDependency and setModule must run before build(), which otherwise throws
        // IllegalStateException. A null getDependency() fails in setDependency with
        // NullPointerException.
        ImageSearchBuilder.ImageSearchParentComponent parentComponent = ImageSearchComponent.newBuilder()
                .setDependency(getDependency())
                .setModule(new ImageSearchBuilder.ImageSearchModule(itemView, controller, activity))
                .build();
        return new ImageSearchRouter(itemView, controller, parentComponent);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        // attachToRoot is false, so the view comes back detached and the parent only supplies
        // layout parameters.
        return inflater.inflate(R.layout.lanbevio_image_search_loading_layout, parentViewGroup, false);
    }

    public interface ImageSearchDependency {

    }

    public static final class ImageSearchModule extends ViewRouter<View, ImageSearchController> {
        public final XhsActivity activity;

        public ImageSearchModule(View view, ImageSearchController controller, XhsActivity activity) {
            super(view, controller);
            this.activity = activity;
        }

        public final ImageSearchBottomSheetHolder presenter() {
            return new ImageSearchBottomSheetHolder(getView());
        }

        public final XhsActivity activity() {
            return activity;
        }

        public final ImageSearchSession createRepo() {
            // extras of another type fall back to empty beans
            Parcelable noteItemExtra = activity.getIntent().getParcelableExtra("noteItem");
            // getParcelableExtra yields null when the key is absent, and instanceof is false for
            // null, so a missing extra also falls back to an empty bean. For example, an intent
            // with a NoteItemBean under noteItem but no image gives a session with that note and a
            // new ImageBean.
            NoteItemBean noteItemBean = noteItemExtra instanceof NoteItemBean ? (NoteItemBean) noteItemExtra : null;
            if (noteItemBean == null) noteItemBean = new NoteItemBean();
            Parcelable imageExtra = activity.getIntent().getParcelableExtra("image");
            ImageBean imageInfo = imageExtra instanceof ImageBean ? (ImageBean) imageExtra : null;
            if (imageInfo == null) imageInfo = new ImageBean();
            return new ImageSearchSession(noteItemBean, imageInfo);
        }

        public final PublishSubject<AnchorInfo> createAnchorSubject() {
            PublishSubject<AnchorInfo> create = PublishSubject.create();
            return create;
        }
    }

    /**
     * Extends the page builder's dependency, so the router can cast this component and pass it to
     * the bottom-sheet child.
     */
    public interface ImageSearchParentComponent extends Component<ImageSearchController>, imagesearch.page.ImageSearchBuilder.ImageSearchDependency {

    }
}
