/*
 * Rx Consumer bound to the status view's refresh image; on each click event it calls the view's
 * current ActionListener, if any.
 */
package com.lorvodex.lanbevio.widgets;

import io.reactivex.functions.Consumer;

public final class RefreshClickListener<T> implements Consumer<Object> {
   public final LanbevioGlobalStatusView statusView;

   public RefreshClickListener(LanbevioGlobalStatusView statusView) {
      this.statusView = statusView;
   }

   @Override
   public final void accept(Object it) {
      // The listener is read on every event rather than stored, so it may be set or changed after
      // binding.
      LanbevioGlobalStatusView.ActionListener listener = this.statusView.getMGlobalStatusViewActionListener();
      if (listener != null) {
         listener.onAction();
      }

   }
}
