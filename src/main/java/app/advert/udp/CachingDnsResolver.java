/*
 * Resolves hostnames through a persistent key-value cache placed in front of the system resolver.
 * It reports how long each lookup took and whether the cache served it. lookup times resolve. On a
 * hit, resolve returns the stored address at once and starts a background lookup that overwrites
 * the entry; on a miss, it asks the system resolver and stores the answer. DnsCache keeps one
 * entry per hostname, holding the address bytes encoded as a string, so entries outlive this
 * object. The cacheHit field carries the outcome of resolve to reportLookupCost, so the two must
 * run in that order on the same call.
 */
package app.advert.udp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

import app.ad.log.AppLogger;
import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.core.apm.track.TrackEvent.ApmEventParams;
import app.core.async.executor.BackgroundExecutor;
import app.core.storage.kv.KeyValueStore;
import app.core.utils.codec.ByteCodec;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachingDnsResolver implements DnsResolver {

    public static final class DnsCache {

        public final KeyValueStore store;

        public DnsCache() {
            KeyValueStore kv = KeyValueStore.getKV("advert_udp_dns_cache");
            this.store = kv;
        }

        /**
         * Rebuilds the address from the stored bytes with the hostname attached, without any
         * network query. InetAddress.getByAddress rejects byte arrays that are not 4 or 16 bytes
         * long, and such an entry is removed so the next call falls through to a fresh lookup.
         */
        public final InetAddress getCachedAddress(String host) {
            String addressStr = store.getString(host, null);
            if (addressStr == null) {
                return null;
            }
            try {
                byte[] bytes = ByteCodec.decode(addressStr);
                InetAddress address = InetAddress.getByAddress(host, bytes);
                return address;
            } catch (UnknownHostException e) {
                store.remove(host);
                return null;
            }
        }

        public final void putCachedAddress(String host, InetAddress address) {
            byte[] bytes = address.getAddress();
            String value = ByteCodec.encode(bytes);
            store.putString(host, value);
        }
    }

    /**
     * Set by resolve before it returns or throws, and read by reportLookupCost in the finally
     * block of lookup.
     */
    public boolean cacheHit;

    public final DnsCache cache = new DnsCache();


    /**
     * Queries the system resolver and writes the answer over any cached entry for the hostname. A
     * null hostname makes the system resolver throw UnknownHostException, so nothing is stored.
     */
    public final InetAddress lookupAndStore(String hostname) throws UnknownHostException {
        InetAddress address = DnsResolver.DEFAULT.getSystem().lookup(hostname);
        if (hostname != null) {
            cache.putCachedAddress(hostname, address);
        }
        return address;
    }

    public final void reportLookupCost(long start) {
        long cost = System.currentTimeMillis() - start;
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventParams params = new ApmEventParams();
        params.setEventName("android_advert_udp_dns_cost_time");
        params.setDuration(cost);
        Map<String, Boolean> map = MapsKt.mapOf(TuplesKt.to("hit", cacheHit));
        params.setExtras(map);
        trackEvent.setParams(params);
        trackEvent.send();
    }

    public final InetAddress resolve(String hostname) throws UnknownHostException {
        if (hostname == null) {
            cacheHit = false;
            return lookupAndStore(hostname);
        }
        InetAddress cachedAddress = cache.getCachedAddress(hostname);
        if (cachedAddress != null) {
            // The cached address may be out of date, so a refresh runs in the background; the
            // caller gets the cached value now and a later call sees the refreshed one.
            refreshCacheAsync(hostname);
            cacheHit = true;
            return cachedAddress;
        }
        cacheHit = false;
        return lookupAndStore(hostname);
    }

    public final void refreshCacheAsync(final String hostname) {
        if (hostname == null) {
            return;
        }

        final class RefreshCacheTask extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                try {
                    lookupAndStore(hostname);
                } catch (Exception e) {
                    AppLogger.errorThrowable(e);
                }
                return Unit.INSTANCE;
            }

            public RefreshCacheTask() {
                super(0);
            }
        }
        BackgroundExecutor.INSTANCE.execute(new RefreshCacheTask());

    }

    /**
     * Caching DNS helper which can be plugged into {@link UdpDnsResolver} to speed up DNS
     * lookups.
     *
     *<p>it will look up for a hostname in the cache first and returns result instantly if
     * there is a hit. Otherwise, the system DNS resolver will be invoked looking for the
     * requested address and the cache will be updated with the result.
     *
     */
    public CachingDnsResolver() {

    }

    @Override
    public InetAddress lookup(String hostname) throws UnknownHostException {
        long start = System.currentTimeMillis();
        try {
            return resolve(hostname);
        } finally {
            // Runs in finally, so failed lookups are reported too, with hit false.
            reportLookupCost(start);
        }
    }
}
