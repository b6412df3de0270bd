/*
 * Callbacks for a room's lifecycle: error and warning codes with their causes, plus the room
 * starting and ending.
 */
package app.alpha.admin;

import app.presenter.VisibilityListener;

public interface RoomCallback extends VisibilityListener {
    void onRoomError(int errorCode, Throwable cause);

    void onRoomWarning(int warningCode, Throwable cause);

    void onRoomEnded();

    void onRoomStarted();
}
