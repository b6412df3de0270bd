/*
 * Holds session and login data for the current user as read from JSON: session strings, the user
 * token and id, a tag-guide flag, and details of the last login. The constructor sets every string
 * to empty and builds a LoginUser for lastLoginUser, so fields the payload omits stay non-null
 * when Gson builds the object through this constructor. The last-login and first-time fields are
 * final with getters only. The session strings, token, id and flag have setters, and the string
 * setters throw on null.
 */
package app.account.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    @SerializedName(value = "app_first_time")
    public final String appFirstTime;
    @SerializedName(value = "last_login_type")
    public final String lastLoginType;
    @SerializedName(value = "last_login_user")
    public final LoginUser lastLoginUser;
    @SerializedName(value = "need_show_tag_guide")
    public boolean needShowTagGuide;
    @SerializedName(value = "secure_session")
    public String secureSession;
    public String session;
    @SerializedName(value = "user_token")
    public String userToken;
    public String userid;

    public SessionInfo() {
        this.session = "";
        this.userToken = "";
        this.userid = "";
        this.secureSession = "";
        this.lastLoginType = "";
        this.lastLoginUser = new LoginUser(null, null, null, 7, null);
        this.appFirstTime = "";
    }

    public final String getAppFirstTime() {
        return this.appFirstTime;
    }

    public final String getLastLoginType() {
        return this.lastLoginType;
    }

    public final LoginUser getLastLoginUser() {
        return this.lastLoginUser;
    }

    public final boolean getNeedShowTagGuide() {
        return this.needShowTagGuide;
    }

    public final String getSecureSession() {
        return this.secureSession;
    }

    public final String getSession() {
        return this.session;
    }

    public final String getUserToken() {
        return this.userToken;
    }

    public final String getUserid() {
        return this.userid;
    }

    public final void setNeedShowTagGuide(boolean needShowTagGuide) {
        this.needShowTagGuide = needShowTagGuide;
    }

    public final void setSecureSession(String secureSession) {
        Intrinsics.checkParameterIsNotNull(secureSession, "<set-?>");
        this.secureSession = secureSession;
    }

    public final void setSession(String session) {
        Intrinsics.checkParameterIsNotNull(session, "<set-?>");
        this.session = session;
    }

    public final void setUserToken(String userToken) {
        Intrinsics.checkParameterIsNotNull(userToken, "<set-?>");
        this.userToken = userToken;
    }

    public final void setUserid(String userid) {
        Intrinsics.checkParameterIsNotNull(userid, "<set-?>");
        this.userid = userid;
    }
}
