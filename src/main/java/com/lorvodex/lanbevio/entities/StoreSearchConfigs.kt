package com.lorvodex.lanbevio.entities

/**
 * The store's placeholder words, merged into SearchConfigs.store.
 */
data class StoreSearchConfigs(
    val placeholder: List<SearchConfigBean> = ArrayList()
)
