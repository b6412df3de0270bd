/*
 * Web view client for preloaded pages that reports render start and finish through Tracker, tagged
 * with the ad id. onPageStarted stores a start time per URL, and onPageFinished looks it up to
 * compute the duration. It supplies no intercepted resources, and onOverrideUrl returns true only
 * for URLs that do not begin with "http".
 */
package ad.webview.preload;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;

import app.module.web.client.BaseWebViewClient;
import app.module.web.resource.WebResourceResult;
import app.module.web.track.Tracker;
import com.lorvodex.common.utils.LogUtils;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreloadWebViewClient extends BaseWebViewClient {
    /**
     * Start times keyed by exact URL string. A repeated load of the same URL overwrites the
     * earlier time, and entries are never removed.
     */
    public final HashMap<String, Long> pageStartTimes;
    public final String adsId;

    public PreloadWebViewClient(@NotNull String adsId) {
        super(null);
        Intrinsics.checkParameterIsNotNull(adsId, "adsId");
        this.adsId = adsId;
        this.pageStartTimes = new HashMap<>();
    }

    @Override
    public void onPageFinished(@NotNull View view, @NotNull String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        StringBuilder sb = new StringBuilder();
        sb.append("prePage finished: ");
        sb.append(url);
        LogUtils.log(sb.toString());
        // Falls back to 0 when no start was recorded under this exact URL string.
        Long startTime = this.pageStartTimes.get(url);
        if (startTime == null) {
            startTime = 0L;
        }
        Intrinsics.checkExpressionValueIsNotNull(startTime, "pageStartMap[url] ?: 0");
        // Duration is now minus start in ms, narrowed to int: a start at 1000 and a finish at 1850
        // give 850.
        Tracker.INSTANCE.track(MapsKt.mapOf(new Pair("action", "pre_target_render_success"), new Pair("url", url), new Pair("duration", Integer.valueOf((int) (System.currentTimeMillis() - ((Number) startTime).longValue()))), new Pair("adsTrackId", this.adsId)));
    }

    @Override
    public void onPageStarted(@NotNull View view, @Nullable String url, @Nullable Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        StringBuilder sb = new StringBuilder();
        sb.append("prePage started: ");
        sb.append(url);
        LogUtils.log(sb.toString());
        // A null URL records no start time but is still tracked.
        if (url != null) {
            this.pageStartTimes.put(url, Long.valueOf(System.currentTimeMillis()));
        }
        Tracker tracker = Tracker.INSTANCE;
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair("action", "pre_target_render_start");
        // An empty string stands in for a null URL so the tracked map holds no null value.
        if (url == null) {
            url = "";
        }
        pairArr[1] = new Pair("url", url);
        pairArr[2] = new Pair("adsTrackId", this.adsId);
        tracker.track(MapsKt.mapOf(pairArr));
    }

    @Nullable
    @Override
    public WebResourceResult onInterceptUrl(@NotNull View view, @NotNull String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // No result is supplied for any URL.
        return null;
    }

    @Nullable
    @Override
    public WebResourceResult onInterceptRequest(@NotNull View view, @NotNull WebResourceRequest webResourceRequest) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(webResourceRequest, "request");
        // No result is supplied for any request.
        return null;
    }

    @Override
    public boolean onOverrideUrl(@NotNull View view, @NotNull String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        return !StringsKt.startsWith(url, "http", false);
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
