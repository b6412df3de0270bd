/*
 * Static lookup only, with no instances and no caching here; getService is exactly get.
 */
package app.share.provider.lookup;

import com.lorvodex.net.api.XhsApi;

/**
 * Hands out the app's API services by their type: a Retrofit service interface is built with
 * XhsApi.getEdithApi, so it talks to the API server that the base URL setting names at the time
 * of the call.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> type) {
        // A class is refused before any service is built, and the exception message carries its
        // name.
        if (!type.isInterface()) {
            throw new IllegalArgumentException(type.getName() + " is not a service interface");
        }
        return XhsApi.getEdithApi(type);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
