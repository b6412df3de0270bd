/*
 * Opens a new fans level dialog built with the interact guide dialog's context and the flag true.
 */
package com.lorvodex.alpha.audience

import com.lorvodex.alpha.fans.dialog.level.AlphaMyFansLevelDialog

class ShowFansLevelDialogAction(private val dialog: AlphaInteractGuideDialog) : () -> Unit {
    override fun invoke() {
        AlphaMyFansLevelDialog(dialog.context, true).show()
    }
}
