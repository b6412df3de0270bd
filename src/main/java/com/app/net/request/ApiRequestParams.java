/*
 * Each request's parameter object supplies these two strings.
 */
package com.app.net.request;

/** A request's parameters as the API client logs and groups them: its content and its group. */
public interface ApiRequestParams {
    String getContent();

    String getGroup();
}
