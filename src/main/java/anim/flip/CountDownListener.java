/*
 * Callbacks that RedPacketManager fans out: countdown ticks, countdown end, and changes in queue
 * size.
 */
package anim.flip;

public interface CountDownListener {
    void onCountDown(int countDown, long id);

    void onCountDownFinished(long id, boolean isRedPacketOpen);

    void onCountChanged(int count);
}
