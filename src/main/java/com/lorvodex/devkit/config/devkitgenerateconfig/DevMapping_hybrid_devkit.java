/*
 * Entry point found by DevConfig's scan; it appends the actions of a new SearchUser to the shared
 * list.
 */
package com.lorvodex.devkit.config.devkitgenerateconfig;

import com.lorvodex.devkit.config.DevConfig;

import app.hybrid.devkit.config.SearchUser;

public final class DevMapping_hybrid_devkit {
    public static final void injectConfig() {
        SearchUser searchUser = new SearchUser();
        DevConfig.INSTANCE.setList(searchUser.config());
    }
}
