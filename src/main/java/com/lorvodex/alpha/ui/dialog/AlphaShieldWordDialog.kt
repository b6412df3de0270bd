/*
 * Shows one text field and a save row. Tapping save closes the sheet and sends the trimmed text,
 * exactly as typed, to the user service for the room.
 */
package com.lorvodex.alpha.ui.dialog

import android.content.Context
import android.widget.EditText
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.alpha.utils.Toast
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.R
import io.reactivex.android.schedulers.AndroidSchedulers

/** The room's blocked words: the admin types them (comma separated) and saves them to the live API. */
class AlphaShieldWordDialog(context: Context, private val roomId: Long) : AlphaListDialog(context) {
    private val input = EditText(context)

    override fun show() {
        super.show()
        setTitleText(context.getString(R.string.alpha_audience_shield_words))
        clearRows()
        // clearRows also removes the field, so it is added back on every show; the same EditText
        // is reused, so it keeps what was typed.
        if (input.parent == null) rowsLayout.addView(input)
        addRow(context.getString(R.string.alpha_audience_save)) { save(input.text.toString().trim()) }
    }

    private fun save(words: String) {
        AlphaServiceLocator.INSTANCE.userService.setShieldWord(roomId, words)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                AlphaLogger.error("AlphaShieldWordDialog", it, "save blocked words failed")
                Toast.show(R.string.alpha_data_error)
            })
    }
}
