/*
 * Reacts to screenshot events for the search page by reading the controller's page stack and
 * result tab. A saved image path goes to the share-icon observer, and a taken screenshot gets a
 * preview scheduled through ScreenshotHelper, but only when the top page is SEARCH_RESULT and the
 * tab is RESULT_NOTE.
 */
package app.search.globalpage;

import android.app.Activity;
import android.net.Uri;

import app.modules.capture.screenshot.ScreenshotHelper;
import app.modules.capture.screenshot.listener.ScreenshotListener;
import app.modules.common.ext.ListExtensions;
import search.model.SearchPageType;
import search.result.page.ResultType;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotCallback implements ScreenshotListener {
    public final SearchPageController controller;

    public ScreenshotCallback(SearchPageController searchPageController) {
        this.controller = searchPageController;
    }

    @Override
    public void onImageSaved(Activity activity, String str) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(str, "imagePath");
        // lastOrNull gives null for an empty stack, so the check fails and nothing is emitted
        // before the first page is pushed.
        if ((SearchPageType) ListExtensions.lastOrNull(SearchPageController.access$getPageStack$p(this.controller)) == SearchPageType.SEARCH_RESULT
                && SearchPageController.access$getResultTab$p(this.controller) == ResultType.RESULT_NOTE) {
            this.controller.getScreenshotShowShareIconObserver().onNext(str);
        }
    }

    @Override
    public void onScreenshotPreview(Uri uri) {
        ScreenshotListener.DefaultImpls.onScreenshotPreview(this, uri);
    }

    @Override
    public void onScreenshotTaken(Uri uri) {
        if ((SearchPageType) ListExtensions.lastOrNull(SearchPageController.access$getPageStack$p(this.controller)) == SearchPageType.SEARCH_RESULT
                && SearchPageController.access$getResultTab$p(this.controller) == ResultType.RESULT_NOTE) {
            ScreenshotHelper.INSTANCE.execute(this.controller.getActivity(), new ShareUriRunnable(this, uri));
        }
        // This runs outside the check, so the share observer gets one Unit for every taken
        // screenshot, whichever page or tab is showing.
        this.controller.getScreenshotShareObserver().onNext(Unit.INSTANCE);
    }
}
