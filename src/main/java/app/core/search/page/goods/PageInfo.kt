package app.core.search.page.goods

/** A page of the store goods list: refreshed (type 1) or appended (type 2), with its rows. */
class PageInfo(var type: Int = 0, var data: List<Any> = emptyList())
