/*
 * ViewPresenter whose view is inflated from a layout resource id while the presenter is built.
 */
package app.alpha.lifecycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutViewPresenter extends ViewPresenter<View> {

    public LayoutViewPresenter( Context context, int layoutResId) {
        super(inflateView(context, layoutResId));
    }

    /**
     * Static because it runs before the super constructor; with a null root the inflated view
     * stays detached.
     */
    private static View inflateView( Context context, int layoutResId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        View inflate = LayoutInflater.from(context).inflate(layoutResId, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…nflate(layoutResId, null)");
        return inflate;
    }
}
