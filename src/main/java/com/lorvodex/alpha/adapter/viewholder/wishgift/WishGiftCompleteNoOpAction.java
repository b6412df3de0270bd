/*
 * Supplies the shared do-nothing action that the wish-gift complete holder starts with as its tap
 * callback; invoking it only returns Unit.
 */
package com.lorvodex.alpha.adapter.viewholder.wishgift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WishGiftCompleteNoOpAction
  extends Lambda<Unit>
  implements Function0<Unit> {
  public static final WishGiftCompleteNoOpAction INSTANCE = new WishGiftCompleteNoOpAction();
  
  public WishGiftCompleteNoOpAction() {
    // Arity 0 matches Function0.
    super(0);
  }
  
  @Override
  public Unit invoke() {
    return Unit.INSTANCE;
  }
}
