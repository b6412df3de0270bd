/*
 * Static setters that write each injected value straight into the matching public field of a
 * SubTagController. DaggerSubTagComponent.injectMembers calls all seven. None of them checks for
 * null, so a null value is stored as-is and only surfaces when the controller's getter throws.
 */
package search.result.notes.subtag.di;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import feedback.model.DislikeTarget;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

import search.result.convert.NoteClickEventType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;

public final class SubTagMembersInjector {

    public static void injectActivity(SubTagController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    /**
     * injectAdapter and injectMultiTypeAdapter fill two separate fields; the component passes both
     * the same cached adapter.
     */
    public static void injectAdapter(SubTagController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectMultiTypeAdapter(SubTagController instance, MultiTypeAdapter multiTypeAdapter){
        instance.multiTypeAdapter = multiTypeAdapter;
    }

    public static void injectTrackHelper(SubTagController instance, NoteTrackHelper noteTrackHelper){
        instance.trackHelper = noteTrackHelper;
    }

    public static void injectResultNoteModel(SubTagController instance, NoteSessionState resultNoteModel){
        instance.resultNoteModel = resultNoteModel;
    }

    public static void injectFeedbackSubject(SubTagController instance, PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject){
        instance.feedbackSubject = feedbackSubject;
    }

    public static void injectActionSubject(SubTagController instance, Subject<Pair<NoteClickEventType, Map<String,
            Object>>> actionSubject){
        instance.actionSubject = actionSubject;
    }
}
