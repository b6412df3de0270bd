/*
 * Builds one goods result card: creates its view, creates a GoodsItemController, and assembles a
 * component from the parent dependency and a GoodsItemViewHolder module that holds the per-card
 * streams and note id. The component later injects the controller, and GoodsItemRouter ties view,
 * controller and component together. GoodsItemDependency is what the parent must supply: the
 * action consumer that receives clicks.
 */
package imagesearch.result.item.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;

import lanbevio.search.model.GoodsItem;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class GoodsItemBuilder extends BaseBuilder<View, GoodsItemRouter, GoodsItemBuilder.GoodsItemDependency> {

    public GoodsItemRouter buildComponent(ViewGroup parentViewGroup, Observable<Triple<Function0<Integer>, GoodsItem, Object>> updateObservable, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable, String originalNoteId) {
        // createView comes from BaseBuilder; the view it returns is the one handed to both the
        // module and the router.
        View view = createView(parentViewGroup);
        GoodsItemController controller = new GoodsItemController();
        GoodsItemComponent component = GoodsItemComponentImpl.builder()
                .setDependency(getDependency())
                .setModule(new GoodsItemViewHolder(view, controller, updateObservable, lifecycleObservable, originalNoteId))
                .build();
        return new GoodsItemRouter(view, controller, component);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        // attachToRoot is false, so the parent's layout params apply but adding the view to the
        // parent is left to the caller.
        View view = inflater.inflate(R.layout.lanbevio_result_goods_item_view, parentViewGroup, false);
        return view;
    }

    public GoodsItemBuilder(GoodsItemDependency dependency) {
        super(dependency);
    }

    public interface GoodsItemComponent extends Component<GoodsItemController> {
    }

    /**
     * Module object: the component's providers read the streams, the note id and a presenter from
     * it.
     */
    public static final class GoodsItemViewHolder extends ViewRouter<View, GoodsItemController> {


        public final Observable<Triple<Function0<Integer>, GoodsItem, Object>> updateObservable;

        public final Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable;

        public final String originalNoteId;

        public final String getOriginalNoteId() {
            return this.originalNoteId;
        }

        public final Observable<Triple<Function0<Integer>, GoodsItem, Object>> getUpdateObservable() {
            return this.updateObservable;
        }

        public final Observable<Pair<LifecycleEvent, Integer>> getLifecycleObservable() {
            return this.lifecycleObservable;
        }

        /**
         * Creates a new GoodsItemHolder on every call; the component caches the first one it gets.
         */
        public final GoodsItemHolder presenter() {
            return new GoodsItemHolder(getView());
        }

        public GoodsItemViewHolder(View view, GoodsItemController controller, Observable<Triple<Function0<Integer>, GoodsItem, Object>> updateObservable, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable, String originalNoteId) {
            super(view, controller);
            this.updateObservable = updateObservable;
            this.lifecycleObservable = lifecycleObservable;
            this.originalNoteId = originalNoteId;
        }
    }

    public interface GoodsItemDependency {
        /**
         * Must not return null; the component checks this each time it injects a controller.
         */
        GoodsItemActionConsumer getActionConsumer();
    }
}
