/*
 * Builds the shared list of actions by finding generated classes in one package and calling each
 * one's static injectConfig. Those methods append their actions to the static list through
 * setList. getList clears that list, rescans and returns a copy, so each call rebuilds the list
 * from scratch. Plugin paths must be added before the first getList, because the class-name set is
 * filled only while it is empty.
 */
package com.lorvodex.devkit.config;

import android.content.Context;
import android.util.Log;

import com.lorvodex.devkit.action.DevkitAction;
import com.lorvodex.devkit.utils.ClassUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class DevConfig {
    private static final String TAG = "DevConfig";
    public static final DevConfig INSTANCE = new DevConfig();
    /**
     * Shared static store that the injectConfig methods fill; it is emptied at the start of every
     * getList.
     */
    public static final List<DevkitAction> list = new ArrayList<>();
    public static boolean DEBUG = false;
    public static final List<String> pluginPathList = new ArrayList<>();

    /**
     * Caches the class names found in the package, so later getList calls skip the scan and ignore
     * plugin paths added afterwards.
     */
    public static HashSet<String> routerMaps = new HashSet<>();

    @SuppressWarnings({"unchecked"})
    private void configList(Context context) {
        long start = System.currentTimeMillis();
        try {
            if (routerMaps.isEmpty()) {
                routerMaps = ClassUtils.INSTANCE.getFileNameByPackageName(context, "com.lorvodex.devkit.config.devkitgenerateconfig", pluginPathList);
            }
            // every generated DevMapping_ class registers its actions through injectConfig()
            for (String className : routerMaps) {
                // Keeps the text after the last dot, for example
                // com.lorvodex.devkit.config.devkitgenerateconfig.DevMapping_app_devkit gives
                // DevMapping_app_devkit.
                String splitClassName = CollectionsKt.last(StringsKt.split(className, new String[]{"."}, false, 0));
                if (StringsKt.startsWith(splitClassName, "DevMapping_", false)) {
                    Class clz = Class.forName(className);
                    Method m = clz.getMethod("injectConfig");
                    // The receiver is null because injectConfig is static; a class without that
                    // method throws and lands in the catch.
                    m.invoke(null);
                }
            }
        } catch (java.lang.Exception e) {
            // An exception from any class ends the loop, so classes after it are not injected,
            // while actions already appended stay in list.
            Log.e(TAG, "load list error " + e.getMessage());
        }
        if (DEBUG) {
            // The elapsed time covers the scan and all injections, in milliseconds.
            Log.d(TAG, "init time cost => " + (System.currentTimeMillis() - start));
        }
    }


    /**
     * Every call empties list and re-runs every injectConfig, which fills it again.
     */
    public final List<DevkitAction> getList(Context context) {
        // Clearing first stops a repeat call from appending the same actions twice.
        clearList();
        configList(context);
        // Returns a copy, so a later clear or rebuild does not change a list the caller already
        // holds.
        return CollectionsKt.toList(list);
    }

    public final void setList(List<DevkitAction> list) {
        // Appends rather than replaces, keeping duplicates; each injectConfig adds its own batch
        // this way.
        DevConfig.list.addAll(list);
    }

    public final void clearList() {
        list.clear();
    }

    public final void addPluginPath(String path) {
        // A null path is ignored.
        if (path != null) {
            pluginPathList.add(path);
        }
    }

    public final void addPluginPath(List<String> pathList) {
        if (pathList != null) {
            pluginPathList.addAll(pathList);
        }
    }
}
