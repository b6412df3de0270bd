package com.lorvodex.devkit.entities;

/**
 * Simple names of the five action classes. A value from getClassName ends with one of these, for
 * example "com.lorvodex.devkit.action.EditDevkitAction".
 */
public final class CLASSNAMEENDS {
    public final static CLASSNAMEENDS INSTANCE = new CLASSNAMEENDS();

    public final static String CLICK_ACTION = "ClickDevkitAction";
    public final static String EDIT_ACTION = "EditDevkitAction";
    public final static String VIEW_ACTION = "ViewDevkitAction";
    public final static String INFO_ACTION = "InfoDevkitAction";
    public final static String SWITCH_ACTION = "SwitchDevkitAction";

    public final String getCLICK_ACTION() {
        return CLICK_ACTION;
    }

    public final String getEDIT_ACTION() {
        return EDIT_ACTION;
    }

    public final String getVIEW_ACTION() {
        return VIEW_ACTION;
    }

    public final String getINFO_ACTION() {
        return INFO_ACTION;
    }

    public final String getSWITCH_ACTION() {
        return SWITCH_ACTION;
    }
}
