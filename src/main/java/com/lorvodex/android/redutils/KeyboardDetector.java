/*
 * Measures the soft keyboard from global layout passes on the activity's decor view. Each pass
 * compares the window's visible frame bottom with the root view's height and drops small gaps.
 * When the result differs from the stored height, every enabled listener hears the old and new
 * values. The layout listener is registered at construction and removed once the last listener
 * leaves.
 */
package com.lorvodex.android.redutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import app.share.widgets.keyboard.KeyboardListener;

/**
 * Watches a screen's layout for the soft keyboard: the part of the window that the visible frame no
 * longer covers is the keyboard's height. Each enabled listener hears every change of that height.
 */
public final class KeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View root;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    private int height;

    public KeyboardDetector(Activity activity) {
        this.root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addKeyboardListener(KeyboardListener listener) {
        // This re-registers after the last removal emptied the list; removing first keeps a single
        // registration while the constructor's one still stands.
        if (listeners.isEmpty()) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        listeners.add(listener);
    }

    public void removeKeyboardListener(KeyboardListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getRootView().getHeight();
        // Example: root height 2400 with visible bottom 1500 covers 900; with the cut at 2400 / 6
        // = 400, a 120 px strip becomes 0 while 900 is kept.
        int covered = Math.max(0, rootHeight - visible.bottom);
        // A strip as small as a navigation bar is not a keyboard.
        if (covered < rootHeight / 6) {
            covered = 0;
        }
        if (covered != height) {
            int old = height;
            height = covered;
            // Iterating a copy lets a listener add or remove listeners from inside onChanged.
            for (KeyboardListener listener : new ArrayList<>(listeners)) {
                if (listener.isEnabled()) {
                    listener.onChanged(old, covered);
                }
            }
        }
    }
}
