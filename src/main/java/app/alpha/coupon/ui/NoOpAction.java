/*
 * Shared Function0 that does nothing and returns Unit. CouponPanel uses its INSTANCE as the
 * default pick dialog show callback.
 */
package app.alpha.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Unit invoke() {
    this.invokeUnit();
    return Unit.INSTANCE;
  }

  public final void invokeUnit() {
  }
}
