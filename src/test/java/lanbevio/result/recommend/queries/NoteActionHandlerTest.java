package lanbevio.result.recommend.queries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.ApiServer.o;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ad.note.card.NoteCardView;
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
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlin.Unit;

import lanbevio.search.model.AdsBean;
import lanbevio.search.model.SearchActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import search.model.SearchInputAction;
import search.result.note.NoteFeedPresenter;
import search.result.note.SearchResultNoteBuilder;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/** The notes tab's card actions: a tap on a note ad opens its note; its "not interested" pick is sent and drops the card. */
@RunWith(RobolectricTestRunner.class)
public class NoteActionHandlerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the search result screen that hosts the tab. */
    public static class HostActivity extends XhsActivity {
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static View card(View view) {
        if (view instanceof NoteCardView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = card(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static int adRow(MultiTypeAdapter adapter) {
        for (int i = 0; i < adapter.getItems().size(); i++) if (adapter.getItems().get(i) instanceof AdsBean) return i;
        return -1;
    }

    @Test
    public void aNoteAdOpensItsNoteAndNotInterestedDropsIt() throws Exception {
        server.store().ads.put("n5", o("ads_id", "ad1", "track_id", "tr1"));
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
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        await(() -> adRow(adapter) >= 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View ad = card(list.findViewHolderForAdapterPosition(adRow(adapter)).itemView);

        // A tap on the ad opens its note.
        ad.performClick();
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertTrue(note.getDataString(), note.getDataString().contains("n5"));

        // A long press offers the "not interested" choices; the pick is sent and the card goes.
        ad.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, menu.getListView().getAdapter().getCount());
        menu.getListView().performItemClick(null, 0, 0);
        await(() -> adRow(adapter) < 0);
        assertTrue(ApiStore.marked(server.store().me(), "disliked", "n5"));
        assertFalse(adapter.getItems().stream().anyMatch(AdsBean.class::isInstance));
    }
}
