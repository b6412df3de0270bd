/*
 * Links the board's RelativeLayout view, its BoardController and the PoiCollectSuccessComponent
 * through ViewLinker; the constructor only forwards the three to the superclass.
 */
package app.board.component;

import android.widget.RelativeLayout;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessComponent;

public final class BoardBuilder extends ViewLinker<RelativeLayout, BoardController, BoardBuilder, PoiCollectSuccessComponent> {
    public BoardBuilder(RelativeLayout relativeLayout, BoardController boardController, PoiCollectSuccessComponent activityComponentApi) {
        super(relativeLayout, boardController, activityComponentApi);
    }
}
