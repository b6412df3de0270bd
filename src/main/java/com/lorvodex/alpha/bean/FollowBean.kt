/*
 * Carries a single fstatus string as a standalone data holder.
 */
package com.lorvodex.alpha.bean

data class FollowBean(
    val fstatus: String
)
