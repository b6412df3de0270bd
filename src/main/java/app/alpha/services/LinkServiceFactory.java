/*
 * Produces the link service for AlphaServiceLocator's lazy delegate: the no-argument invoke looks
 * up AlphaLinkService in the shared ServiceLocator. The delegate runs it on first access through
 * the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaLinkService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkServiceFactory extends Lambda<AlphaLinkService> implements Function0<AlphaLinkService> {
    public static final LinkServiceFactory INSTANCE = new LinkServiceFactory();

    public LinkServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaLinkService invoke() {
        return ServiceLocator.get(AlphaLinkService.class);
    }
}
