/*
 * Produces the fans service for AlphaServiceLocator's lazy delegate: the no-argument invoke looks
 * up AlphaFansService in the shared ServiceLocator. The delegate runs it on first access through
 * the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaFansService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansServiceFactory extends Lambda<AlphaFansService> implements Function0<AlphaFansService> {
    public static final FansServiceFactory INSTANCE = new FansServiceFactory();

    public FansServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaFansService invoke() {
        return ServiceLocator.get(AlphaFansService.class);
    }
}
