/*
 * Pairs a filter type with its tag strings, which are empty by default.
 */
package app.search.bean.tag

data class GsonFilterTag(val type:String, val tags:ArrayList<String> = arrayListOf())
