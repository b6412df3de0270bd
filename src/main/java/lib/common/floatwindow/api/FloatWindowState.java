package lib.common.floatwindow.api;

/** What the app's floating (live) window does while a screen is shown. */
public enum FloatWindowState {
    SHOW,
    HIDE
}
