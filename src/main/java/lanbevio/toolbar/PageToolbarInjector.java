/*
 * Static setters that write the controller's public injected fields: the activity, the alpha
 * stream, the click observer and the UI-state stream. PageToolbarDaggerComponent.injectController
 * calls each of them. They assign the value as given, with no checks; the component does the null
 * checks before calling them.
 */
package lanbevio.toolbar;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class PageToolbarInjector {
    public static void setActivity(PageToolbarController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void setAlphaChangeObservable(PageToolbarController instance, Observable<Float> alphaChangeObservable) {
        instance.alphaChangeObservable = alphaChangeObservable;
    }

    public static void setToolbarClickObserver(PageToolbarController instance, Observer<ToolbarClickAction> toolbarClickObserver) {
        instance.toolbarClickObserver = toolbarClickObserver;
    }

    public static void setToolbarUIState(PageToolbarController instance, Observable<ToolbarUIState> toolbarUIState) {
        instance.toolbarUIState = toolbarUIState;
    }
}
