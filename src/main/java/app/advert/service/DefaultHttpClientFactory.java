/*
 * Builds a new OkHttpClient with default settings plus the adHosts interceptor. Each call creates
 * a separate client.
 */
package app.advert.service;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultHttpClientFactory implements HttpClientFactory {

    @Override
    public OkHttpClient createHttpClient() {

        OkHttpClient build = new OkHttpClient.Builder()
                .addInterceptor(com.lorvodex.net.api.XhsApi.adHosts)
                .build();

        Intrinsics.checkExpressionValueIsNotNull(build, "OkHttpClient.Builder().build()");

        return build;
    }
}
