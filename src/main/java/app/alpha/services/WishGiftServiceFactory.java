/*
 * Produces the wish-gift service for AlphaServiceLocator's lazy delegate: the no-argument invoke
 * looks up AlphaWishGiftService in the shared ServiceLocator. The delegate runs it on first access
 * through the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaWishGiftService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WishGiftServiceFactory extends Lambda<AlphaWishGiftService> implements Function0<AlphaWishGiftService> {
    public static final WishGiftServiceFactory INSTANCE = new WishGiftServiceFactory();

    public WishGiftServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaWishGiftService invoke() {
        return ServiceLocator.get(AlphaWishGiftService.class);
    }
}
