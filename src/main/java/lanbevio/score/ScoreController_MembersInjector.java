/*
 * Static setters that write each injected value straight into the matching public field of a
 * ScoreController, with no checks; ScoreComponentImpl calls them after the presenter has been
 * injected.
 */
package lanbevio.score;

import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import app.torsavan.ScoreSourceType;

public final class ScoreController_MembersInjector
{
    /**
     * Null is not rejected here; the controller then throws UninitializedPropertyAccessException
     * when it reads the field.
     */
    public static void setTagScoreInfo(final ScoreController scoreController, final TagScoreInfo tagScoreInfo) {
        scoreController.tagScoreInfo = tagScoreInfo;
    }
    
    public static void setActivity(final ScoreController scoreController, final XhsActivity activity) {
        scoreController.activity = activity;
    }
    
    public static void setDialog(final ScoreController scoreController, final XhsBottomSheetDialog dialog) {
        scoreController.dialog = dialog;
    }
    
    public static void setId(final ScoreController scoreController, final String id) {
        scoreController.id = id;
    }
    
    /**
     * This listener receives every selection, reset and success event the controller reports.
     */
    public static void setScoreCallback(final ScoreController scoreController, final PageScoreListener scoreCallback) {
        scoreController.scoreCallback = scoreCallback;
    }
    
    public static void setType(final ScoreController scoreController, final ScoreSourceType type) {
        scoreController.type = type;
    }
    
    public static void setName(final ScoreController scoreController, final String name) {
        scoreController.name = name;
    }
    
    /**
     * The POI id may be empty, and the controller then attaches no POI tag to a note.
     */
    public static void setPoiId(final ScoreController scoreController, final String poiId) {
        scoreController.poiId = poiId;
    }
}
