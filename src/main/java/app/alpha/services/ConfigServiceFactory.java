/*
 * Produces the config service for AlphaServiceLocator's lazy delegate: the no-argument invoke
 * looks up AlphaConfigService in the shared ServiceLocator. The delegate runs it on first access
 * through the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaConfigService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigServiceFactory extends Lambda<AlphaConfigService> implements Function0<AlphaConfigService> {
    public static final ConfigServiceFactory INSTANCE = new ConfigServiceFactory();

    public ConfigServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaConfigService invoke() {
        return ServiceLocator.get(AlphaConfigService.class);
    }
}
