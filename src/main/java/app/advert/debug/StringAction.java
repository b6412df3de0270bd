/*
 * Payload-less action that AdsDebugPresenter.dispatch treats as a refresh, reloading local ads.
 */
package app.advert.debug;

import app.core.arch.mvp.ActionCallback;

public final class StringAction extends ActionCallback<String> {
    public StringAction() {
        super("");
    }
}
