/*
 * Adapter-side item builder for goods cards: for each router the adapter asks for, it makes a new
 * GoodsItemBuilder over the shared dependency and passes along the update and lifecycle streams
 * plus the note id fixed at construction.
 */
package imagesearch.result.item.goods;

import android.view.ViewGroup;

import lanbevio.search.model.GoodsItem;

import app.modules.widgets.multiadapter.arch.item.ItemBuilder;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class GoodsItemBuilderFactory extends ItemBuilder<GoodsItemBuilder.GoodsItemDependency, GoodsItem, GoodsItemRouter> {

    public final String originalNoteId;

    @Override
    public GoodsItemRouter createRouter(ViewGroup parent, Observable<Triple<Function0<Integer>, GoodsItem, Object>> updateObservable, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
        return new GoodsItemBuilder(getDependency()).buildComponent(parent, updateObservable, lifecycleObservable, originalNoteId);
    }

    public GoodsItemBuilderFactory(GoodsItemBuilder.GoodsItemDependency dependency, String originalNoteId) {
        super(dependency);
        // The same note id goes to every card built by this factory.
        this.originalNoteId = originalNoteId;
    }
}
