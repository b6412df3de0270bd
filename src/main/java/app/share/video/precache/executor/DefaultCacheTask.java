/*
 * Runs one pre-cache request through the download library and reports a boolean to the listener:
 * true after a finished download, false on failure or when the file already exists. The listener
 * must be set before preCache, because the already-cached case reports at once, inside preCache.
 * stop cancels the download in flight; release also drops the listener, so a late callback reaches
 * nobody.
 */
package app.share.video.precache.executor;

import android.net.Uri;

import java.io.File;

import app.share.download.core.DownloadListener;
import app.share.download.core.request.DownloadRequest;
import app.share.video.precache.CacheRequest;
import app.share.video.precache.CacheTask;
import app.util.io.HashUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Downloads a request's URL into its directory under its name, unless it is there already, then reports the outcome. */
public final class DefaultCacheTask implements CacheTask {

    public static final Companion Companion = new Companion(null);

    private Function1<? super Boolean, Unit> listener;
    /**
     * The latest download started by preCache; stop cancels this one.
     */
    private DownloadRequest running;

    @Override
    public void preCache(CacheRequest request) {
        // A file already in the cache is not fetched again and gets no second record; the false
        // only ends the task, so the strategy frees its place for the next request.
        if (new File(request.getDirectory(), request.getName()).exists()) {
            report(false);
            return;
        }
        DownloadRequest.DownloadRequestBuilder builder =
                new DownloadRequest.DownloadRequestBuilder(request.getUrl(), request.getDirectory(), request.getName());
        builder.setRetry(1);
        running = builder.build();
        running.start(new DownloadListener() {
            @Override
            public void onSuccess(DownloadRequest downloadRequest) {
                report(true);
            }

            @Override
            public void onFailure(DownloadRequest downloadRequest) {
                report(false);
            }
        });
    }

    private void report(boolean success) {
        // Read into a local once, so the null check and the call see the same listener.
        Function1<? super Boolean, Unit> callback = listener;
        if (callback != null) {
            callback.invoke(success);
        }
    }

    @Override
    public void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
        if (running != null) {
            running.cancel();
        }
    }

    @Override
    public void release() {
        stop();
        listener = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /** The MD5 of the URL, keeping the extension of its path. */
        public final String toFileName(String url) {
            // Null, empty and blank URLs give an empty name, not a hash.
            if (url == null || url.trim().isEmpty()) {
                return "";
            }
            // Example: a URL whose path ends in clip.mp4, with a query after it, gives the segment
            // clip.mp4 and the extension .mp4. A last segment without a dot, or no path at all,
            // adds no extension.
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            // lastIndexOf keeps only the final suffix, such as .gz for archive.tar.gz.
            String extension = dot >= 0 ? path.substring(dot) : "";
            return HashUtil.md5(url) + extension;
        }
    }
}
