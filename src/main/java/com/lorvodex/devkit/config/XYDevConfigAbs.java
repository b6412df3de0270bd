/*
 * Base for action providers: subclasses build their actions in config(), and name() gives the
 * Kotlin class of the concrete subclass.
 */
package com.lorvodex.devkit.config;

import com.lorvodex.devkit.action.DevkitAction;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class XYDevConfigAbs {
    public final KClass<? extends XYDevConfigAbs> name() {
        return Reflection.getOrCreateKotlinClass(getClass());
    }

    public abstract List<DevkitAction> config();
}
