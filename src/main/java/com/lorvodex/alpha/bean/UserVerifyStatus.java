/*
 * Verification flags for a user as Gson reads them: a bound phone, an adult flag, and a real-name
 * status code compared against the UserVerStatusKt constants.
 */
package com.lorvodex.alpha.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户认证状态
 *
 */
public final class UserVerifyStatus {
    //是否绑定手机号
    @SerializedName("brand_phone")
    public boolean hasBrandPhone;

    /**
     * Set from the adult key; it counts toward hasVerifyFinish together with the phone flag.
     */
    @SerializedName("adult")
    public boolean hasAdult;

    //实名认证
    @SerializedName("real_name_status")
    public int verifyStatus;

    public final boolean getHasAdult() {
        return hasAdult;
    }

    public final boolean getHasBrandPhone() {
        return hasBrandPhone;
    }

    public final int getVerifyStatus() {
        return verifyStatus;
    }

    public final void setHasAdult(boolean hasAdult) {
        this.hasAdult = hasAdult;
    }

    public final void setHasBrandPhone(boolean hasBrandPhone) {
        this.hasBrandPhone = hasBrandPhone;
    }

    public final void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Only a status of 2 counts; pending 1 or rejected -1 give false.
     */
    public final boolean hasAuthVerified() {
        return this.verifyStatus == UserVerStatusKt.STATUS_VERIFY_FINISH;
    }

    /**
     * Stricter than hasAuthVerified: all three must hold, so status 2 with no bound phone still
     * returns false.
     */
    public final boolean hasVerifyFinish() {
        return this.hasBrandPhone && this.hasAdult && verifyStatus == UserVerStatusKt.STATUS_VERIFY_FINISH;
    }
}
