package com.lorvodex.pages

/** The app's home page, on the given tab. */
class IndexPage(val index: Int) : Page("xhsdiscover://index")
