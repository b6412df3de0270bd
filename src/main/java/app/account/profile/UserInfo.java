/*
 * Carries a user's profile: counters such as collected, follows, liked, nboards and
 * collectedFiltersNum, display strings, the red id and its verify type, the session id and whether
 * an id check is needed. @SerializedName ties snake_case JSON keys to the camel-case fields. Every
 * field is public and readable through a final getter, but only some have setters. sessionId and
 * fstatus start as "", like the strings the constructor fills. Only the setters check for null, so
 * a direct write to a public field can still store null.
 */
package app.account.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用户信息
 *
 */
public class UserInfo {
    public int collected;
    /**
     * Held as text, unlike the int counters around it.
     */
    public String fans;
    public int follows;
    public String images;
    public int liked;
    public String nickname;
    /**
     * With these annotations, JSON keys such as red_id and session_id fill fields whose Java names
     * differ from the keys.
     */
    @SerializedName(value = "red_id")
    public String redId;
    @SerializedName(value = "red_official_verify_type")
    public int redOfficialVerifyType;
    public String userid;
    @SerializedName(value = "session_id")
    public String sessionId = "";
    @SerializedName(value = "need_verify_id")
    public boolean needVerifyId;
    public int nboards;
    @SerializedName(value = "collected_filters_num")
    public int collectedFiltersNum;
    public String fstatus = "";

    /**
     * The four string fields start empty so getters give "" rather than null; redId has no such
     * default and may be null.
     */
    public UserInfo() {
        this.userid = "";
        this.nickname = "";
        this.images = "";
        this.fans = "";
    }

    public static void redOfficialVerifyType$annotations() {
    }

    public final int getCollected() {
        return this.collected;
    }

    public final String getFans() {
        return this.fans;
    }

    public final int getFollows() {
        return this.follows;
    }

    public final String getImages() {
        return this.images;
    }

    public final int getLiked() {
        return this.liked;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getRedId() {
        return this.redId;
    }

    public final int getRedOfficialVerifyType() {
        return this.redOfficialVerifyType;
    }

    public final String getUserid() {
        return this.userid;
    }

    /**
     * The int setters take any value, negatives included; nothing checks a range.
     */
    public final void setCollected(int collected) {
        this.collected = collected;
    }

    public final void setFans(String fans) {
        // Kotlin setter check: passing null throws rather than storing it.
        Intrinsics.checkParameterIsNotNull(fans, "<set-?>");
        this.fans = fans;
    }

    public final void setFollows(int follows) {
        this.follows = follows;
    }

    public final void setImages(String images) {
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.images = images;
    }

    public final void setLiked(int liked) {
        this.liked = liked;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkParameterIsNotNull(nickname, "<set-?>");
        this.nickname = nickname;
    }

    /**
     * Unlike the other string setters, this one stores null without a check, which fits redId
     * having no default.
     */
    public final void setRedId(String redId) {
        this.redId = redId;
    }

    public final void setRedOfficialVerifyType(int redOfficialVerifyType) {
        this.redOfficialVerifyType = redOfficialVerifyType;
    }

    public final void setUserid(String userid) {
        Intrinsics.checkParameterIsNotNull(userid, "<set-?>");
        this.userid = userid;
    }

    /**
     * sessionId, needVerifyId and fstatus have getters but no setters, so they change only through
     * the mapped JSON keys or a direct write to the public field.
     */
    public final String getSessionId() {
        return this.sessionId;
    }

    public final boolean getNeedVerifyId() {
        return this.needVerifyId;
    }

    public final int getNboards() {
        return this.nboards;
    }

    public final void setNboards(int nboards) {
        this.nboards = nboards;
    }

    public final int getCollectedFiltersNum() {
        return this.collectedFiltersNum;
    }

    public final void setCollectedFiltersNum(int collectedFiltersNum) {
        this.collectedFiltersNum = collectedFiltersNum;
    }

    public final String getFstatus() {
        return this.fstatus;
    }
}
