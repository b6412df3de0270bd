/*
 * Adds search_id to a link at most once; an empty link, an empty searchId, or a link whose query
 * already has search_id returns the input string unchanged.
 */
package app.search.onebox.events

import android.net.Uri

/**
 * The link of a one-box item, with the id of the search that showed it, so the page it opens
 * can tell that it came from the search results.
 */
object SearchLinkBuilder {

    fun appendSearchParams(link: String, searchId: String): String {
        if (link.isEmpty() || searchId.isEmpty()) return link
        val uri = Uri.parse(link)
        if (uri.getQueryParameter("search_id") != null) return link
        return uri.buildUpon().appendQueryParameter("search_id", searchId).build().toString()
    }
}
