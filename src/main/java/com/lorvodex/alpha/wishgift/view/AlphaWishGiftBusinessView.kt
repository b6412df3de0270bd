package com.lorvodex.alpha.wishgift.view

import android.view.ViewGroup
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import com.lorvodex.alpha.wishgift.presenter.AlphaWishGiftPresenter

/** The host's wish gifts in the room: a sheet that lists the wishes the presenter loaded. */
class AlphaWishGiftBusinessView(private val roomView: ViewGroup) {
    private var presenter: AlphaWishGiftPresenter? = null
    private var wishes: List<String> = emptyList()

    fun setPresenter(presenter: AlphaWishGiftPresenter) {
        this.presenter = presenter
    }

    fun showWishes(list: List<String>) {
        wishes = list
    }

    fun showWishPanel() {
        val dialog = AlphaListDialog(roomView.context, roomView.context.getString(R.string.alpha_audience_wish_gift))
        dialog.show()
        for (wish in wishes) dialog.addRow(wish)
        presenter?.load()
    }
}
