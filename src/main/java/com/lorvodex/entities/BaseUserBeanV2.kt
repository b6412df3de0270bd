/*
 * Adds only the computed availableName, so the inherited writeToParcel still fits. The creator
 * here reads through the base creator and copies each value onto a new BaseUserBeanV2, so the
 * parcel comes back as this type. Example: a blank name with nickname x gives x.
 */
package com.lorvodex.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A user as a product comment names its author: the base user with the name to show.
 */
open class BaseUserBeanV2 : BaseUserBean() {
    /** The name when it is not blank, else the nickname. */
    val availableName: String
        get() = if (name.isNotBlank()) name else nickname

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseUserBeanV2> {
            override fun createFromParcel(parcel: Parcel): BaseUserBeanV2 = BaseUserBeanV2().apply {
                val base = BaseUserBean.CREATOR.createFromParcel(parcel)
                id = base.id
                userid = base.userid
                name = base.name
                nickname = base.nickname
                image = base.image
                desc = base.desc
                fstatus = base.fstatus
                redOfficialVerifyType = base.redOfficialVerifyType
            }

            override fun newArray(size: Int): Array<BaseUserBeanV2?> = arrayOfNulls(size)
        }
    }
}
