/*
 * Mutable record for one queued ad report: its timestamp, send method, attempts so far against a
 * maximum that defaults to ten, target base URL, request body and uuid. The getters and setters
 * are plain, except that the string setters throw on null, so the three strings start empty and
 * never become null through them. toString prints every field except uuid.
 */
package com.lorvodex.advert.report;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class AdBean {

	public long timestamp;

	/**
	 * 上报方式
	 */
	public int method;

	/**
	 * 当前上报次数
	 */
	public int count;

	/**
	 * 最大上报次数
	 */
	public int maxCount = 10;

	@NonNull
	public String baseUrl = "";

	@NonNull
	public String body = "";

	@NonNull
	public String uuid = "";

	public AdBean() {
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final int getMethod() {
		return method;
	}

	public final void setMethod(int method) {
		this.method = method;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getMaxCount() {
		return maxCount;
	}

	public final void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	@NonNull
	public final String getBaseUrl() {
		return baseUrl;
	}

	public final void setBaseUrl(@NonNull String baseUrl) {
		Intrinsics.checkParameterIsNotNull(baseUrl, "<set-?>");
		this.baseUrl = baseUrl;
	}

	@NonNull
	public final String getBody() {
		return body;
	}

	public final void setBody(@NonNull String body) {
		Intrinsics.checkParameterIsNotNull(body, "<set-?>");
		this.body = body;
	}

	@NonNull
	public final String getUuid() {
		return uuid;
	}

	public final void setUuid(@NonNull String uuid) {
		Intrinsics.checkParameterIsNotNull(uuid, "<set-?>");
		this.uuid = uuid;
	}

	/**
	 * uuid is left out of the text; timestamp, method, count, maxCount, baseUrl and body appear in
	 * that order, with the two strings in single quotes.
	 */
	@NonNull
	@Override
	public String toString() {
		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("AdBean(timestamp=");
		stringBuilder.append(timestamp);
		stringBuilder.append(", method=");
		stringBuilder.append(method);
		stringBuilder.append(", count=");
		stringBuilder.append(count);
		stringBuilder.append(", maxCount=");
		stringBuilder.append(maxCount);
		stringBuilder.append(", baseUrl='");
		stringBuilder.append(baseUrl);
		stringBuilder.append("', body='");
		stringBuilder.append(body);
		stringBuilder.append("')");
		return stringBuilder.toString();
	}

}
