package search.result.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;
import app.account.profile.UserInfo2;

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

import kotlin.Pair;
import kotlin.Unit;

import lanbevio.search.model.OneBoxItem;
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
import stubs.server.ApiStore;

/**
 * The onebox cards of the notes tab: a place or a user that the query names shows as a card over
 * the notes; a tap on the place opens it, Follow on the user follows them.
 */
@RunWith(RobolectricTestRunner.class)
public class OneBoxCardsTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the search result screen that hosts the tab. */
    public static class HostActivity extends XhsActivity {
    }

    private XhsActivity activity;
    private RecyclerView list;

    /** Searches the query on the notes tab and gives the row of its onebox card, laid out. */
    private View search(String query) throws InterruptedException {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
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

        searches.onNext(new SearchActionData(query, SearchActionType.SEARCH_WORD_DEFAULT, ""));
        list = page.findViewById(R.id.mSearchResultListContentTRv);
        int card = -1;
        for (int i = 0; i < 300 && card < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            List<Object> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
            for (int j = 0; j < rows.size() && card < 0; j++) if (rows.get(j) instanceof OneBoxItem) card = j;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(card).itemView;
    }

    @Test
    public void aPlaceNamedByTheQueryShowsAsACardThatOpensIt() throws Exception {
        View card = search("the bund");
        assertEquals("The Bund", ((TextView) card.findViewById(R.id.mOneBoxPoiTvTitle)).getText().toString());
        assertEquals("Huangpu, Shanghai", ((TextView) card.findViewById(R.id.mOneBoxPoiTvDesc)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.mOneBoxPoiRefactorRightArrow).getVisibility());

        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened.getData().toString(), opened.getData().toString().startsWith("lanbevio://poi/s3?search_id="));
    }

    @Test
    public void followOnAUserCardFollowsTheUser() throws Exception {
        UserInfo2 me = new UserInfo2();
        me.userid = "u1";
        me.sessionId = "session.u1";
        AccountManager.login(me);
        View card = search("leo");
        TextView follow = card.findViewById(R.id.mOneBoxUserTvFollow);
        assertEquals("Follow", follow.getText().toString());

        follow.performClick();
        for (int i = 0; i < 300 && !ApiStore.marked(server.store().me(), "follows", "u2"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(ApiStore.marked(server.store().me(), "follows", "u2"));
        assertEquals("Following", follow.getText().toString());
    }
}
