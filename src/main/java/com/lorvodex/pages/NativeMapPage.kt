package com.lorvodex.pages

/**
 * The map page that shows a place (its coordinates, title and subtitle) beside the user's own
 * location; its fields go along as the link's extras. userLocated is false when the user's
 * location is unknown (then userLatitude/userLongitude are empty).
 */
class NativeMapPage(
    val userLatitude: String,
    val userLongitude: String,
    val latitude: String,
    val longitude: String,
    val title: String,
    val subTitle: String,
    val userLocated: Boolean,
) : Page("xhsdiscover://map/baidu")
