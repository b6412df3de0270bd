/*
 * Data for one listed channel: id, name, subtitle and link strings plus two flags. The constructor
 * and field initializers make every string empty and set isDefaultModel to true, while
 * isRefreshNow starts false. Gson maps the sub_title key onto subTitle. The string setters throw
 * on null, while the boolean setters accept any value.
 */
package app.account.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏栏目
 *
 */
public final class ChannelItem {
    public String id;
    public boolean isDefaultModel;
    public boolean isRefreshNow;
    public String link = "";
    public String name = "";
    @SerializedName(value = "sub_title")
    public String subTitle;

    /**
     * isDefaultModel defaults to true here, so an item built without that key counts as the
     * default model until it is set otherwise.
     */
    public ChannelItem() {
        this.subTitle = "";
        this.id = "";
        this.isDefaultModel = true;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final boolean isDefaultModel() {
        return this.isDefaultModel;
    }

    public final boolean isRefreshNow() {
        return this.isRefreshNow;
    }

    public final void setDefaultModel(boolean isDefaultModel) {
        this.isDefaultModel = isDefaultModel;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setLink(String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.link = link;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setRefreshNow(boolean isRefreshNow) {
        this.isRefreshNow = isRefreshNow;
    }

    public final void setSubTitle(String subTitle) {
        Intrinsics.checkParameterIsNotNull(subTitle, "<set-?>");
        this.subTitle = subTitle;
    }
}
