/*
 * Builds Retrofit services on one shared OkHttp client, whose interceptors run in the order they
 * were added. adHosts first redirects requests for ad hosts, and then the error interceptor turns
 * a failed answer that carries a result code into ServerError. retrofit() reads the server setting
 * on every call and keeps one Retrofit per normalized address, so after the property changes, new
 * services use the new server while services made earlier keep the old one. Both service getters
 * share the same Retrofit, so the main API and the store API go to one server.
 */
package com.lorvodex.net.api

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorvodex.skynet.utils.ServerError
import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Creates the app's Retrofit services. The API server's address is a setting: the system property
 * [BASE_URL_PROPERTY], by default the replacement server on this machine (see README). An error
 * answer that carries the server's code ({"result": code, "msg": ...}) fails the call with [ServerError].
 */
object XhsApi {
    const val BASE_URL_PROPERTY = "lanbevio.api.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"

    /**
     * Keeps no idle connection: OkHttp 3.14.9 pools a connection of a call cancelled just after it
     * connected (a screen closing mid-load) already closed, and the next call to that server then
     * retries on it forever.
     */
    private val client by lazy {
        OkHttpClient.Builder().connectionPool(ConnectionPool(0, 1, TimeUnit.SECONDS)).addInterceptor(adHosts).addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // Only non-2xx answers are examined. peekBody reads up to 65536 bytes without
            // consuming the body, so an answer that is not JSON, or has no result field, is
            // returned untouched.
            if (!response.isSuccessful) {
                val answer = runCatching { JsonParser.parseString(response.peekBody(65536).string()).asJsonObject }.getOrNull()
                if (answer != null && answer.has("result")) {
                    response.close()
                    // Example: a 500 answer with result -1 and msg x fails as ServerError(-1,
                    // "x"), and without msg the message is empty. The response is closed first
                    // because it is never handed back.
                    throw ServerError(answer.get("result").asInt, answer.get("msg")?.asString ?: "")
                }
            }
            response
        }.build()
    }
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    /** The fixed ad hosts that the code names: the ads debug preview's and the ad monitor's. */
    private val AD_HOSTS = setOf("ads.example", "referee.adservice.example")

    /** Sends a request to one of [AD_HOSTS], with its path and query, to the API server of the setting [BASE_URL_PROPERTY]. */
    @JvmField
    val adHosts = Interceptor { chain ->
        val url = chain.request().url()
        if (url.host() !in AD_HOSTS) return@Interceptor chain.proceed(chain.request())
        // The setting is read on every request, and HttpUrl.get throws on an address it cannot
        // parse.
        val server = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
        // Example: a request for /a?b=1 on an ad host goes to the configured server as /a?b=1,
        // with that server's scheme, host and port.
        chain.proceed(chain.request().newBuilder().url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()).build())
    }

    /** The services of the main API (notes, search, pages, places). */
    @JvmStatic
    fun <T> getEdithApi(service: Class<T>): T = retrofit().create(service)

    /** The services of the store API (goods, SKUs, store search). */
    @JvmStatic
    fun <T> getJarvisApi(service: Class<T>): T = retrofit().create(service)

    private fun retrofit(): Retrofit {
        // Retrofit rejects a base URL that lacks a trailing slash, so one is added; a setting with
        // the slash and the same setting without it share one cache key and one Retrofit.
        val url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).let { if (it.endsWith("/")) it else "$it/" }
        return retrofits.getOrPut(url) {
            Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }
}
