/*
 * Runnable posted by RedPacketListConsumer that gives one CountDownListener the red-packet queue
 * size as read when it runs.
 */
package anim.flip;

public final class CountChangedNotifier implements Runnable {
   public final CountDownListener listener;

   public CountChangedNotifier(CountDownListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.onCountChanged(RedPacketManager.access$getRedPackets$p(RedPacketManager.INSTANCE).size());
   }
}
