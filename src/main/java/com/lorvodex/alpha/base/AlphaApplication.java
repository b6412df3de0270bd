/*
 * One shared instance, made when the class loads; the private constructor stops any other from
 * being created.
 */
package com.lorvodex.alpha.base;

import host.bridge.api.app.core.ApplicationService;

/** The live plug-in's application object, registered with the host by Launcher.start. */
public final class AlphaApplication implements ApplicationService {
    public static final AlphaApplication INSTANCE = new AlphaApplication();

    private AlphaApplication() {
    }
}
