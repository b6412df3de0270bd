/*
 * View holder that keeps the inflated row view so the adapter can find and bind the row's
 * children.
 */
package com.lorvodex.advert.intersitial.debug;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdsDebugItemHandler extends RecyclerView.ViewHolder {

    public final View view;

    public AdsDebugItemHandler(View view) {
        super(view);
        this.view = view;
    }

    public final View getView() {
        return view;
    }

}
