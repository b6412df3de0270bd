/*
 * Registers the adapter's item binders and attaches child linkers when the router is attached.
 * Notes use the binder of a linker built by the other ImageSearchBuilder for the session's note
 * id. Loading rows use LoadingOrEndAdapter. Goods items use a binder from GoodsItemBuilderFactory,
 * which attaches each child linker it creates to this router. The component serves as the
 * dependency for both child builders, so it has to implement both interfaces.
 */
package imagesearch.page;

import androidx.recyclerview.widget.RecyclerView;

import lanbevio.search.model.GoodsItem;
import imagesearch.result.item.goods.GoodsItemBuilder;
import imagesearch.result.item.goods.GoodsItemBuilderFactory;
import app.search.result.adapter.LoadingOrEndAdapter;
import app.search.loading.LoadingItem;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.foundation.framework.v2.Linker;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.adapter.linker.BaseLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ImageSearchRouter extends ViewLinker<RecyclerView, ImageSearchController, ImageSearchRouter, ImageSearchBuilder.ImageSearchComponent> {
    public ImageSearchRouter(RecyclerView view, ImageSearchController controller, ImageSearchBuilder.ImageSearchComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The cast works because ImageSearchComponent extends this builder's dependency interface.
        l.f0.g.m.c.j.imagesearch.ImageSearchBuilder noteItemBuilder = new l.f0.g.m.c.j.imagesearch.ImageSearchBuilder((l.f0.g.m.c.j.imagesearch.ImageSearchBuilder.ImageSearchDependency) getComponent());
        String noteId = getController().getRepo().getNoteItem().getId();
        Intrinsics.checkExpressionValueIsNotNull(noteId, "controller.imageSearchRepo.getNoteItem().id");
        // The linker is built for the session's note id. Its binder serves NoteItemBean rows, and
        // the linker itself is attached as a child below.
        BaseLinker linker = noteItemBuilder.buildWithNoteId(noteId);
        getController().getAdapter().register(NoteItemBean.class, (ItemBinder) linker.getBinder());
        getController().getAdapter().register(LoadingItem.class, new LoadingOrEndAdapter());
        attachChild(linker);
        GoodsItemBuilder.GoodsItemDependency component = (GoodsItemBuilder.GoodsItemDependency) getComponent();
        String id = getController().getRepo().getNoteItem().getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "controller.imageSearchRepo.getNoteItem().id");
        // Reference to this router's attachChild. It is handed to the goods factory so that every
        // goods linker the factory creates ends up attached here.
        final class AttachChildReference extends FunctionReference implements Function1 {
            AttachChildReference(ImageSearchRouter router) {
                super(1, router);
            }

            public final void attachChild(Linker<?, ?, ?> child) {
                Intrinsics.checkParameterIsNotNull(child, "p1");
                ((ImageSearchRouter) receiver).attachChild(child);
            }

            public final String getName() {
                return "attachChild";
            }

            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ImageSearchRouter.class);
            }

            public final String getSignature() {
                return "attachChild(Lcom/lorvodex/foundation/framework/v2/Linker;)V";
            }

            @Override
            public Object invoke(Object value) {
                attachChild((Linker<?, ?, ?>) value);
                return Unit.INSTANCE;
            }
        }
        // Goods rows get a binder built from the component, seen as GoodsItemDependency, together
        // with the same note id.
        getController().getAdapter().register(GoodsItem.class, (ItemBinder) new GoodsItemBuilderFactory(component, id).build(new AttachChildReference(this)));
    }
}
