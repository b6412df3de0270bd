/*
 * Controls the external filter view. On attach it hides the view and then, while attached, listens
 * to sticker actions carrying GoodsFilterData. Each action either rebinds the tags or changes the
 * view's visibility. The action stream must be injected before attach, or attach throws.
 */
package search.goods.sticker.external;

import android.os.Bundle;
import android.view.View;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;

import lanbevio.goodssticker.ResultGoodsStickerChildData;
import search.goods.filter.GoodsFilterData;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExternalFilterController extends BaseController<ExternalFilterPresenter, ExternalFilterController, ExternalFilterRouter> {
    /**
     * Set by ExternalFilterControllerInjector during component injection and null until then.
     */
    public Observable<ResultGoodsStickerChildData> stickerActionObservable;

    final class StickerActionHandler extends Lambda<Unit> implements Function1<ResultGoodsStickerChildData, Unit> {
        public StickerActionHandler() {
            super(1);
        }

        /**
         * A visibility of -1 marks an action that carries data to bind rather than a visibility
         * change. Any other value is applied only if it differs from the current one; for example,
         * VISIBLE while already VISIBLE is ignored.
         */
        public final void onStickerAction(ResultGoodsStickerChildData stickerChildData) {
            if (stickerChildData.getVisibility() == -1) {
                if (stickerChildData.getData() instanceof GoodsFilterData) {
                    ExternalFilterController.this.getPresenter().bindData((GoodsFilterData) stickerChildData.getData());
                }
            } else if (stickerChildData.getVisibility() != ExternalFilterController.this.getPresenter().getViewVisibility()) {
                ExternalFilterController.this.getPresenter().setViewVisibility(stickerChildData.getVisibility());
            }
        }

        @Override
        public Unit invoke(ResultGoodsStickerChildData stickerChildData) {
            onStickerAction(stickerChildData);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // The view starts hidden, so nothing shows until an action sets a visibility.
        getPresenter().setViewVisibility(View.GONE);
        Observable observable = this.stickerActionObservable;
        if (observable != null) {
            Observable filter = observable.filter(ExternalStickerPredicate.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(filter, "stickerActionObservable.\u2026sExternalFilterRefactor }");
            // AutoDispose ties the subscription to this controller's scope, so it is disposed when
            // that scope ends.
            Object as = filter.as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
            ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new StickerActionHandler());
            return;
        }
        // Reached only when the stream was never injected; Kotlin's uninitialized property
        // exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("stickerActionObservable");
        throw null;
    }
}
