package com.lorvodex.lanbevio.pages.secondary.recdish

import com.lorvodex.lanbevio.pages.poi.PoiDiffCalculator

/**
 * DiffUtil callback for a dish's related notes: notes are the same row when their ids match, the
 * loading/end footer when both are footers; contents are the same when the items are equal.
 */
class PoiRecDishRelatedNotesCalculator(oldList: List<Any>, newList: List<Any>) : PoiDiffCalculator(oldList, newList)
