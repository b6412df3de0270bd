/*
 * Hides the loading indicator by calling the given callback with false; refresh attaches it with
 * doOnTerminate.
 */
package app.poi.answerdetail;

import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingResetAction implements Action {
    private final Function1<? super Boolean, Unit> showLoading;

    public LoadingResetAction(Function1<? super Boolean, Unit> showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public final void run() {
        this.showLoading.invoke(false);
    }
}
