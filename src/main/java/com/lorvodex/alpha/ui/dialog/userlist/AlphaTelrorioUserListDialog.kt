/*
 * Wraps AlphaRoomUserListDialog in a DialogFragment so that the fragment manager recreates it
 * after a configuration change, taking the room id from the fragment's arguments.
 */
package com.lorvodex.alpha.ui.dialog.userlist

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lorvodex.alpha.ui.dialog.AlphaRoomUserListDialog

/** The room's viewers for its super admin, as a dialog fragment that outlives rotation. */
class AlphaTelrorioUserListDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was made without newInstance, which is the only
        // place here that sets ARG_ROOM_ID.
        val roomId = requireArguments().getLong(ARG_ROOM_ID)
        return AlphaRoomUserListDialog(requireContext(), roomId, "")
    }

    companion object {
        private const val ARG_ROOM_ID = "room_id"

        @JvmStatic
        fun newInstance(roomId: Long): AlphaTelrorioUserListDialog =
            AlphaTelrorioUserListDialog().apply { arguments = Bundle().apply { putLong(ARG_ROOM_ID, roomId) } }
    }
}
