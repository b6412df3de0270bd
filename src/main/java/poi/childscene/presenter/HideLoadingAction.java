package poi.childscene.presenter;

import o.a.i0.Action;
import p.z.b.Function1;

/**
 * Ends the loading indicator by calling showLoading with false.
 */
public final class HideLoadingAction implements Action {
    public final Function1 showLoading;

    public HideLoadingAction(Function1 function) {
        this.showLoading = function;
    }

    public final void run() {
        this.showLoading.invoke(Boolean.valueOf(false));
    }
}
