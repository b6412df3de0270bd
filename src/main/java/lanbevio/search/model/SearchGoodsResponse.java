/*
 * Describes the shape of a goods search response, with snake_case JSON names mapped through
 * SerializedName. The list and object fields start null until assigned, and goodsArrangeMode
 * starts at 0. Three inner classes describe recommendation info, a recommended query word and a
 * banner event.
 */
package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsResponse {
    public List<GoodsBanner> events;
    @SerializedName("show_mode")
    public int goodsArrangeMode = 0;
    public ArrayList<GoodsItem> items;
    @SerializedName("recommend_info")
    public RecommendInfo recommendInfo;
    @SerializedName("recommend_items")
    public ArrayList<GoodsItem> recommendItems;
    @SerializedName("recommend_query")
    public RecommendQueries recommendQuery;
    @SerializedName("search_id")
    public String searchId;
    @SerializedName("show_newcomer_coupon")
    public boolean showCoupon;
    @SerializedName("total_count")
    public String totalCount;

    /**
     * A non-static inner class, so creating one needs an enclosing SearchGoodsResponse. Its
     * constructor fills queries with an empty list and subDesc with an empty string.
     */
    public class RecommendInfo {
        public String desc = "";
        public ArrayList<RecommendQueryWord> queries;
        @SerializedName("sub_desc")
        public String subDesc;
        public String word = "";

        public RecommendInfo() {
            this.queries = new ArrayList();
            this.subDesc = "";
        }
    }

    public class RecommendQueryWord {
        public String word = "";
    }

    public class GoodsBanner {
        public String id = "";
        public String image = "";
        public String link = "";
        public String trackId = "";
    }
}
