/*
 * Every entry point funnels into injectPresenter, which passes the presenter to the controller's
 * setPresenter. The five names therefore behave the same, and only one method needs changing.
 */
package com.lorvodex.foundation.framework.v2;

/** Sets a controller's presenter; the generated components call it under each of these names. */
public final class PresenterInjector {
    private PresenterInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void injectPresenter(BaseController controller, Object presenter) {
        // The raw BaseController type lets any presenter object through without a compile-time
        // check of its type.
        controller.setPresenter(presenter);
    }

    @SuppressWarnings("rawtypes")
    public static void inject(BaseController controller, Object presenter) {
        injectPresenter(controller, presenter);
    }

    @SuppressWarnings("rawtypes")
    public static void setPresenter(BaseController controller, Object presenter) {
        injectPresenter(controller, presenter);
    }

    @SuppressWarnings("rawtypes")
    public static void injectMembers(BaseController controller, Object presenter) {
        injectPresenter(controller, presenter);
    }

    @SuppressWarnings("rawtypes")
    public static void injectLifecycle(BaseController controller, Object presenter) {
        injectPresenter(controller, presenter);
    }
}
