/*
 * Opens the place page. A caller passes a place id and a category to launch, which stores them as
 * intent extras. When the screen needs its content, createLinker builds the page's view tree
 * inside the given parent, with this activity as its host.
 */
package com.lorvodex.lanbevio.pages.poi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import poi.page2.PoiPageBuilder;

/**
 * The place page's screen: it hosts PoiPageFragment, built by PoiPageBuilder, which reads the
 * place's "poi_id" and "category" from this screen's intent.
 */
public final class PoiActivity extends LanbevioBaseActivity {
    public static final Launcher Companion = new Launcher();
    /**
     * Both names point to the same Launcher instance, so either one starts the screen in the same
     * way.
     */
    public static final Launcher companion = Companion;

    public static final class Launcher {
        public final void launch(Context context, String poiId, String category) {
            Intent intent = new Intent(context, PoiActivity.class);
            intent.putExtra("poi_id", poiId);
            intent.putExtra("category", category);
            context.startActivity(intent);
        }
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        // The dependency passed in is an empty anonymous implementation, and this activity is
        // handed to build as the page's owner.
        return new PoiPageBuilder(new PoiPageBuilder.PoiPageDependency() {
        }).build(parentViewGroup, this);
    }
}
