package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.api

import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyInfos
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinKnowledgeWrapper
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinRelatedNoteList
import io.reactivex.Observable as r
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t

interface SkinService {
    /**
     * The pageSize default of 10 only applies to direct callers of this interface. SkinApis always
     * passes an explicit value.
     */
    @f("api/sns/v1/page/goods/get_skin_notes")
    fun getSkinRelatedNotes(@t("item") item: String,
                            @t("value") value: String,
                            @t("filter") filter: String,
                            @t("page_index") pageIndex: Int,
                            @t("page_size") pageSize: Int = 10): r<SkinRelatedNoteList>
    //相关笔记标签内容接口
    @f("/api/sns/v1/page/goods/get_skin_notes_filter")
    fun loadNoteFilters(@t("item") item: String, @t("value") value: String): r<ArrayList<FilterTag>>

    //肤质类型修改接口
    @e
    @o_2("/api/sns/v1/user/skin/modify")
    fun modifySkinCategory(@c_2("type") type: String, @c_2("value") value: String): r<Boolean>

    // 护肤知识接口
    @f("/api/sns/v1/page/goods/get_skin_knowledge")
    fun loadKnowledges(@t("item") item: String, @t("value") value: String): r<SkinKnowledgeWrapper>

    /**
     * Takes no arguments, so the response depends only on what the request itself carries.
     */
    @f("/api/sns/v1/user/skin/modify_infos")
    fun getSkinModifyInfos(): r<SkinModifyInfos>
}
