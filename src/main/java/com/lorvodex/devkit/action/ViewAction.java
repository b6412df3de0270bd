/*
 * Adds a View to the action contract; its helper forwards to the base lookup, so it still names
 * the concrete class.
 */
package com.lorvodex.devkit.action;

import android.view.View;

public interface ViewAction extends DevkitAction {
    View getView();

    final class DefaultImpls {
        public static String getClassName(ViewAction viewAction) {
            return DevkitAction.DefaultImpls.getClassName(viewAction);
        }
    }
}
