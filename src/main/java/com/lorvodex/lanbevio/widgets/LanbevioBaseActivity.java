/*
 * Abstract activity base that applies DisplayUtils to each activity in onCreate, keeps a lazily
 * built id-to-view cache, and lets subclasses turn off swipe-back. The flag defaults to true and
 * is read only in onPostCreate.
 */
package com.lorvodex.lanbevio.widgets;

import android.os.Bundle;
import android.view.View;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import lib.common.widgets.utils.DisplayUtils;

public abstract class LanbevioBaseActivity extends XhsActivity {
    public HashMap viewCache33;
    public boolean swipeBackEnabled;

    public LanbevioBaseActivity() {
        this.swipeBackEnabled = true;
    }

    /**
     * Takes effect only if called before onPostCreate, the one place the flag is read.
     */
    public final void setSwipeBackEnabled(boolean swipeBackEnabled) {
        this.swipeBackEnabled = swipeBackEnabled;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache33 != null) {
            this.viewCache33.clear();
        }

    }

    /**
     * Builds the cache on first use and stores each findViewById result; a null result is stored
     * too, but since get then returns null the lookup is repeated.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache33 == null) {
            this.viewCache33 = new HashMap();
        }

        View view = (View) this.viewCache33.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache33.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.applyTo(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if (!this.swipeBackEnabled) {
            // The swipe-back helper is set to null before the superclass's onPostCreate runs.
            this.setMSwipeBackHelper(null);
        }

        super.onPostCreate(savedInstanceState);
    }
}
