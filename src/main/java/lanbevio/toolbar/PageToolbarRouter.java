/*
 * Links the toolbar view, its controller and the Dagger component through ViewLinker, with no
 * behaviour of its own.
 */
package lanbevio.toolbar;

import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PageToolbarRouter extends ViewLinker<PageToolbarView, PageToolbarController, PageToolbarRouter, ToolbarBuilder.ToolbarComponent> {
    public PageToolbarRouter(@NotNull PageToolbarView view, @NotNull PageToolbarController controller, @NotNull ToolbarBuilder.ToolbarComponent component) {
        super(view, controller, component);
        // These checks run after super has already received the values, because Java requires
        // super first; a null still fails construction.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
