package search.result.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.share.sharing.ShareListener;
import app.share.sharing.screenshot.ScreenshotShare;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import lanbevio.search.model.SearchActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.model.SearchInputAction;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import stubs.server.ApiServerRule;

/** The notes tab of the result page: a submitted query shows the matching notes from the server as cards. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultNoteBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the search result screen that hosts the tab. */
    public static class HostActivity extends XhsActivity {
    }

    private static void settle(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aQueryShowsItsNotesAsCards() throws Exception {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        PublishSubject<SearchActionData> searches = PublishSubject.create();
        NoteFeedPresenter linker = new SearchResultNoteBuilder(new SearchResultNoteBuilder.Dependency() {
            public Observable<ResultType> getNoteUpdates() { return Observable.never(); }
            public Observable<SearchActionData> getActionEvents() { return searches; }
            public Observable<Unit> getRefreshEvents() { return Observable.never(); }
            public Observable<ResultItemViewScrollBean> getStateEvents() { return Observable.never(); }
            public PublishSubject<SearchInputAction> getTrackEvents() { return PublishSubject.create(); }
            public Observable<Integer> getPageIndexEvents() { return Observable.never(); }
            public Observable<Pair<String, ShareListener>> getPairEvents() { return Observable.never(); }
            public ScreenshotShare getRepository() { return new ScreenshotShare(); }
            public XhsActivity activity() { return activity; }
        }).build(parent);
        SearchResultNoteView page = linker.getView();
        parent.addView(page);
        linker.dispatchAttach(null);

        searches.onNext(new SearchActionData("lip balm", SearchActionType.SEARCH_WORD_DEFAULT, ""));
        RecyclerView list = page.findViewById(R.id.mSearchResultListContentTRv);
        settle(list, 3);

        List<String> titles = new ArrayList<>();
        int firstNote = -1;
        List<Object> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof SearchNoteItem) {
                titles.add(((SearchNoteItem) rows.get(i)).getTitle());
                if (firstNote < 0) firstNote = i;
            }
        }
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), titles);
        TextView cardTitle = list.findViewHolderForAdapterPosition(firstNote).itemView.findViewById(R.id.noteTitle);
        assertTrue(cardTitle.getText().toString().startsWith("Rose lip balm review"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
