/*
 * One entry of a search results page, mapped from JSON keys such as model_type, note, ads,
 * ai_skin, recommend_query and recommend_user. Apart from modelType, every field starts null. Each
 * payload is stored on its own, and setting modelType neither fills nor clears any other field.
 */
package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.lanbevio.entities.LiveCardBean;
import com.lorvodex.lanbevio.entities.SearchNoteItem;

import kotlin.jvm.internal.Intrinsics;

public class SearchPageItem {
    @SerializedName("ads")
    public AdsBean ads;
    @SerializedName("ai_skin")
    public AiSkinItem aiSkinItem;
    /**
     * The only payload field without a setter, so it changes only through direct field access or
     * deserialization.
     */
    public LiveCardBean live;
    @SerializedName("model_type")
    public String modelType = "";
    @SerializedName("note")
    public SearchNoteItem note;
    @SerializedName("recommend_query")
    public CommunityRecommendQueriesItem recommendQuery;
    @SerializedName("recommend_user")
    public CommunityRecommendUserItem recommendUser;

    public final AdsBean getAds() {
        return this.ads;
    }

    public final AiSkinItem getAiSkinItem() {
        return this.aiSkinItem;
    }

    public final LiveCardBean getLive() {
        return this.live;
    }

    public final String getModelType() {
        return this.modelType;
    }

    public final SearchNoteItem getNote() {
        return this.note;
    }

    public final CommunityRecommendQueriesItem getRecommendQuery() {
        return this.recommendQuery;
    }

    public final CommunityRecommendUserItem getRecommendUser() {
        return this.recommendUser;
    }

    public final void setAds(AdsBean adsBean) {
        this.ads = adsBean;
    }

    public final void setAiSkinItem(AiSkinItem aiSkinItem) {
        this.aiSkinItem = aiSkinItem;
    }

    public final void setModelType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.modelType = str;
    }

    public final void setNote(SearchNoteItem searchNoteItem) {
        this.note = searchNoteItem;
    }

    public final void setRecommendQuery(CommunityRecommendQueriesItem communityRecommendQueriesItem) {
        this.recommendQuery = communityRecommendQueriesItem;
    }

    public final void setRecommendUser(CommunityRecommendUserItem communityRecommendUserItem) {
        this.recommendUser = communityRecommendUserItem;
    }
}
