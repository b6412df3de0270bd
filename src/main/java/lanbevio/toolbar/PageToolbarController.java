/*
 * Drives the toolbar from three sources once attached. An alpha stream sets the view's opacity, a
 * ToolbarUIState stream is rendered whole or patched slot by slot, and the view's click stream is
 * forwarded to an outside observer. PageToolbarInjector writes these fields during
 * PageToolbarDaggerComponent.injectController, and that must happen before onAttach or the bind
 * methods throw. lastUIState is the only state kept between emissions.
 */
package lanbevio.toolbar;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import search.helpers.ErrorReporter;
import app.core.utils.view.ViewClickObservable;

public final class PageToolbarController extends BaseController<PageToolbarPresenter, PageToolbarController, PageToolbarRouter> {

    /**
     * Last state handled; null until the first emission, which is then rendered in full.
     */
    private ToolbarUIState lastUIState;

    public Observable<Float> alphaChangeObservable;

    public Observable<ToolbarUIState> toolbarUIState;

    public Observer<ToolbarClickAction> toolbarClickObserver;

    public XhsActivity activity;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // Each binding reads one injected field and throws UninitializedPropertyAccessException if
        // that field was never set.
        bindAlphaChange();
        bindToolbarUIState();
        bindToolbarClick();
    }

    public final Disposable bindAlphaChange() {
        Observable<Float> observable = alphaChangeObservable;

        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphaChangeObservable");
        }

        class AlphaChangeListener extends Lambda implements Function1 {

            AlphaChangeListener() {
                super(1);
            }

            public final void invoke(float alpha) {

                StringBuilder builder = (new StringBuilder()).append("PageToolbarController ");
                ErrorReporter.logMessage(builder.append(alpha).toString());
                // Clamps alpha to 0..1 before it reaches the presenter: 1.3 becomes 1.0, -0.2
                // becomes 0.0 and 0.4 passes through unchanged. Each value is also logged with the
                // class name as prefix.
                if (alpha >= (float) 1) {
                    PageToolbarController.this.getPresenter().setAlphaAnim2(1.0F);
                } else {
                    if (alpha <= 0 ) {
                        PageToolbarController.this.getPresenter().setAlphaAnim2(0.0F);
                    } else {
                        PageToolbarController.this.getPresenter().setAlphaAnim2(alpha);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                // Stream values arrive boxed as Number and are unboxed to float here.
                this.invoke(((Number) value).floatValue());
                return Unit.INSTANCE;
            }
        }

        // Subscribes through ViewClickObservable with this controller as provider, and passes
        // AlphaErrorLogger as the throwable handler.
        return ViewClickObservable.subscribeWithProvider(observable, this, new AlphaChangeListener(), new AlphaErrorLogger(ErrorReporter.instance));
    }

    public final Disposable bindToolbarUIState() {

        Observable<ToolbarUIState> observable = toolbarUIState;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarUIState");
        }

        class UiStateListener extends Lambda implements Function1 {
            UiStateListener() {
                super(1);
            }

            public final void handleState(@NotNull ToolbarUIState it) {
                Intrinsics.checkParameterIsNotNull(it, "it");

                // A state equal to the last one in all four slots and defaultAlpha is ignored.
                if (Intrinsics.areEqual(lastUIState, it)) {
                    return;
                }

                // First state: stored, then rendered whole through render.
                if (lastUIState == null) {
                    lastUIState = it;
                    PageToolbarController.this.getPresenter().render(it);
                } else {
                    // Later states push only the slots that changed. The left slot and both right
                    // slots go through updateArea keyed by ToolbarClickAction, and the title goes
                    // through setTitle2. A null slot in the new state is passed on as null. A
                    // state that differs only in defaultAlpha makes no presenter call but is still
                    // stored.
                    if (!Intrinsics.areEqual(lastUIState != null ? lastUIState.getLeftOne() : null, it.getLeftOne())) {
                        PageToolbarController.this.getPresenter().updateArea(ToolbarClickAction.TOOLBAR_CLICK_LEFT_ONE, it.getLeftOne());
                    }

                    if (!Intrinsics.areEqual((lastUIState != null ? lastUIState.getMidOne() : null), it.getMidOne())) {
                        PageToolbarController.this.getPresenter().setTitle2(it.getMidOne());
                    }

                    if (!Intrinsics.areEqual((lastUIState != null ? lastUIState.getRightOne() : null), it.getRightOne())) {
                        PageToolbarController.this.getPresenter().updateArea(ToolbarClickAction.TOOLBAR_CLICK_RIGHT_ONE, it.getRightOne());
                    }

                    if (!Intrinsics.areEqual((lastUIState != null ? lastUIState.getRightTwo() : null), it.getRightTwo())) {
                        PageToolbarController.this.getPresenter().updateArea(ToolbarClickAction.TOOLBAR_CLICK_RIGHT_TWO, it.getRightTwo());
                    }

                    // Stored only after the diff, so each comparison above is made against the
                    // previous state.
                    lastUIState = it;
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handleState((ToolbarUIState) value);
                return Unit.INSTANCE;
            }
        }

        // Same subscription pattern as the alpha stream, with UiStateErrorLogger as the throwable
        // handler.
        return ViewClickObservable.subscribeWithProvider(observable, this, new UiStateListener(), new UiStateErrorLogger(ErrorReporter.instance));
    }

    public final void bindToolbarClick() {

        // AutoDispose ties the click subscription to this controller's scope, so it is disposed
        // with it rather than returned.
        Object clicks = this.getPresenter().getToolbarClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "this.`as`(AutoDispose.autoDisposable(provider))");

        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) clicks;

        Observer<ToolbarClickAction> observer = toolbarClickObserver;
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarClickActionObserver");
        }

        // Each click action from the view goes unchanged to the injected observer.
        proxy.subscribe(observer);
    }
}
