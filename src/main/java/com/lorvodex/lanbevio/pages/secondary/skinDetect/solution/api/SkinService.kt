/*
 * Declares the skin-detect HTTP endpoints for Retrofit: paged related notes, their filter tags,
 * skin knowledge, modify history, and a form POST that changes the user's skin category. The
 * notes, filter and knowledge endpoints share the same item and value query pair. Every method
 * returns an Observable of the parsed response body.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.api

import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyInfos
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinKnowledgeWrapper
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinRelatedNoteList
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SkinService {
    /**
     * Unlike the other paths here, this one has no leading slash, so Retrofit resolves it against
     * the base URL's path rather than the host root. page_size is 10 only when a Kotlin caller
     * omits it.
     */
    @GET("api/sns/v1/page/goods/get_skin_notes")
    fun getSkinRelatedNotes(@Query("item") item: String,
                            @Query("value") value: String,
                            @Query("filter") filter: String,
                            @Query("page_index") pageIndex: Int,
                            @Query("page_size") pageSize: Int = 10): Observable<SkinRelatedNoteList>
    //相关笔记标签内容接口
    @GET("/api/sns/v1/page/goods/get_skin_notes_filter")
    fun loadNoteFilters(@Query("item") item: String, @Query("value") value: String): Observable<ArrayList<FilterTag>>

    //肤质类型修改接口
    @FormUrlEncoded
    @POST("/api/sns/v1/user/skin/modify")
    fun modifySkinCategory(@Field("type") type: String, @Field("value") value: String): Observable<Boolean>

    // 护肤知识接口
    @GET("/api/sns/v1/page/goods/get_skin_knowledge")
    fun loadKnowledges(@Query("item") item: String, @Query("value") value: String): Observable<SkinKnowledgeWrapper>

    @GET("/api/sns/v1/user/skin/modify_infos")
    fun getSkinModifyInfos(): Observable<SkinModifyInfos>
}
