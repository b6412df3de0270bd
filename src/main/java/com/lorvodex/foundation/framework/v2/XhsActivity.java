/*
 * Hosts a linker tree in an activity. onCreate asks createLinker for a root under the content
 * view, adds its view there if nothing else did, and attaches it with the saved state.
 * onActivityResult, onBackPressed and onDestroy forward to the same root whenever it is not null.
 */
package com.lorvodex.foundation.framework.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.xhstheme.arch.BaseActivity;

/**
 * A screen built from a linker tree: {@link #createLinker} builds the root part under the
 * content view, which is attached once the screen is created and detached when it is destroyed.
 * The back key goes to the tree first (its controllers may take it), then to the screen; results of
 * the activities it starts go to every controller of the tree.
 */
public abstract class XhsActivity extends BaseActivity {
    private ViewLinker<?, ?, ?, ?> linker;

    /** Builds the screen's root linker; a screen without a linker tree returns null. */
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        return null;
    }

    public ViewLinker<?, ?, ?, ?> getLinker() {
        return linker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        linker = createLinker(content);
        if (linker != null) {
            Object view = linker.getView();
            // createLinker may already have added the view to the parent, and adding a view that
            // has a parent throws, so the view is added only when it has no parent.
            if (view instanceof View && ((View) view).getParent() == null) {
                content.addView((View) view);
            }
            linker.dispatchAttach(savedInstanceState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (linker != null) {
            linker.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed, which normally finishes the screen, runs only when no part of the
        // tree returned true.
        if (linker != null && linker.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (linker != null) {
            // Detaching before super.onDestroy stops the controllers while the activity is still
            // alive.
            linker.dispatchDetach();
        }
        super.onDestroy();
    }
}
