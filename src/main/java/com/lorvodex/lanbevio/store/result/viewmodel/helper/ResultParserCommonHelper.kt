/*
 * Splices insertable items into a result list at positions shifted by a page offset, marking each
 * one inserted so it is never added twice.
 */
package com.lorvodex.lanbevio.store.result.viewmodel.helper

import lanbevio.search.model.InsertableItem

object ResultParserCommonHelper {

    fun insertData(targetList: ArrayList<Any>?, insertItems: Collection<InsertableItem>?, insertAt: Int, startIndex: Int = 0, maxIndex: Int = Int.MAX_VALUE) {
        if (targetList.isNullOrEmpty() || insertItems == null || insertItems.isEmpty()) {
            return
        }
        insertItems.filter { !it.hasInserted() }.forEach {
            // Example: insertPos 12, startIndex 10, insertAt 1 gives index 3. Negative results
            // clamp to 0; an index at or past the current size or maxIndex skips the item
            // unmarked, leaving it for a later call.
            val position = it.insertPos - startIndex + insertAt
            val index = if (position < 0) {
                0
            } else {
                position
            }
            if (index < targetList.size && index < maxIndex) {
                targetList.add(index, it)
                it.markHadInserted()
            }
        }
    }
}
