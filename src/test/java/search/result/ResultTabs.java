/*
 * Shared helpers for the result-page tests. NotesTab builds the notes tab through its Dependency,
 * attaches it and pushes one query into its action stream, then exposes the list and its adapter
 * items. await polls the main looper until a condition holds. layOut gives the RecyclerView a
 * fixed size so it creates view holders, and settle combines both. logIn puts a user into
 * AccountManager. Tests usually construct a NotesTab, wait for rows, and lay out before looking up
 * view holders.
 */
package search.result;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;
import app.account.profile.UserInfo;
import app.share.sharing.ShareListener;
import app.share.sharing.screenshot.ScreenshotShare;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlin.Unit;

import lanbevio.search.model.SearchActionType;

import org.robolectric.Robolectric;

import search.model.SearchInputAction;
import search.result.note.NoteFeedPresenter;
import search.result.note.SearchResultNoteBuilder;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;

/** Test helper for the result page's tabs: their host screen, the notes tab searched, waiting for rows, a user logged in. */
public final class ResultTabs {
    /**
     * There are no instances; every helper is static or a nested class.
     */
    private ResultTabs() {
    }

    /** Stands for the search result screen that hosts the tabs. */
    public static class HostActivity extends XhsActivity {
    }

    /** The notes tab, built as the result page builds it (its Dependency) in a host screen, with a query sent to it. */
    public static final class NotesTab {
        /**
         * Field initializers run before the constructor body, so the activity exists when
         * NotesTab(query) builds its parent layout.
         */
        public final XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        public final RecyclerView list;

        public NotesTab(String query) {
            FrameLayout parent = new FrameLayout(activity);
            activity.setContentView(parent);
            // The query is pushed only after dispatchAttach, because a PublishSubject drops values
            // sent before the tab subscribes.
            PublishSubject<SearchActionData> searches = PublishSubject.create();
            NoteFeedPresenter linker = new SearchResultNoteBuilder(new SearchResultNoteBuilder.Dependency() {
                // Streams that never emit leave the query as the only input that drives the tab.
                public Observable<ResultType> getNoteUpdates() { return Observable.never(); }
                public Observable<SearchActionData> getActionEvents() { return searches; }
                public Observable<Unit> getRefreshEvents() { return Observable.never(); }
                public Observable<ResultItemViewScrollBean> getStateEvents() { return Observable.never(); }
                public PublishSubject<SearchInputAction> getTrackEvents() { return PublishSubject.create(); }
                public Observable<Integer> getPageIndexEvents() { return Observable.never(); }
                public Observable<Pair<String, ShareListener>> getPairEvents() { return Observable.never(); }
                // A new ScreenshotShare is handed over on each call.
                public ScreenshotShare getRepository() { return new ScreenshotShare(); }
                public XhsActivity activity() { return activity; }
            }).build(parent);
            SearchResultNoteView page = linker.getView();
            parent.addView(page);
            linker.dispatchAttach(null);
            // Sends the query as a default search-word action with an empty third field; results
            // arrive asynchronously, so callers must await them.
            searches.onNext(new SearchActionData(query, SearchActionType.SEARCH_WORD_DEFAULT, ""));
            // The list is found by id inside the tab's view; its adapter fills only after the
            // server answers.
            list = page.findViewById(R.id.mSearchResultListContentTRv);
        }

        public List<Object> rows() {
            // Casts the adapter to MultiTypeAdapter and returns its items list. NoteFilterBarTest
            // compares this list by reference to tell when a reload has replaced it.
            return ((MultiTypeAdapter) list.getAdapter()).getItems();
        }
    }

    /** Runs the main looper until done holds (up to 3 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Makes at most 300 rounds of 10 ms each, about 3 s. If done never holds, the loop just
        // ends and the caller's assertions decide the outcome.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The real sleep gives background threads time to answer, and idleFor moves the looper
            // clock 10 ms so posted and delayed tasks run.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Lays the list out on a 1080 x 1920 screen. */
    public static void layOut(RecyclerView list) {
        // EXACTLY specs force 1080 x 1920 whatever the parent offers. Without a measure and layout
        // the RecyclerView binds no rows, and findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Waits for the list to hold that many rows, then lays it out. */
    public static void settle(RecyclerView list, int rows) throws InterruptedException {
        // Uses >= so rows beyond the count asked for still end the wait at once.
        await(() -> list.getAdapter().getItemCount() >= rows);
        layOut(list);
    }

    /** Logs that user in, with a session. */
    public static void logIn(String userId) {
        UserInfo me = new UserInfo();
        me.userid = userId;
        // The session id is derived from the id, so "u1" gets "session.u1".
        me.sessionId = "session." + userId;
        AccountManager.login(me);
    }
}
