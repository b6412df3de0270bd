/*
 * Describes one ad resource for pre-caching: its URL, file name, priority, ad id and time window,
 * all fixed at construction. The directory is shared by every request and is worked out from the
 * app's cache dir each time it is asked for.
 */
package app.share.video.precache;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A creative's resource to pre-cache in the ads cache directory, valid from startTime to endTime. */
public final class AdsCacheRequest implements CacheRequestFetch {

    public static final Companion Companion = new Companion(null);

    private final String url;
    private final String name;
    private final long priority;
    private final String adsId;
    private final long startTime;
    private final long endTime;

    public AdsCacheRequest(String url, String name, long priority, String adsId, long startTime, long endTime) {
        this.url = url;
        this.name = name;
        this.priority = priority;
        this.adsId = adsId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDirectory() {
        return Companion.getDirectory();
    }

    /**
     * The name doubles as the cache key, so two ads with the same name but different URLs count as
     * one cached file.
     */
    @Override
    public String getCacheKey() {
        return name;
    }

    @Override
    public long getPriority() {
        return priority;
    }

    public String getAdsId() {
        return adsId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the shared instance is built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /** The app's cache folder for ad resources. */
        public final String getDirectory() {
            return new File(XYUtilsCenter.getApp().getCacheDir(), "ads_cache").getAbsolutePath();
        }
    }
}
