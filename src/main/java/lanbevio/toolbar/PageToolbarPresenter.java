/*
 * Thin presenter that forwards each toolbar command to PageToolbarView: full renders, single-slot
 * and title updates, opacity, and the click stream. PageToolbarController calls these methods; no
 * state is kept here.
 */
package lanbevio.toolbar;

import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView;

import framework.base.BasePresenter;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageToolbarPresenter extends BasePresenter<PageToolbarView> {

    public final Observable<ToolbarClickAction> getToolbarClicks() {
        return this.getView().observeClicks();
    }

    public final void render(@NotNull ToolbarUIState model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.getView().bindModel(model);
    }

    public final void setTitle2(@Nullable ToolbarTitleState title) {
        this.getView().setTitle(title);
    }

    public final void updateArea(@NotNull ToolbarClickAction area, @Nullable PageToolbarIconModel model) {
        Intrinsics.checkParameterIsNotNull(area, "area");
        // A null model is handed to the view as is for that slot.
        this.getView().setAreaModel(area, model);
    }

    public final void setAlphaAnim2(float alpha) {
        this.getView().setAlphaAnim(alpha);
    }

    @Override
    public void didLoad() {
        // The base load step runs before the view updates its status bar height.
        super.didLoad();
        this.getView().updateStatusBarHeight();
    }

    public PageToolbarPresenter(@NotNull PageToolbarView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
