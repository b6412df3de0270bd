/*
 * Stand-in for the RTC SDK's pusher event listener: the pusher reports its errors and its connect
 * to it.
 */
package app.main.alpha.room.pusher;

public interface PusherEventListener {
    void onErrorEvent(int errorCode, String errorMsg);

    void reportConnectSuccess(boolean useDns);
}
