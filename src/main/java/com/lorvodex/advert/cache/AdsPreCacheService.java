/*
 * Retrofit interface that fetches ad creative resources by source and resource type, plus a static
 * helper that fills in default arguments before delegating to fetchResources.
 */
package com.lorvodex.advert.cache;

import java.util.List;

import ad.cache.AdCreativeResource;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdsPreCacheService {
    @GET("api/sns/v1/ads/resource")
    Observable<List<AdCreativeResource>> fetchResources(@Query("source") String source, @Query("resource_type") String resourceType);

    final class DefaultImpls {
        // Arguments whose bit is set in mask fall back to the explore feed video defaults.
        public static Observable<List<AdCreativeResource>> fetchResourcesWithDefaults(AdsPreCacheService service, String source, String resourceType, int mask, Object superMarker) {
            // A non-null superMarker takes the exception branch; only the null path applies
            // defaults. Example: mask 3 sends source "explore_feed" and resourceType "video",
            // while mask 1 keeps the given type.
            if (superMarker == null) {
                if ((mask & 1) != 0) {
                    source = "explore_feed";
                }
                if ((mask & 2) != 0) {
                    resourceType = "video";
                }
                return service.fetchResources(source, resourceType);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchResources");
        }
    }
}
