/*
 * Ties one inflated row view to its UserItemController and injection component by passing all
 * three to the ViewLinker superclass. Construction does nothing beyond that and the null checks.
 */
package app.search.user;

import android.view.View;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class UserItemViewHolder extends ViewLinker<View, UserItemController, UserItemViewHolder, UserItemRouter.UserItemComponent> {
    public UserItemViewHolder(View view, UserItemController controller, UserItemRouter.UserItemComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");

    }
}
