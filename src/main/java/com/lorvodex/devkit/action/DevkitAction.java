/*
 * Read-only contract that every action kind implements, adding a class-name accessor that lets
 * callers tell the kinds apart.
 */
package com.lorvodex.devkit.action;

import com.lorvodex.devkit.ActionChangedListener;

public interface DevkitAction {
    String getActionCategory();

    String getActionTextString();

    String getActionDefaultValue();

    ActionChangedListener getActionListener();

    String getClassName();

    final class DefaultImpls {
        /**
         * Uses getClass() on the argument, so the result names the concrete implementing class,
         * not this interface.
         */
        public static String getClassName(DevkitAction devkitAction) {
            return devkitAction.getClass().getName();
        }
    }
}
