/*
 * Gson-mapped request body for an ad report. It holds device identifiers, the track id, ip, user
 * agent, action, event, a list of SDK URLs and a creation time, and @SerializedName gives
 * snake_case JSON keys where the field names differ. Every string except platform starts empty and
 * the list starts as a new empty ArrayList, so a fresh instance has no null fields; each setter
 * throws on null to keep it that way. ip and platform are final and have no setters.
 */
package com.lorvodex.advert.report;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AdBodyBean {

	@NonNull
	@SerializedName("device_id")
	public String deviceId = "";

	@SerializedName("android_id")
	@NonNull
	public String androidId;

	@NonNull
	public String imei;

	@NonNull
	@SerializedName("track_id")
	public String trackId;

	/**
	 * Final with no setter, so for instances built by the constructor it stays the empty string.
	 */
	@NonNull
	public final String ip;

	@NonNull
	public String oaid;

	@SerializedName("user_agent")
	@NonNull
	public String useragent;

	@NonNull
	public String action;

	/**
	 * Fixed to "Android" by the constructor and never changed.
	 */
	public final String platform;

	@NonNull
	public String event;

	@NonNull
	@SerializedName("sdk_url")
	public ArrayList<String> sdkUrl;

	/**
	 * Stays 0 until setCreateTime is called.
	 */
	@SerializedName("create_time")
	public long createTime;

	public final String getDeviceId() {
		return deviceId;
	}

	public final void setDeviceId(String deviceId) {
		Intrinsics.checkParameterIsNotNull(deviceId, "<set-?>");
		this.deviceId = deviceId;
	}

	public final String getAndroidId() {
		return androidId;
	}

	public final void setAndroidId(String androidId) {
		Intrinsics.checkParameterIsNotNull(androidId, "<set-?>");
		this.androidId = androidId;
	}

	public final String getImei() {
		return imei;
	}

	public final void setImei(String imei) {
		Intrinsics.checkParameterIsNotNull(imei, "<set-?>");
		this.imei = imei;
	}

	public final String getTrackId() {
		return trackId;
	}

	public final void setTrackId(String trackId) {
		Intrinsics.checkParameterIsNotNull(trackId, "<set-?>");
		this.trackId = trackId;
	}

	public final String getIp() {
		return ip;
	}

	public final String getOaid() {
		return oaid;
	}

	public final void setOaid(String oaid) {
		Intrinsics.checkParameterIsNotNull(oaid, "<set-?>");
		this.oaid = oaid;
	}

	public final String getUseragent() {
		return useragent;
	}

	public final void setUseragent(String useragent) {
		Intrinsics.checkParameterIsNotNull(useragent, "<set-?>");
		this.useragent = useragent;
	}

	public final String getAction() {
		return action;
	}

	public final void setAction(String action) {
		Intrinsics.checkParameterIsNotNull(action, "<set-?>");
		this.action = action;
	}

	public final String getPlatform() {
		return platform;
	}

	public final String getEvent() {
		return event;
	}

	public final void setEvent(String event) {
		Intrinsics.checkParameterIsNotNull(event, "<set-?>");
		this.event = event;
	}

	/**
	 * Returns the field itself, so adding to the returned list changes this bean's sdk_url array.
	 */
	public final ArrayList<String> getSdkUrl() {
		return sdkUrl;
	}

	public final void setSdkUrl(ArrayList<String> sdkUrl) {
		Intrinsics.checkParameterIsNotNull(sdkUrl, "<set-?>");
		this.sdkUrl = sdkUrl;
	}

	public final long getCreateTime() {
		return createTime;
	}

	public final void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * deviceId is set by its field initialiser; this constructor fills in the remaining fields.
	 */
	public AdBodyBean() {
		androidId = "";
		imei = "";
		trackId = "";
		ip = "";
		oaid = "";
		useragent = "";
		action = "";
		platform = "Android";
		event = "";
		sdkUrl = new ArrayList<String>();
	}

}
