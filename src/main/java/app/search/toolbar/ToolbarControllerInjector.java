/*
 * Static setters that assign ToolbarController's injected fields;
 * ToolbarComponentImpl.injectController calls them after injecting the presenter. Only these four
 * fields are set.
 */
package app.search.toolbar;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;

import dagger.MembersInjector;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Unit;

public final class ToolbarControllerInjector implements MembersInjector<ToolbarController> {
    /**
     * Does nothing; the component assigns fields through the static setters instead of this
     * method.
     */
    @Override public void injectMembers(ToolbarController instance) {
    }

    public static void setActivity(ToolbarController instance, XhsActivity activity) {
        // Each setter overwrites its field, so a second injection keeps the last values.
        instance.activity = activity;
    }

    public static void setToolbarClickActionObservable(ToolbarController instance, Observable<ToolbarClickAction> toolbarClickActionObservable) {
        instance.toolbarClickActionObservable = toolbarClickActionObservable;
    }

    public static void setScreenshotShareObserver(ToolbarController instance, Observer<Unit> screenshotShareObserver) {
        instance.screenshotShareObserver = screenshotShareObserver;
    }

    public static void setToolbarUIStateObserver(ToolbarController instance, Observer<ToolbarUIState> toolbarUIStateObserver) {
        instance.toolbarUIStateObserver = toolbarUIStateObserver;
    }
}
