/*
 * Forwards a presenter to PresenterInjector.injectPresenter unchanged; the raw controller
 * parameter lets callers pass any BaseController without naming its type arguments, and the
 * presenter's type is not checked here.
 */
package app.modules.foundation.framework.base;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

/** Sets a controller's presenter (the form some generated components call). */
public final class ControllerInjector {
    private ControllerInjector() {
    }

    @SuppressWarnings("rawtypes")
    public static void injectPresenter(BaseController controller, Object presenter) {
        PresenterInjector.injectPresenter(controller, presenter);
    }
}
