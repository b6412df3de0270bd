/*
 * Names the four toolbar slots, for click events and slot updates.
 */
package lanbevio.toolbar;

public enum ToolbarClickAction {

    TOOLBAR_CLICK_LEFT_ONE,
    TOOLBAR_CLICK_MID_ONE,
    TOOLBAR_CLICK_RIGHT_ONE,
    TOOLBAR_CLICK_RIGHT_TWO
}
