package com.lorvodex.devkit;

/**
 * The listener that a devkit action carries for the screen that shows it; the actions only hand it
 * on (getActionListener), and nothing calls it yet.
 */
public interface ActionChangedListener {
}
