/*
 * One shared flag read through isBlocked; it starts false.
 */
package app.core.guard.action;

/**
 * Process-wide switch that holds back background actions (anim.flip.RedPacketManager checks it
 * before it schedules a red-packet count-down). The first commit holds nothing that sets it, so
 * it stays open until some part of the program sets {@link #blocked}.
 */
public final class ActionGuard {

    /**
     * volatile, so a write on one thread is seen by the next read on any other thread.
     */
    public static volatile boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }
}
