package com.lorvodex.lanbevio.entities

/**
 * How the search box's placeholder words rotate: every interval seconds (0: no rotation); when
 * exchangeable is false the trending list keeps its order instead of putting the placeholder's
 * word first.
 */
data class SearchCarouselConfig(val exchangeable: Boolean = true, val interval: Int = 30)
