/*
 * Holds one click-type action's category, label text, default value and listener in public final
 * fields. Each value is readable twice: through plain getters and through the DevkitAction
 * accessors used by code that handles mixed action lists. getClassName reports the runtime class,
 * so callers can tell this kind apart from the others.
 */
package com.lorvodex.devkit.action;

import com.lorvodex.devkit.ActionChangedListener;

public final class ClickDevkitAction implements DevkitAction {
    public final String category;
    public final String textString;
    public final String defaultValue;
    public final ActionChangedListener listener;

    /**
     * Each argument is stored as given with no checks, so a null passes straight through to both
     * sets of getters.
     */
    public ClickDevkitAction(String category, String textString, String defaultValue, ActionChangedListener listener) {
        this.category = category;
        this.textString = textString;
        this.defaultValue = defaultValue;
        this.listener = listener;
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

    @Override
    public String getActionCategory() {
        return category;
    }

    @Override
    public String getActionTextString() {
        return textString;
    }

    @Override
    public String getActionDefaultValue() {
        return defaultValue;
    }

    @Override
    public ActionChangedListener getActionListener() {
        return listener;
    }

    /**
     * Delegates to the shared helper, so the result is the fully qualified runtime name,
     * com.lorvodex.devkit.action.ClickDevkitAction.
     */
    @Override
    public String getClassName() {
        return DevkitAction.DefaultImpls.getClassName(this);
    }
}
