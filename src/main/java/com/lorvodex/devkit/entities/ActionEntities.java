/*
 * Flat immutable record that carries every field any action kind uses, plus a type string. The
 * View field is included even for kinds that have no View. Unlike the DevkitAction classes, the
 * kind is held in a string field rather than by which class the object is.
 */
package com.lorvodex.devkit.entities;

import android.view.View;

import com.lorvodex.devkit.ActionChangedListener;

public final class ActionEntities {
    public final String type;
    public final String category;
    public final String textString;
    public final String defaultValue;
    public final ActionChangedListener listener;
    public final View view;

    /**
     * Type comes fourth, after defaultValue, and the View comes last; the four string arguments
     * share one type, so passing them in field order would swap values without a compile error.
     */
    public ActionEntities(String category, String textString, String defaultValue, String type, ActionChangedListener listener, View view) {
        this.category = category;
        this.textString = textString;
        this.defaultValue = defaultValue;
        this.type = type;
        this.listener = listener;
        this.view = view;
    }

    public final String getCategory() {
        return category;
    }

    public final String getTextString() {
        return textString;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }

    public final ActionChangedListener getListener() {
        return listener;
    }

    public final View getView() {
        return view;
    }

    public final String getType() {
        return type;
    }
}
