/*
 * Entry point found by DevConfig's scan; it appends the actions of a new DevkitConfig to the
 * shared list.
 */
package com.lorvodex.devkit.config.devkitgenerateconfig;

import com.lorvodex.devkit.config.DevConfig;
import com.lorvodex.xhs.develop.DevkitConfig;

public final class DevMapping_app_devkit {
    public static final void injectConfig() {
        DevkitConfig devkitConfig = new DevkitConfig();
        DevConfig.INSTANCE.setList(devkitConfig.config());
    }
}
