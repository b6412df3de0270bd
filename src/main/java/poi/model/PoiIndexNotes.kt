/*
 * A Gson-mapped page of notes. note_list fills list and total_count fills totalCount, with an
 * empty list and zero as the defaults.
 */
package poi.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.entities.SearchNoteItem

data class PoiIndexNotes(
        @SerializedName("note_list")
        val list: List<SearchNoteItem> = emptyList(),
        @SerializedName("total_count")
        val totalCount: Long = 0L)
