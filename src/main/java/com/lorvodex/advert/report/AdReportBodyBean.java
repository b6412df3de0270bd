/*
 * Mutable payload for an ad report, mapped by Gson with three fields renamed to snake_case keys;
 * platform is fixed to "Android" and the string fields start empty.
 */
package com.lorvodex.advert.report;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdReportBodyBean {

    public final String platform;

    /**
     * Serialized under the mixed-case key request_timeSpent, so any reader of this payload must
     * match that exact spelling.
     */
    @SerializedName("request_timeSpent")
    public double requestTimeSpent;
    /**
     * Has no annotation, so status keeps its field name as the key; it stays 0 until setStatus is
     * called.
     */
    public int status;
    @SerializedName("request_times")
    public int requestTimes;

    @SerializedName("create_time")
    public long createTime;

    public String url = "";

    public String uuid = "";

    public String event = "";

    public AdReportBodyBean() {
        // Assigned here rather than inline so the getter reads the field instead of a compile-time constant
        this.platform = "Android";
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final double getRequestTimeSpent() {
        return this.requestTimeSpent;
    }

    public final void setRequestTimeSpent(double requestTimeSpent) {
        this.requestTimeSpent = requestTimeSpent;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        // checkParameterIsNotNull throws on null, so url, uuid and event cannot become null
        // through their setters; the public fields can still be assigned directly.
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public final int getRequestTimes() {
        return this.requestTimes;
    }

    public final void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        Intrinsics.checkParameterIsNotNull(uuid, "<set-?>");
        this.uuid = uuid;
    }

    public final String getEvent() {
        return this.event;
    }

    public final void setEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "<set-?>");
        this.event = event;
    }
}
