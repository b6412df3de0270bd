package com.lorvodex.pages

/** A page of the app: the link that opens it, and its fields, the arguments it is opened with (see toBundle). */
abstract class Page(val url: String)
