/*
 * Holds per-account feature switches and one numeric limit, filled from JSON by Gson using the
 * @SerializedName key on each field. There is no constructor and no validation, so a key missing
 * from the payload leaves its field at the Java default, false or 0. Every field is public and
 * mutable and also has a getter and setter. Nothing in the class ties one flag to another, so each
 * is read on its own.
 */
package app.account.profile;

import com.google.gson.annotations.SerializedName;

/**
 * 用户设置
 *
 */
public final class AccountSettings {
    /**
     * Snake-case JSON keys map onto camel-case fields: renaming a field is harmless for parsing,
     * but changing an annotation value changes which key is read.
     */
    @SerializedName(value = "bind_official_account")
    public boolean bindOfficialAccount;
    @SerializedName(value = "brand_account")
    public boolean brandAccount;
    @SerializedName(value = "is_creator")
    public boolean isCreator;
    @SerializedName(value = "is_seller")
    public boolean isSeller;
    @SerializedName(value = "emoticon_keyboard")
    public boolean emoticonKeyboard;
    @SerializedName(value = "goods_cooperate_account")
    public boolean goodsCooperateAccount;
    public boolean live;
    /**
     * Stays 0 when the payload omits the key; nothing here checks that it is positive.
     */
    @SerializedName(value = "max_tags_in_post")
    public int maxTagsInPost;
    @SerializedName(value = "multi_note_enabled")
    public boolean multiNoteEnabled;
    /**
     * The JSON key post_video is read into pushVideo. Because the key and field names differ,
     * search by the key when tracing where the value comes from.
     */
    @SerializedName(value = "post_video")
    public boolean pushVideo;
    @SerializedName(value = "show_profile_atme_notes")
    public boolean showAtMeNotes;
    /**
     * show_creator_center is read into showCreator, which is separate from isCreator, so showing
     * the creator entry and being a creator are independent flags.
     */
    @SerializedName(value = "show_creator_center")
    public boolean showCreator;
    @SerializedName(value = "show_profile_goods_list")
    public boolean showGoodsList;
    @SerializedName(value = "show_high_options")
    public boolean showHighOptions;
    @SerializedName(value = "show_profile_dashboard")
    public boolean showProfileDashboard;

    public final boolean getBindOfficialAccount() {
        return this.bindOfficialAccount;
    }

    public final boolean getBrandAccount() {
        return this.brandAccount;
    }

    public final boolean getEmoticonKeyboard() {
        return this.emoticonKeyboard;
    }

    public final boolean getGoodsCooperateAccount() {
        return this.goodsCooperateAccount;
    }

    public final boolean getLive() {
        return this.live;
    }

    public final int getMaxTagsInPost() {
        return this.maxTagsInPost;
    }

    public final boolean getMultiNoteEnabled() {
        return this.multiNoteEnabled;
    }

    public final boolean getPushVideo() {
        return this.pushVideo;
    }

    public final boolean getShowAtMeNotes() {
        return this.showAtMeNotes;
    }

    public final boolean getShowCreator() {
        return this.showCreator;
    }

    public final boolean getShowGoodsList() {
        return this.showGoodsList;
    }

    public final boolean getShowHighOptions() {
        return this.showHighOptions;
    }

    public final boolean getShowProfileDashboard() {
        return this.showProfileDashboard;
    }

    /**
     * The isCreator getter and setter follow the isX/setX pairing, so the setter is setCreator
     * rather than setIsCreator; isSeller and setSeller pair the same way.
     */
    public final boolean isCreator() {
        return this.isCreator;
    }

    public final boolean isSeller() {
        return this.isSeller;
    }

    public final void setBindOfficialAccount(boolean bindOfficialAccount) {
        this.bindOfficialAccount = bindOfficialAccount;
    }

    public final void setBrandAccount(boolean brandAccount) {
        this.brandAccount = brandAccount;
    }

    public final void setCreator(boolean isCreator) {
        this.isCreator = isCreator;
    }

    public final void setEmoticonKeyboard(boolean emoticonKeyboard) {
        this.emoticonKeyboard = emoticonKeyboard;
    }

    public final void setGoodsCooperateAccount(boolean goodsCooperateAccount) {
        this.goodsCooperateAccount = goodsCooperateAccount;
    }

    public final void setLive(boolean live) {
        this.live = live;
    }

    public final void setMaxTagsInPost(int maxTagsInPost) {
        this.maxTagsInPost = maxTagsInPost;
    }

    public final void setMultiNoteEnabled(boolean multiNoteEnabled) {
        this.multiNoteEnabled = multiNoteEnabled;
    }

    public final void setPushVideo(boolean pushVideo) {
        this.pushVideo = pushVideo;
    }

    public final void setSeller(boolean isSeller) {
        this.isSeller = isSeller;
    }

    public final void setShowAtMeNotes(boolean showAtMeNotes) {
        this.showAtMeNotes = showAtMeNotes;
    }

    public final void setShowCreator(boolean showCreator) {
        this.showCreator = showCreator;
    }

    public final void setShowGoodsList(boolean showGoodsList) {
        this.showGoodsList = showGoodsList;
    }

    public final void setShowHighOptions(boolean showHighOptions) {
        this.showHighOptions = showHighOptions;
    }

    public final void setShowProfileDashboard(boolean showProfileDashboard) {
        this.showProfileDashboard = showProfileDashboard;
    }

    /**
     * Prints only emoticonKeyboard and maxTagsInPost. For example, true and 9 give
     * "emoticonKeyboard:true,maxTagsInPost=9", with a colon after the first name and an equals
     * sign after the second.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("emoticonKeyboard:");
        stringBuilder.append(this.emoticonKeyboard);
        stringBuilder.append(",maxTagsInPost=");
        stringBuilder.append(this.maxTagsInPost);
        return stringBuilder.toString();
    }
}
