/*
 * Gson-mapped room listing with an image, link, name, price text and capacity counts. Defaults
 * fill any absent keys.
 */
package poi.model

import com.google.gson.annotations.SerializedName

data class Room(
    val image: String = "",             //房间图片
    val link: String = "",              // 跳转连接
    val name: String = "",              // 房间名称
    @SerializedName("price") val price: String = "", // 房间价格
    @SerializedName("number_of_people") val numberOfPeople: Int = 0, //可住人数
    @SerializedName("number_of_bed") val numberOfBed: Int = 0,

)
