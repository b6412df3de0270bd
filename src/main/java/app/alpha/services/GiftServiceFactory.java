/*
 * Produces the gift service for AlphaServiceLocator's lazy delegate: the no-argument invoke looks
 * up AlphaGiftService in the shared ServiceLocator. The delegate runs it on first access through
 * the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaGiftService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GiftServiceFactory extends Lambda<AlphaGiftService> implements Function0<AlphaGiftService> {
    public static final GiftServiceFactory INSTANCE = new GiftServiceFactory();

    public GiftServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaGiftService invoke() {
        return ServiceLocator.get(AlphaGiftService.class);
    }
}
