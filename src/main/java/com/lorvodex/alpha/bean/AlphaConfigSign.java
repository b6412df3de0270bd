/*
 * Holds the signatures read from JSON (sign, expire_at, trtc_sign) together with a userId that
 * isExpired compares with the logged-in account. isExpired treats the data as stale once the
 * current time passes imExpireAt plus a 10-minute buffer, or when userId differs from the
 * account's user id.
 */
package com.lorvodex.alpha.bean;

import com.google.gson.annotations.SerializedName;

import account.AccountManager;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaConfigSign {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    public static final int BUFF_10_MINUTES = 10 * 60 * 1000;

    public static final Companion Companion = new Companion();

    @SerializedName(value = "sign")
    public String imSign;

    @SerializedName(value = "expire_at")
    public long imExpireAt;

    @SerializedName(value = "trtc_sign")
    public String trtcSign;

    public String userId = "";

    public AlphaConfigSign(String imSign, long imExpireAt, String trtcSign) {
        Intrinsics.checkParameterIsNotNull(imSign, "imSign");
        this.imSign = imSign;
        this.imExpireAt = imExpireAt;
        this.trtcSign = trtcSign;
    }

    public static final class Companion {
    }

    public final String getImSign() {
        return imSign;
    }

    public final void setImSign(String imSign) {
        Intrinsics.checkParameterIsNotNull(imSign, "<set-?>");
        this.imSign = imSign;
    }

    public final long getImExpireAt() {
        return imExpireAt;
    }

    public final void setImExpireAt(long imExpireAt) {
        this.imExpireAt = imExpireAt;
    }

    public final String getTrtcSign() {
        return trtcSign;
    }

    public final void setTrtcSign(String trtcSign) {
        this.trtcSign = trtcSign;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
        this.userId = userId;
    }

    public final boolean validImSignLegal() {
        return System.currentTimeMillis() >= this.imExpireAt;
    }

    /**
     * Example: with imExpireAt at 1,000,000, a clock of 1,600,000 is still inside the buffer,
     * while 1,600,001 counts as expired.
     */
    public final boolean isExpired() {
        return System.currentTimeMillis() > this.imExpireAt + AlphaConfigSign.BUFF_10_MINUTES
                || !Intrinsics.areEqual(this.userId, AccountManager.getUserInfo().getUserid());
    }

}
