/*
 * A single shared instance holds two flags. Joining the club ends the pending state without
 * touching the pending flag itself.
 */
package app.alpha.lottery;

/**
 * The room's lottery that only fans-club members may enter: whether the viewer was sent to join
 * the club to enter it, and whether the viewer has joined since.
 */
public final class FansLotteryState {
    public static final FansLotteryState INSTANCE = new FansLotteryState();

    private boolean fansJoinPending;
    private boolean fansJoined;

    private FansLotteryState() {
    }

    public boolean isFansJoinPending() {
        // Pending only while not joined. For example, pending true and joined true gives false.
        return fansJoinPending && !fansJoined;
    }

    public void setFansJoined(boolean joined) {
        this.fansJoined = joined;
    }
}
