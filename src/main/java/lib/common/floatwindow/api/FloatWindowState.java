/*
 * Plain constants with no behaviour; the code that acts on a state decides what each one does.
 */
package lib.common.floatwindow.api;

/**
 * What the app's floating (live) window does while a screen is shown: show or hide; hide while a
 * profile, a settings page or a see-through web page is in front (and show again on leaving the
 * web page); or show with its sound off.
 */
public enum FloatWindowState {
    SHOW,
    HIDE,
    ENTER_PROFILE,
    ENTER_SETTING,
    ENTER_TRANS_WEB_VIEW,
    LEAVING_TRANS_WEB_VIEW,
    MUTE_SHOW
}
