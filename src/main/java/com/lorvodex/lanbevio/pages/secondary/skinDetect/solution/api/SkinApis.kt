/*
 * Thin facade over the SkinService Retrofit interface: each function gets an implementation from
 * XhsApi.getEdithApi and forwards its arguments unchanged. It returns the RxJava Observable as is,
 * so callers choose threading and subscription.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.api

import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyInfos
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinKnowledgeWrapper
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinRelatedNoteList
import com.lorvodex.net.api.XhsApi
import io.reactivex.Observable

object SkinApis {

    /**
     * pageSize has no default here and is always passed on, so SkinService's default of 10 never
     * applies through this call; filter falls back to "全部" when omitted.
     */
    fun getSkinRelatedNotes(item: String, value: String, filter: String = "全部",
                            pageIndex: Int, pageSize: Int): Observable<SkinRelatedNoteList> {
        return XhsApi.getEdithApi(SkinService::class.java).getSkinRelatedNotes(item, value, filter, pageIndex, pageSize)
    }

    fun loadNoteFilters(item: String, value: String): Observable<ArrayList<FilterTag>> {
        return XhsApi.getEdithApi(SkinService::class.java).loadNoteFilters(item, value)
    }

    fun loadSkinKnowledges(item: String, value: String): Observable<SkinKnowledgeWrapper> {
        return XhsApi.getEdithApi(SkinService::class.java).loadKnowledges(item, value)
    }

    /**
     * Sends type and value as form fields of a POST rather than as query parameters.
     */
    fun modifySkinCategory(type: String, value: String): Observable<Boolean> {
        return XhsApi.getEdithApi(SkinService::class.java).modifySkinCategory(type, value)
    }

    fun getModifyInfos(): Observable<SkinModifyInfos> {
        return XhsApi.getEdithApi(SkinService::class.java).getSkinModifyInfos()
    }
}
