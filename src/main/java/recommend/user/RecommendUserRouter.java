/*
 * Router for a recommended-user card, holding its view, controller and component.
 * registerUserRenderer, which the controller calls from onAttach, builds the binder for SearchUser
 * rows with UserItemBuilder and registers it on the controller's adapter, passing a function that
 * lets the user item builder attach the linkers it creates as children of this router.
 */
package recommend.user;

import android.view.View;

import com.lorvodex.foundation.framework.v2.Linker;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import lanbevio.search.model.SearchUser;
import app.search.user.UserItemBuilder;
import app.search.user.UserItemRouter;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.modules.widgets.multiadapter.arch.item.LinkerItemBinder;
import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecommendUserRouter extends ViewLinker<View, RecommendUserController, RecommendUserRouter, RecommendUserBuilder.RecommendUserComponent> {
    public RecommendUserRouter(View view, RecommendUserController recommendUserController, RecommendUserBuilder.RecommendUserComponent recommendUserComponent) {
        super(view, recommendUserController, recommendUserComponent);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recommendUserController, "controller");
        Intrinsics.checkParameterIsNotNull(recommendUserComponent, "component");
    }

    /**
     * Static entry the function reference uses to reach attachChild on the captured router.
     */
    public static final void attachChildOf(RecommendUserRouter router, Linker child) {
        router.attachChild(child);
    }

    public final void registerUserRenderer() {
        // Kotlin function reference to attachChild bound to this router; getName, getOwner and
        // getSignature describe the target for Kotlin reflection, and invoke forwards its single
        // argument.
        final class AttachChildReference extends FunctionReference implements Function1 {
            public AttachChildReference(RecommendUserRouter router) {
                super(1, router);
            }

            public final void attach(Linker<?, ?, ?> child) {
                Intrinsics.checkParameterIsNotNull(child, "p1");
                RecommendUserRouter.attachChildOf((RecommendUserRouter) this.receiver, child);
            }

            public final String getName() {
                return "attachChild";
            }

            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RecommendUserRouter.class);
            }

            public final String getSignature() {
                return "attachChild(Lcom/lorvodex/foundation/framework/v2/Linker;)V";
            }

            @Override
            public Object invoke(Object value) {
                attach((Linker<?, ?, ?>) value);
                return Unit.INSTANCE;
            }
        }
        // The component serves as the user item dependency, supplying the action consumer through
        // getConsumer.
        LinkerItemBinder userItemBinder = new UserItemBuilder((UserItemRouter.UserItemDependency) getComponent()).build(new AttachChildReference(this));
        // getAdapter throws if the controller was not injected; items of class SearchUser then
        // render with this binder.
        getController().getAdapter().register(SearchUser.class, (ItemBinder) userItemBinder);
    }
}
