/*
 * Hides the loading indicator by calling showLoading with false. refresh runs it when its stream
 * terminates.
 */
package poi.childscene.presenter;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function1;

public final class HideLoadingAction implements Action {
    public final Function1 showLoading;

    public HideLoadingAction(Function1 function) {
        this.showLoading = function;
    }

    public final void run() {
        this.showLoading.invoke(Boolean.valueOf(false));
    }
}
