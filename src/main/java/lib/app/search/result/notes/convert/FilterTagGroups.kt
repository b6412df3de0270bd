/*
 * Kotlin extension forms of the static helpers in SearchUiConverterKt, so a caller can write
 * wrapper.getVideoFilterTag() and not pass the wrapper as an argument. The two group getters are
 * declared nullable and the two tag getters non-null. Each one returns exactly what its helper
 * returns.
 */
package lib.app.search.result.notes.convert

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import search.result.convert.SearchUiConverterKt

/** The filter bar's groups and tags of a filter wrapper, as extensions (SearchUiConverterKt does the work). */
fun ResultNoteFilterTagGroupWrapper.getGeneralFilterTagGroup(): ResultNoteFilterTagGroup? = SearchUiConverterKt.getGeneralFilterTagGroup(this)

fun ResultNoteFilterTagGroupWrapper.getTagFilterTagGroup(): ResultNoteFilterTagGroup? = SearchUiConverterKt.getTagFilterTagGroup(this)

fun ResultNoteFilterTagGroupWrapper.getVideoFilterTag(): ResultNoteFilterTag = SearchUiConverterKt.getVideoFilterTag(this)

fun ResultNoteFilterTagGroupWrapper.getNotVideoFilterTag(): ResultNoteFilterTag = SearchUiConverterKt.getNotVideoFilterTag(this)
