package app.board.component;

import android.widget.RelativeLayout;

import app.arch.ViewLinker;
import app.board.component.BoardDependencies.ActivityComponentApi;

/**
 * Links the RelativeLayout board view and its controller to the activity component's dependencies.
 */
public final class BoardBuilder extends ViewLinker<RelativeLayout, BoardController, BoardBuilder, ActivityComponentApi> {
    public BoardBuilder(RelativeLayout relativeLayout, BoardController boardController, ActivityComponentApi activityComponentApi) {
        super(relativeLayout, boardController, activityComponentApi);
    }
}
