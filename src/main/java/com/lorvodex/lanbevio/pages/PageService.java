/*
 * Retrofit declaration of a form-encoded POST that sends a tag id and an integer score, answering
 * with an Observable Integer.
 */
package com.lorvodex.lanbevio.pages;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PageService {
    @POST("api/sns/v1/page/set_tag_score")
    @FormUrlEncoded
    Observable<Integer> scorePage(@Field("tag_id") String tagId, @Field("tag_score") int tagScore);
}
