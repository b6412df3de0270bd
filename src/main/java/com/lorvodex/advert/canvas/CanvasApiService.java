/*
 * Retrofit interface that loads landing page info for one page id, sent as the page_id query
 * parameter, as an RxJava Observable.
 */
package com.lorvodex.advert.canvas;

import com.lorvodex.entities.ad.LandingPageInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CanvasApiService {
    @GET("api/hawking/native_land/info")
    Observable<LandingPageInfo> getLandingPageInfo(@Query("page_id") String pageId);
}
