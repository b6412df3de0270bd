package ad.cache;

import java.io.File;

import app.ad.log.AppLogger;
import app.share.download.core.DownloadListener;
import app.share.download.core.request.DownloadRequest;
import app.share.download.core.request.DownloadRequest.DownloadRequestBuilder;
import app.share.video.precache.AdsCacheRequest;
import app.share.video.precache.CacheRequest;
import app.share.video.precache.CacheTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * CacheTask that downloads one request into its directory under its name through the download
 * library, reporting the result to listener.
 */
public final class VideoPreCacheExecutor implements CacheTask {


    public Function1<? super Boolean, Unit> listener;

    static {
        new VideoPreCacheExecutor.Companion(null);
    }

    public void reset() {
    }

    @Override
    public void preCache(CacheRequest cacheReq) {
        // The URL sits in a Ref so the anonymous download listener can still read it when the
        // download finishes.
        Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();

        urlRef.element = cacheReq.getUrl();
        // A null or blank URL, or a file that already exists, ends here without ever calling
        // listener.
        if (urlRef.element == null || StringsKt.isBlank(urlRef.element)) {
            AppLogger.infoTagged("AdsVideoPreCacheExecutor", "empty url");

        } else if (this.isDownloaded(cacheReq)) {
            AppLogger.infoTagged("AdsVideoPreCacheExecutor", "has download: " + urlRef.element);

        } else {
            String directory = cacheReq.getDirectory();
            String name = cacheReq.getName();

            DownloadListener listener = new DownloadListener() {
                @Override
                public void onSuccess(DownloadRequest request) {
                    AppLogger.debugTagged("AdsVideoPreCacheExecutor", "download video success url=" + urlRef.element);
                    // The listener field is read when the download finishes, so setListener after
                    // enqueue still applies. A null listener drops the result.
                    Function1 callback = VideoPreCacheExecutor.this.listener;
                    if (callback != null) {
                        callback.invoke(true);
                    }

                }

                @Override
                public void onFailure(DownloadRequest request) {
                    AppLogger.debugTagged("AdsVideoPreCacheExecutor", "download resource fail url_" + urlRef.element + ' ' + request.getErrorMessage());
                    Function1 callback = VideoPreCacheExecutor.this.listener;
                    if (callback != null) {
                        callback.invoke(true);
                    }

                }
            };
            AppLogger.info("download resource " + urlRef.element);
            DownloadRequestBuilder builder = new DownloadRequestBuilder(urlRef.element, directory, name);
            builder.setRetry(3);
            DownloadRequest downloadRequest = builder.build();
            downloadRequest.start(listener);
        }
    }

    @Override
    public void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    public final boolean isDownloaded(CacheRequest cacheReq) {
        return (new File(AdsCacheRequest.Companion.getDirectory(), cacheReq.getName())).exists();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
