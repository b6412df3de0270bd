/*
 * Gson-parsed record of an account's bound login channels and verification state; defaults leave
 * absent JSON keys as empty strings, false or null.
 */
package app.account.profile

import com.google.gson.annotations.SerializedName

class AccountBindInfo {
    var zone:String = ""
    var phone: String = ""
    var weibo: String = ""
    var weixin: String = ""
    var huawei: String = ""
    var qq: String = ""
    val facebook: String = ""
    @SerializedName("password_exists")
    var passwordExists: Boolean = false
    @SerializedName("user_verify_box")
    var userVerifyBox: UserVerifyBox? = null
    /**
     * Settable only inside the class; its JSON key matches the field name.
     */
    var can_unbind_phone: Boolean = false
        private set

    data class UserVerifyBox(
            var status: Int = 0,
            var title: String = "",
            var link: String = "",
            var desc: String = "",
            var verify_type: Int = 0
    )
}
