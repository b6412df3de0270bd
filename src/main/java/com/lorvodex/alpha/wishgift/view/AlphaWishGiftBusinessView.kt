package com.lorvodex.alpha.wishgift.view

import android.view.ViewGroup
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import com.lorvodex.alpha.wishgift.presenter.AlphaWishGiftPresenter

/** The host's wish gifts in the room: a sheet that lists the wishes the presenter loaded. */
class AlphaWishGiftBusinessView(private val roomView: ViewGroup) {
    private var presenter: AlphaWishGiftPresenter? = null
    private var wishes: List<String> = emptyList()
    private var wishDialog: AlphaListDialog? = null

    fun setPresenter(presenter: AlphaWishGiftPresenter) {
        this.presenter = presenter
    }

    fun showWishes(list: List<String>) {
        wishes = list
        wishDialog?.let { d -> for (wish in list) d.addRow(wish) }
    }

    fun showWishPanel() {
        val dialog = AlphaListDialog(roomView.context, roomView.context.getString(R.string.alpha_audience_wish_gift))
        wishDialog = dialog
        dialog.show()
        if (presenter == null) for (wish in wishes) dialog.addRow(wish)
        presenter?.load()
    }
}
