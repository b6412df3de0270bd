/*
 * A zero-argument Kotlin function that, when invoked, passes the captured screenshot Uri back to
 * the callback's onScreenshotPreview, which delegates to the listener's default implementation.
 */
package app.search.globalpage;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareUriRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final ScreenshotCallback $callback;
    public final Uri $uri;

    public ShareUriRunnable(ScreenshotCallback screenshotCallback, Uri uri) {
        super(0);
        this.$callback = screenshotCallback;
        this.$uri = uri;
    }

    @Override
    public Unit invoke() {
        showPreview();
        return Unit.INSTANCE;
    }

    public final void showPreview() {
        this.$callback.onScreenshotPreview(this.$uri);
    }
}
