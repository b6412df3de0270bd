/*
 * Supplies the shared do-nothing action used as the wish-gift setting holder's initial tap
 * callback; invoke only returns Unit.
 */
package com.lorvodex.alpha.adapter.viewholder.wishgift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WishGiftSettingNoOpAction
  extends Lambda<Unit>
  implements Function0<Unit> {
  public static final WishGiftSettingNoOpAction INSTANCE = new WishGiftSettingNoOpAction();
  
  public WishGiftSettingNoOpAction() {
    // Arity 0 matches Function0.
    super(0);
  }
  
  @Override
  public Unit invoke() {
    return Unit.INSTANCE;
  }
}
