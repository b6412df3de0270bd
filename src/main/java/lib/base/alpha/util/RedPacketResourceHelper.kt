/*
 * Every style shares one image folder. Only style 1 picks the spring animation; any other value
 * gets the plain one.
 */
package lib.base.alpha.util

/** Where the room's red packet opening animation lies in the assets, per packet style (1 is the festive one). */
object RedPacketResourceHelper {
    fun getImageFolder(style: Int): String = "anim/red_packet/images"

    fun getAnimationPath(style: Int): String =
            if (style == 1) "anim/red_packet/red_packet_open_spring.json" else "anim/red_packet/red_packet_open.json"
}
