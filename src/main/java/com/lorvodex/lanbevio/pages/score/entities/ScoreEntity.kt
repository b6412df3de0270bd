/*
 * Holds a score with its selection state and carries it across a Parcel, writing the score as an
 * int and the state as its enum name, which the nested creator reads back in that same order.
 */
package com.lorvodex.lanbevio.pages.score.entities

import android.os.Parcel
import android.os.Parcelable
import app.torsavan.SelectionState

data class ScoreEntity(
    val score: Int,
    var status: SelectionState
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreEntity> = ScoreEntityCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(score)
        dest.writeString(status.name)
    }

    class ScoreEntityCreator : Parcelable.Creator<ScoreEntity> {
        override fun createFromParcel(source: Parcel): ScoreEntity {
            // valueOf throws if the stored name matches no SelectionState constant.
            return ScoreEntity(source.readInt(), SelectionState.valueOf(source.readString()!!))
        }

        override fun newArray(size: Int): Array<ScoreEntity?> {
            return arrayOfNulls(size)
        }
    }

}
