/*
 * Action that calls showLoading with false; refresh runs it after its chain terminates to switch
 * the loading display off.
 */
package poi.question.impl;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;

public final class HideLoadingAction implements Action {

    public final Function1 showLoading;

    public HideLoadingAction(Function1 function1) {
        this.showLoading = function1;
    }

    @Override
    public final void run() {
        showLoading.invoke(false);
    }
}
