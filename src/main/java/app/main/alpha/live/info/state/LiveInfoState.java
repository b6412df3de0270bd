package app.main.alpha.live.info.state;

/** The state of the live shown by a room screen (LiveRoomScreen hands it out). */
public interface LiveInfoState {
}
