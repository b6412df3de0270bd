/*
 * Starts and hosts the recommended users screen. start puts the search id, keyword and word source
 * into the intent under the companion's keys, and createLinker builds the content from this
 * activity.
 */
package com.lorvodex.lanbevio.search.result.user.recommend

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.follow.item.RecommendUserBuilder
import app.follow.item.UserListLinker
import com.lorvodex.foundation.framework.v2.XhsActivity

/**
 * All the users recommended for a search keyword, opened from the recommend card's "view all".
 * Its content is the recommended users list of RecommendUserBuilder, which reads the keyword,
 * search id and word_from of this screen's intent.
 */
class SearchResultRecommendUserActivity : XhsActivity() {

    override fun createLinker(parentViewGroup: ViewGroup): UserListLinker =
            RecommendUserBuilder(object : RecommendUserBuilder.ParentDependency {}).build(parentViewGroup, this)

    companion object {
        const val SEARCH_ID = "search_id"
        const val KEYWORD = "keyword"
        const val WORD_FROM = "word_from"

        fun start(context: Context, searchId: String, keyword: String, wordFrom: String) {
            // All three parameters are non-null Strings, so every extra is always present, even if
            // it is empty.
            context.startActivity(Intent(context, SearchResultRecommendUserActivity::class.java)
                    .putExtra(SEARCH_ID, searchId)
                    .putExtra(KEYWORD, keyword)
                    .putExtra(WORD_FROM, wordFrom))
        }
    }
}
