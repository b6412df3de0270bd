/*
 * Retrofit interface with two GET endpoints, each returning an RxJava Observable of its response
 * model. The relative paths are resolved against the Retrofit instance's base URL, and HttpApi is
 * applied to both calls.
 */
package com.lorvodex.abtest.http;

import app.abtest.model.ExperimentResponse;
import app.abtest.model.FeatureFlagsResponse;
import app.core.network.annotation.HttpApi;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ExperimentApi {

    @GET("api/sns/v2/system_service/flag_exp")
    @HttpApi
    Observable<ExperimentResponse> fetchABFlag();

    @GET("api/sns/v2/system_service/feature_flag")
    @HttpApi
    Observable<FeatureFlagsResponse> fetchFeatureFlag();
}
