/*
 * Generic wrapper for an API response parsed by Gson: a success flag, a numeric result, a typed
 * data payload and a message. The message is the only field that can be reassigned.
 */
package com.lorvodex.alpha.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 接口请求结果
 */
public final class ApiResult<T> {

    /*接口请求结果*/
    @SerializedName("success")
    public final boolean success;

    @SerializedName("result")
    public final int result;

    /*接口数据模型*/
    @SerializedName("data")
    public final T data;

    @SerializedName("msg")
    public String msg;

    public ApiResult(boolean success, int result, T data, String msg) {
        this.success = success;
        this.result = result;
        this.data = data;
        this.msg = msg;
    }

    @SuppressWarnings("unchecked")
    public ApiResult(boolean success, int result, Object data, String msg, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask replaces msg with an empty string: mask 8 gives "", while mask 0 keeps the
        // msg passed in. data is cast to T without a check.
        this(success, result, (T) data, (mask & 8) != 0 ? "" : msg);
    }

    public final T getData() {
        return this.data;
    }
    public final void setMsg(String msg) {
        this.msg = msg;
    }
    public final boolean getSuccess() {
        return this.success;
    }
    public final String getMsg() {
        return this.msg;
    }

    public final int getResult() {
        return this.result;
    }
}
