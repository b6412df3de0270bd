/*
 * Holds string tags for the five action kinds, reachable as static constants or through getters on
 * the single INSTANCE.
 */
package com.lorvodex.devkit.entities;

public final class ACTIONTYPE {
    public final static ACTIONTYPE INSTANCE = new ACTIONTYPE();
    /**
     * Each value is a lower-case kind name with an _action suffix, unlike the class simple names
     * held in CLASSNAMEENDS.
     */
    public final static String CLICK = "click_action";
    public final static String EDIT = "edit_action";
    public final static String VIEW = "view_action";
    public final static String INFO = "info_action";
    public final static String SWITCH = "switch_action";

    public final String getCLICK(){
        return CLICK;
    }

    public final String getEDIT(){
        return EDIT;
    }

    public final String getVIEW(){
        return VIEW;
    }

    public final String getINFO(){
        return INFO;
    }

    public final String getSWITCH(){
        return SWITCH;
    }

}
