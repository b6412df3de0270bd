/*
 * Click consumer for the teenager-mode exit button that opens the teenager password route, tagged
 * with source=native, using the owning view's context.
 */
package com.lorvodex.lanbevio.widgets;

import com.lorvodex.android.xhscomm.router.Routers;

import io.reactivex.functions.Consumer;

public final class ExitClickConsumer<T> implements Consumer<Object> {

    public final LanbevioTeenagerView teenagerView;

    public ExitClickConsumer(LanbevioTeenagerView teenagerView) {
        this.teenagerView = teenagerView;
    }

    @Override
    public final void accept(Object it) {
        String url = "xhsdiscover://rn/app-settings/teenager/password/2";
        Routers.build(url + "?source=native").open(teenagerView.getContext());
    }
}
