/*
 * Holds a user's id, image, nickname and text fields plus a follow status that can be changed.
 */
package poi.model

import android.text.TextUtils
import com.lorvodex.entities.BaseUserBean

data class BrandUser(val id:String = "",
                     val image:String = "",
                     val nickname:String = "",
                     val info:String = "",
                     val desc:String = "",
                     var fstatus: String = "") {
    /**
     * Recomputed on every read; an empty fstatus gives false, otherwise true only for BOTH or
     * FOLLOWS.
     */
    val isFollowed: Boolean get() {
        return if (TextUtils.isEmpty(fstatus)) false else fstatus == BaseUserBean.BOTH || fstatus ==
                BaseUserBean.FOLLOWS
    }
}
