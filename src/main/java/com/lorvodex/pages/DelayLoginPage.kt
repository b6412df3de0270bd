package com.lorvodex.pages

/** The sign-in page opened when an action needs a signed-in user; loginSource tells it which action asked. */
class DelayLoginPage(val loginSource: Int) : Page("xhsdiscover://login")
