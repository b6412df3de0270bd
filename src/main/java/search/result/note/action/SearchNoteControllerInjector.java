/*
 * Static setters that assign each SearchNoteController dependency straight to its field. Every one
 * must run before the controller attaches, because initListener and the click handlers read these
 * fields and throw when one is unset.
 */
package search.result.note.action;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import feedback.model.DislikeTarget;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import search.result.convert.NoteClickEventType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;
import dagger.MembersInjector;

public final class SearchNoteControllerInjector {
    /**
     * The activity serves as the context for opening notes and live links and for building the
     * login guard.
     */
    public static void injectActivity(SearchNoteController searchNoteController, XhsActivity activity) {
        searchNoteController.activity = activity;
    }

    public static void injectMultiTypeAdapter(SearchNoteController searchNoteController, MultiTypeAdapter multiTypeAdapter) {
        searchNoteController.multiTypeAdapter = multiTypeAdapter;
    }

    public static void injectTrackHelper(SearchNoteController searchNoteController, NoteTrackHelper trackHelper) {
        searchNoteController.trackHelper = trackHelper;
    }

    public static void injectResultNoteModel(SearchNoteController searchNoteController, NoteSessionState resultNoteModel) {
        searchNoteController.resultNoteModel = resultNoteModel;
    }

    /**
     * The same subject instance is subscribed in initListener and handed to each rebuilt feedback
     * card.
     */
    public static void injectFeedbackSubject(SearchNoteController searchNoteController, PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject) {
        searchNoteController.feedbackSubject = feedbackSubject;
    }

    /**
     * Receives the recommend-words and card-feedback events that the controller publishes.
     */
    public static void injectActionSubject(SearchNoteController searchNoteController, Subject<Pair<NoteClickEventType, Map<String, Object>>> actionSubject) {
        searchNoteController.actionSubject = actionSubject;
    }
}
