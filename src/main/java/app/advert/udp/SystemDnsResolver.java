/*
 * Resolves hostnames through the operating system and reports how long each lookup took. The
 * report uses the same event name as the caching resolver but carries no hit flag. It is the
 * default resolver of UdpClient.
 */
package app.advert.udp;

import java.net.InetAddress;
import java.net.UnknownHostException;

import app.ad.log.AppLogger;

import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.core.apm.track.TrackEvent.ApmEventParams;

public final class SystemDnsResolver implements DnsResolver {

    public final void reportCost(long start) {
        long cost = System.currentTimeMillis() - start;
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventParams params = new ApmEventParams();
        params.setEventName("android_advert_udp_dns_cost_time");
        params.setDuration(cost);
        trackEvent.setParams(params);
        trackEvent.send();
        AppLogger.debug("dns cost time = " + cost);
    }


    public SystemDnsResolver() {

    }


    @Override
    public InetAddress lookup(String hostname) throws UnknownHostException {
        long start = System.currentTimeMillis();
        try {
            return DnsResolver.DEFAULT.getSystem().lookup(hostname);
        } finally {
            // Placed in finally, so failures such as an unknown host are timed as well.
            reportCost(start);
        }
    }
}
