/*
 * Skin knowledge response: a title and a list of notes, both empty by default.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites

import com.lorvodex.lanbevio.entities.SearchNoteItem

data class SkinKnowledgeWrapper(val notes: List<SearchNoteItem> = arrayListOf(), val title: String = "")
