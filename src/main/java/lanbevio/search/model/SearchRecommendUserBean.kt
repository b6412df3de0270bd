/*
 * Gson model of a recommended-user block: a type_name label and its users, both empty by default.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class SearchRecommendUserBean(@SerializedName("type_name") val typeName: String = "",
                                   val users: ArrayList<SearchUser> = arrayListOf())
