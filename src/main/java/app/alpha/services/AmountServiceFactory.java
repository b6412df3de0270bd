/*
 * Produces the amount service for AlphaServiceLocator's lazy delegate: invoke takes no arguments
 * and asks the shared ServiceLocator for AlphaAmountService. The delegate calls it on first access
 * through the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaAmountService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AmountServiceFactory extends Lambda<AlphaAmountService> implements Function0<AlphaAmountService> {
    public static final AmountServiceFactory INSTANCE = new AmountServiceFactory();

    public AmountServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaAmountService invoke() {
        return ServiceLocator.get(AlphaAmountService.class);
    }
}
