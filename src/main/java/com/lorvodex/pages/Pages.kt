/*
 * Appends query parameters to a page link, writing each value with toString() and skipping nulls,
 * through three overloads that all end in append.
 */
package com.lorvodex.pages

import android.net.Uri

/** Builds the app's page links: the link with the given query parameters appended (null values left out). */
object Pages {

    @JvmStatic
    fun buildUrl(url: String, vararg params: Pair<String, Any?>): String = append(url, params.asList())

    /**
     * A vararg parameter and an array parameter have the same JVM signature, so this overload
     * needs its own JVM name.
     */
    @JvmStatic
    @JvmName("buildUrlFromArray")
    fun buildUrl(url: String, params: Array<out Pair<String, Any?>>): String = append(url, params.asList())

    @JvmStatic
    fun buildUrl(url: String, params: Map<String, Any?>): String = append(url, params.toList())

    private fun append(url: String, params: List<Pair<String, Any?>>): String {
        // With no parameters the link comes back exactly as given, without a round trip through
        // Uri.
        if (params.isEmpty()) {
            return url
        }
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in params) {
            if (value != null) {
                // Example: buildUrl(link, "tab" to 1, "x" to null) appends only tab=1, encoded by
                // Uri.Builder.
                builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build().toString()
    }
}
