/*
 * Root view of the parameters sheet, with a small id-to-view cache so that repeated lookups of the
 * same child skip findViewById.
 */
package com.lorvodex.lanbevio.pages.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

/** The product parameters sheet: its title, close button and the list of parameters. */
public final class SkuPageParamView extends LinearLayout {
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    public SkuPageParamView(Context context) {
        this(context, null);
    }

    public SkuPageParamView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** The child with the id, looked up once and kept. */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        // A lookup that finds nothing stores null, which reads back as a miss, so an absent id is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
