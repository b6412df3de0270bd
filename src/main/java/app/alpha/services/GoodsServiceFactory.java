/*
 * Produces the goods service for AlphaServiceLocator's lazy delegate: the no-argument invoke looks
 * up AlphaGoodsService in the shared ServiceLocator. The delegate runs it on first access through
 * the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaGoodsService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsServiceFactory extends Lambda<AlphaGoodsService> implements Function0<AlphaGoodsService> {
    public static final GoodsServiceFactory INSTANCE = new GoodsServiceFactory();

    public GoodsServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaGoodsService invoke() {
        return ServiceLocator.get(AlphaGoodsService.class);
    }
}
