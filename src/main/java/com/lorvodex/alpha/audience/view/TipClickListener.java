package com.lorvodex.alpha.audience.view;

import lib.common.widgets.guide.tip.TipAction;

/**
 * Tip click handler that does nothing.
 */
public final class TipClickListener implements TipAction {
    @Override
    public void onClick() {
    }
}
