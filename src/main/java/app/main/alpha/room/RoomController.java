package app.main.alpha.room;

/** The controller of the live room that a room screen shows (LiveRoomScreen hands it out). */
public interface RoomController {
}
