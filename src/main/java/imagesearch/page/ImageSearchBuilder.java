/*
 * Assembles the image search page. build inflates a full-size RecyclerView and creates an
 * ImageSearchController. It then wires a DaggerImageSearchComponent from the parent dependency and
 * a module that holds the view and the controller, and returns an ImageSearchRouter over all
 * three. ImageSearchModule supplies the per-page objects that the component memoizes: an
 * ItemListHolder on the RecyclerView, a MultiTypeAdapter, and a RouteLinkAction for goods items.
 * ImageSearchDependency lists what the parent must provide: the activity, the anchor subject and
 * the session.
 */
package imagesearch.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import lanbevio.search.model.AnchorInfo;
import app.search.imagesearch.ImageSearchSession;
import imagesearch.result.item.goods.GoodsItemActionConsumer;
import imagesearch.result.item.goods.GoodsItemBuilder;
import imagesearch.result.item.goods.RouteLinkAction;
import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import app.share.theme.color.ColorUtils;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSearchBuilder extends BaseBuilder<RecyclerView, ImageSearchRouter, ImageSearchBuilder.ImageSearchDependency> {

    /**
     * Also extends the other ImageSearchBuilder's dependency interface and GoodsItemDependency,
     * which is what lets ImageSearchRouter cast the component to either one when it builds
     * children.
     */
    public interface ImageSearchComponent extends Component<ImageSearchController>, l.f0.g.m.c.j.imagesearch.ImageSearchBuilder.ImageSearchDependency, GoodsItemBuilder.GoodsItemDependency {
    }

    public static final class ImageSearchModule extends ViewRouter<RecyclerView, ImageSearchController> {
        public ImageSearchModule(RecyclerView view, ImageSearchController controller) {
            super(view, controller);
            // The checks come after super(), because Java requires the super call first; a null
            // still throws before the module is used.
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(controller, "controller");
        }

        public final ItemListHolder presenter() {
            return new ItemListHolder((RecyclerView) getView());
        }

        public final MultiTypeAdapter provideAdapter() {
            // Item types are registered later, in ImageSearchRouter.onAttach, for notes, loading
            // rows and goods items.
            return new MultiTypeAdapter(0, null, 3, null);
        }

        public final GoodsItemActionConsumer createLinker() {
            // The goods action consumer is built from the list view's context, which is checked
            // for null first.
            Context context = ((RecyclerView) getView()).getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            return new RouteLinkAction(context);
        }
    }

    public interface ImageSearchDependency {
        XhsActivity activity();

        PublishSubject<AnchorInfo> getNoteObservable();

        ImageSearchSession getRepo();
    }

    public ImageSearchBuilder(ImageSearchDependency dependency) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    public final ImageSearchRouter build(ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        // createView is inherited; the casts below assume it returns the RecyclerView made by
        // inflateView.
        Object view = createView(parentViewGroup);
        ImageSearchController controller = new ImageSearchController();
        DaggerImageSearchComponent.ComponentBuilder componentBuilder = DaggerImageSearchComponent.builder();
        // The same controller goes to both the module and the router, so the component and the
        // router work on one instance.
        componentBuilder.dependency((ImageSearchDependency) getDependency());
        componentBuilder.module(new ImageSearchModule((RecyclerView) view, controller));
        ImageSearchComponent component = componentBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        return new ImageSearchRouter((RecyclerView) view, controller, component);
    }

    @Override
    public RecyclerView inflateView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        RecyclerView recyclerView = new RecyclerView(parentViewGroup.getContext());
        // MATCH_PARENT in both directions makes the list fill its parent. The background uses a
        // theme gray color resource.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel7));
        return recyclerView;
    }
}
