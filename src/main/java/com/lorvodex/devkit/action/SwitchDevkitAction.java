/*
 * Holds one switch-type action's category, label text, default value and listener in public final
 * fields. Each value is exposed through plain getters and through the DevkitAction accessors that
 * code walking a list of actions calls. getClassName names the runtime class, the value callers
 * compare to recognise this kind.
 */
package com.lorvodex.devkit.action;

import com.lorvodex.devkit.ActionChangedListener;

public final class SwitchDevkitAction implements DevkitAction {
    public final String category;
    public final String textString;
    public final String defaultValue;
    public final ActionChangedListener listener;

    /**
     * Arguments are stored unchecked, so a null ends up in the matching field.
     */
    public SwitchDevkitAction(String category, String textString, String defaultValue, ActionChangedListener listener) {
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
     * Delegates to the shared helper and returns com.lorvodex.devkit.action.SwitchDevkitAction.
     */
    @Override
    public String getClassName() {
        return DevkitAction.DefaultImpls.getClassName(this);
    }
}
