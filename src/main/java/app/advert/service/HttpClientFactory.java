/*
 * Creates OkHttpClient instances. Services holds the default implementation.
 */
package app.advert.service;

import okhttp3.OkHttpClient;

public interface HttpClientFactory {

    OkHttpClient createHttpClient();
}
