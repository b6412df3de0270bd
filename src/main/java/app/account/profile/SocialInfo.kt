/*
 * Holds a social profile's nickname, image and openid, each defaulting to an empty string.
 */
package app.account.profile

data class SocialInfo(val nickname: String = "",
                      val image: String = "",
                      val openid: String = "")
