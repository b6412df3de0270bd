/*
 * Holds a token string together with an integer uid.
 */
package com.lorvodex.alpha.bean

data class AgoraTokenBean(val token: String, val uid: Int)
