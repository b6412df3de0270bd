/*
 * Produces the coupon service for AlphaServiceLocator's lazy delegate: the no-argument invoke
 * looks up AlphaCouponService in the shared ServiceLocator. The delegate runs it on first access
 * through INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaCouponService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CouponServiceFactory extends Lambda<AlphaCouponService> implements Function0<AlphaCouponService> {
    public static final CouponServiceFactory INSTANCE = new CouponServiceFactory();

    public CouponServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaCouponService invoke() {
        return ServiceLocator.get(AlphaCouponService.class);
    }
}
