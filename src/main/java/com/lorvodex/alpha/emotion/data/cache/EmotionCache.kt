/*
 * A process-wide map: put replaces a key's earlier URL, and get returns null for an unknown key or
 * after clear.
 */
package com.lorvodex.alpha.emotion.data.cache

/** The room's emotion images by their key (the chat's input and rows read them); cleared when the room closes. */
object EmotionCache {
    private val images = HashMap<String, String>()

    @JvmStatic
    fun put(key: String, imageUrl: String) {
        images[key] = imageUrl
    }

    @JvmStatic
    fun get(key: String): String? = images[key]

    @JvmStatic
    fun clear() = images.clear()
}
