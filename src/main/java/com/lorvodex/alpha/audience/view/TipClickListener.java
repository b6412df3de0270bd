/*
 * A tip click callback that does nothing, given to the goods tip popup.
 */
package com.lorvodex.alpha.audience.view;


public final class TipClickListener implements app.share.widget.popup.tip.TipClickListener {
    @Override
    public void onClick() {
    }
}
