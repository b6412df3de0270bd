/*
 * Assigns dependencies to the controller's public fields, with one static setter for each of its
 * ten fields. Each setter stores its argument as given, without a null check, and must run before
 * the controller's onAttach, which reads several of these fields directly.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import search.result.page.SearchSortType;
import search.result.notefilter.track.NoteFilterTracker;

import kotlin.Pair;
import dagger.MembersInjector;
import io.reactivex.subjects.Subject;

public final class AdvancedFilterInjector {

    /**
     * The wrapper stored here is the same object that resetSelection changes and sendResult
     * returns.
     */
    public static void setIntentResultNoteFilterTagGroup(
            AdvancedFilterController controller,
            ResultNoteFilterTagGroupWrapper wrapper) {
        controller.intentResultNoteFilterTagGroup = wrapper;
    }

    public static void setActivity(
            AdvancedFilterController controller,
            XhsActivity instance) {
        controller.activity = instance;
    }

    /**
     * This adapter is also the one the router registers the tag-group binder on and the one the
     * tag group linker is built with.
     */
    public static void setAdapter(
            AdvancedFilterController controller,
            MultiTypeAdapter adapter) {
        controller.adapter = adapter;
    }

    public static void setIntentResultNoteFilter(
            AdvancedFilterController controller,
            String filter) {
        controller.intentResultNoteFilter = filter;
    }

    public static void setTrackHelper(
            AdvancedFilterController controller,
            NoteFilterTracker tracker) {
        controller.trackHelper = tracker;
    }

    public static void setIntentResultNoteSortType(
            AdvancedFilterController controller,
            SearchSortType sortType) {
        controller.intentResultNoteSortType = sortType;
    }

    /**
     * The subject given here is subscribed in onAttach, so it must be non-null by then.
     */
    public static void setTagClickSubject(
            AdvancedFilterController controller,
            Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> subject) {
        controller.tagClickSubject = subject;
    }

    public static void setIntentSearchId(
            AdvancedFilterController controller,
            String id) {
        controller.intentSearchId = id;
    }

    public static void setIntentSearchKeyword(
            AdvancedFilterController controller,
            String keyword) {
        controller.intentSearchKeyword = keyword;
    }

    /**
     * This string is converted into a SearchActionType each time the tracker asks for search info.
     */
    public static void setIntentSearchWordFrom(
            AdvancedFilterController controller,
            String from) {
        controller.intentSearchWordFrom = from;
    }

}
