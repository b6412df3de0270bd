/*
 * Holds a view-type action: the same four values as the other kinds plus a View, all in public
 * final fields. It implements ViewAction, so getView exposes the View alongside the DevkitAction
 * accessors. The View is reachable through both getDevkitView and getView, which return the same
 * field.
 */
package com.lorvodex.devkit.action;

import android.view.View;

import com.lorvodex.devkit.ActionChangedListener;

public final class ViewDevkitAction implements ViewAction {
    public final String category;
    public final View devkitView;
    public final String textString;
    public final String defaultValue;
    public final ActionChangedListener listener;

    /**
     * The View is the last argument here, although it is declared second among the fields; nothing
     * is checked, so a null View is stored as is.
     */
    public ViewDevkitAction(String category, String textString, String defaultValue, ActionChangedListener listener, View devkitView) {
        this.category = category;
        this.textString = textString;
        this.defaultValue = defaultValue;
        this.listener = listener;
        this.devkitView = devkitView;
    }

    public final String getCategory() {
        return category;
    }

    public final View getDevkitView() {
        return devkitView;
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

    @Override
    public View getView() {
        return devkitView;
    }

    /**
     * Passes through ViewAction's helper to DevkitAction's and returns
     * com.lorvodex.devkit.action.ViewDevkitAction.
     */
    @Override
    public String getClassName() {
        return ViewAction.DefaultImpls.getClassName(this);
    }
}
