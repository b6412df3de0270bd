/*
 * Ties the user list view to its controller and dependency component. It also hosts the adapter
 * registration that the controller triggers when the first fetch is subscribed.
 * registerAdapterBindings builds the user item binder from UserItemBuilder and hands it a function
 * reference that attaches each created item linker as a child of this linker. It registers that
 * binder for SearchUser, alongside a LoadingOrEndAdapter for LoadingItem.
 */
package app.follow.item;

import android.view.View;

import com.lorvodex.foundation.framework.v2.Linker;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import lanbevio.search.model.SearchUser;
import app.search.result.adapter.LoadingOrEndAdapter;
import app.search.loading.LoadingItem;
import app.search.user.UserItemBuilder;
import app.search.user.UserItemRouter.UserItemDependency;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.modules.widgets.multiadapter.arch.item.ItemBuilder;
import app.modules.widgets.multiadapter.arch.item.LinkerItemBinder;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UserListLinker extends ViewLinker<View, UserListController, UserListLinker, RecommendUserBuilder.RecommendUserComponent> {

    public UserListLinker(View view,
                          UserListController controller,
                          RecommendUserBuilder.RecommendUserComponent component) {
        super(view, controller, component);
    }

    /**
     * Static bridge that lets the local function-reference class call attachChild on the linker it
     * holds as its receiver.
     */
    public static final void attachChildTo(UserListLinker linker, Linker<?, ?, ?> child) {
        linker.attachChild(child);
    }

    public final void registerAdapterBindings() {
        // reference to attachChild, so every user item linker joins this linker
        final class AttachChildReference extends FunctionReference implements Function1 {
            AttachChildReference(UserListLinker linker) {
                super(1, linker);
            }

            public final void invoke(Linker<?, ?, ?> child) {
                Intrinsics.checkParameterIsNotNull(child, "p1");
                // The receiver is the linker passed at construction, so every child joins the
                // linker that registered the bindings.
                attachChildTo((UserListLinker) this.receiver, child);
            }

            public final String getName() {
                return "attachChild";
            }

            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(UserListLinker.class);
            }

            public final String getSignature() {
                return "attachChild(Lcom/lorvodex/foundation/framework/v2/Linker;)V";
            }

            public Object invoke(Object p1) {
                invoke((Linker) p1);
                return Unit.INSTANCE;
            }
        }
        // The component is cast to UserItemDependency, so it must implement that interface or a
        // ClassCastException is thrown. Both registrations go through the controller's getAdapter,
        // which throws if the adapter was never injected.
        LinkerItemBinder binder = ((ItemBuilder) new UserItemBuilder(
                (UserItemDependency) this.getComponent())).build(
                new AttachChildReference(this)
        );
        ((UserListController) this.getController()).getAdapter().register(
                SearchUser.class,
                (ItemBinder) binder
        );
        ((UserListController) this.getController()).getAdapter().register(LoadingItem.class, new LoadingOrEndAdapter());
    }
}
