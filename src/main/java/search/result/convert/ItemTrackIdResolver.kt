/*
 * Resolves a tracking id for the adapter item at a position, choosing the id field by the item's
 * runtime type. Out-of-range positions and unknown item types both give "invalid_item".
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import lanbevio.search.model.AdsBean
import lanbevio.search.model.CommunityRecommendQueriesItem
import lanbevio.search.model.CommunityRecommendUserItem
import lanbevio.search.model.MixBoxInfo
import lanbevio.search.model.OneBoxItem
import lanbevio.search.model.RewriteKeywordInfo
import lanbevio.search.model.SearchCardType
import android.view.View
import com.lorvodex.lanbevio.entities.LiveCardBean
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.redview.multiadapter.MultiTypeAdapter

class ItemTrackIdResolver(
    private val adapter: MultiTypeAdapter
) : (Int, View) -> String {
    override fun invoke(position: Int, itemView: View): String {
        val size = adapter.items.size
        // With 5 items, positions -1 and 5 both return "invalid_item".
        if (position < 0 || size <= position) {
            return "invalid_item"
        }
        return when (val item = adapter.items.getOrNull(position)) {
            is AdsBean -> {
                // There is no else here, so every SearchCardType needs a branch. A null result,
                // such as a GOODS ad without goodsInfo, falls back to adsId.
                when (item.adsType) {
                    SearchCardType.GOODS -> item.goodsInfo?.id
                    SearchCardType.BANNER -> item.bannerInfo?.image
                    SearchCardType.NOTE -> item.note?.id
                } ?: item.adsId
            }
            is AdInfo -> item.adsId
            is CommunityRecommendQueriesItem -> item.wordRequestId
            is SearchNoteItem -> item.id
            is OneBoxItem -> item.id
            is LiveCardBean -> item.id
            is RewriteKeywordInfo -> item.rewriteWord
            is CommunityRecommendUserItem -> item.user?.id ?: ""
            is MixBoxInfo -> item::class.java.simpleName
            else -> "invalid_item"
        }
    }
}
