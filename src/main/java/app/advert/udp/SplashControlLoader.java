/*
 * Fetches splash-ad control settings with one UDP request and reply, then parses the reply into a
 * SplashControlBean. fetchControl builds a fresh UdpDnsResolver for each call, gives it a caching
 * DNS resolver and the configured timeout, and shuts it down afterwards. A successful exchange
 * reports its round-trip time. Any exception is turned into a numeric code by reportFailure,
 * reported, and rethrown to the caller.
 */
package app.advert.udp;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import app.ad.log.AppLogger;

import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.core.apm.track.TrackEvent.ApmEventParams;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SplashControlLoader {

    public final long timeoutMillis;

    public final int port;

    public final Gson mGson = new Gson();

    public SplashControlLoader(int port, long timeoutMillis) {
        this.port = port;
        this.timeoutMillis = timeoutMillis;
    }

    public final SplashControlBean fetchControl(UdpRequest request) throws Exception {
        UdpDnsResolver resolver = new UdpDnsResolver(port);
        long start = System.currentTimeMillis();
        try {
            resolver.setDns(new CachingDnsResolver());
            resolver.setTimeout(timeoutMillis);
            UdpResponse response = resolver.resolve(request);
            long cost = System.currentTimeMillis() - start;
            // Only the network exchange is timed, and JSON parsing below is left out; a failed
            // exchange reports no cost here.
            reportCostTime(cost);
            String responseS = response.getText();
            JsonObject obj = mGson.fromJson(responseS, JsonObject.class);
            // The control values sit under the top-level data member, whose JSON text is parsed a
            // second time into the bean. A reply without a data object ends in a
            // NullPointerException here, which reportFailure records as code -1.
            String value = obj.getAsJsonObject("data").toString();
            SplashControlBean bean = mGson.fromJson(value, SplashControlBean.class);
            return bean;
        } catch (Exception e) {
            reportFailure(e);
            throw e;
        } finally {
            // Runs on success and on failure alike, so the resolver is shut down either way.
            resolver.shutdown();
        }

    }

    public final void reportCostTime(long cost) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventParams params = new ApmEventParams();
        params.setDuration(cost);
        params.setEventName("android_advert_udp_cost_time");
        trackEvent.setParams(params);
        trackEvent.send();
        AppLogger.debug("udp cost time = " + cost);
    }

    /**
     * The order of the checks matters: SocketTimeoutException, SocketException and
     * UnknownHostException are all IOException subtypes, so they must be tested before the
     * IOException branch. For example, a SocketTimeoutException yields 102, not 106, and an
     * exception that matches no branch keeps -1.
     */
    public final void reportFailure(Exception e) {
        int code = -1;
        if (e instanceof TimeoutException) {
            code = 100;
        } else if (e instanceof CancellationException) {
            code = 101;
        } else if (e instanceof SocketTimeoutException) {
            code = 102;
        } else if (e instanceof SocketException) {
            code = 103;
        } else if (e instanceof JsonSyntaxException) {
            code = 104;
        } else if (e instanceof InterruptedException) {
            code = 105;
        } else if (e instanceof UnknownHostException) {
            code = 107;
        } else if (e instanceof IOException) {
            code = 106;
        }

        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventParams params = new ApmEventParams();
        params.setEventName("android_advert_udp_fail_type");
        Map<String, Object> extras = MapsKt.mapOf(
                TuplesKt.to("errorCode", code),
                TuplesKt.to("errorMsg", e.getMessage())
        );
        params.setExtras(extras);
        trackEvent.setParams(params);
        trackEvent.send();
        AppLogger.errorTagged("SplashAdsManager", "udp fail code = " + code);
    }
}
