/*
 * Turns a search goods response into what the result page shows: the main goods, recommended goods
 * with a tip, event banners, vendor cards and a price range. Each getter returns null for null or
 * empty input. Kept items are stamped with the search id as trackId, and recommended goods are
 * also flagged as such. Items are edited in place, so the response and the returned lists share
 * the same objects.
 */
package com.lorvodex.lanbevio.store.result.viewmodel.helper

import android.text.TextUtils

import com.lorvodex.lanbevio.entities.GoodsPriceInfo

import lanbevio.search.model.GoodsItem
import lanbevio.search.model.LiveBannerCard
import lanbevio.search.model.SearchGoodsResponse
import lanbevio.search.model.SessionBannerState

import app.search.filter.vendor.VendorList

import search.result.goods.recommend.GoodsPriceRange
import search.result.goods.recommend.FilterOption as RecommendTipInfo

import app.core.utils.collection.ListUtils

object ResultGoodsParser {
    const val TAG = "ResultGoodsParser"

    /**
     * Edits and returns the caller's own list, so every caller sees the trackId and flag on the
     * shared items.
     */
    private fun patchGoodsExtraInfo(items: ArrayList<GoodsItem>?, searchId: String, isRecommend: Boolean = false): List<GoodsItem> {
        if (items == null) {
            return ArrayList()
        }
        for (item in items) {
            item.trackId = searchId
            item.isRecommendGoods = isRecommend
        }
        return items
    }

    fun getGoodsEventBanner(goodsBanner: List<SearchGoodsResponse.GoodsBanner>?, searchId: String): SessionBannerState? {
        return if (ListUtils.isNullOrEmpty(goodsBanner)) {
            // apply sets trackId on each banner in place, while map only builds a new list around
            // the same objects.
            null
        } else SessionBannerState(goodsBanner!!.map { goodsEventBanner -> goodsEventBanner.apply { trackId = searchId } })
    }

    fun getGoodsList(searchGoodsResponse: SearchGoodsResponse?, searchId: String): ArrayList<GoodsItem>? {
        // 商品数据
        return if (searchGoodsResponse == null || ListUtils.isNullOrEmpty(searchGoodsResponse.items)) {
            null
        } else {
            val goodsList = ArrayList<GoodsItem>()
            // Adding into a fresh list keeps later changes to the returned list, such as inserted
            // cards, out of the response's items list.
            goodsList.addAll(patchGoodsExtraInfo(searchGoodsResponse.items, searchId, false))
            goodsList
        }
    }

    fun getPriceInfo(priceBeanList: ArrayList<GoodsPriceInfo>): GoodsPriceRange? {
        return if (ListUtils.isNullOrEmpty(priceBeanList)) {
            null
        } else if (priceBeanList.size == 1) {
            GoodsPriceRange(priceBeanList[0], null)
        } else {
            GoodsPriceRange(priceBeanList[0], priceBeanList[1])
        }
    }

    fun getRecommendGoods(searchGoodsResponse: SearchGoodsResponse?, searchId: String): ArrayList<GoodsItem>? {
        // 推荐商品
        return if (searchGoodsResponse == null || ListUtils.isNullOrEmpty(searchGoodsResponse.recommendItems)) {
            null
        } else {
            val recommendGoods = ArrayList<GoodsItem>()
            recommendGoods.addAll(patchGoodsExtraInfo(searchGoodsResponse.recommendItems, searchId, true))
            recommendGoods
        }
    }

    fun getRecommendGoodsTipInfo(recommendGoods: ArrayList<GoodsItem>?, title: String?): RecommendTipInfo? {
        return if (ListUtils.isNullOrEmpty(recommendGoods)) {
            null
        } else RecommendTipInfo(title
                ?: "为你推荐", true)
    }

    fun getVendorList(vendorTagList: List<LiveBannerCard>?, searchId: String): VendorList? {
        return if (ListUtils.isNullOrEmpty(vendorTagList)) {
            null
        } else {
            val vendorList = vendorTagList?.filter { vendorTag -> TextUtils.isEmpty(vendorTag.bannerUrl).not() }
            // A lone card gets showArrow even if the filter below drops it, because it then still
            // appears through the fallback.
            if (vendorTagList?.size == 1) {
                vendorTagList[0].showArrow = true
            }
            // Cards without a bannerUrl are dropped, but if that removes every card the unfiltered
            // list is used instead, so three cards all lacking URLs still give a VendorList of
            // three.
            if (ListUtils.isNullOrEmpty(vendorList).not()) {
                VendorList((vendorList ?: arrayListOf()).map { vendorTag -> vendorTag.apply { trackId = searchId } })
            } else {
                VendorList((vendorTagList ?: arrayListOf()).map { vendorTag -> vendorTag.apply { trackId = searchId } })
            }
        }
    }
}
