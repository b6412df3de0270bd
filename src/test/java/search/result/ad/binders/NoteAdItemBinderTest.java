package search.result.ad.binders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.ApiServer.o;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.share.sharing.ShareListener;
import app.share.sharing.screenshot.ScreenshotShare;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.result.notes.item.ads.NoteAdItemViewHolder;
import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import lanbevio.search.model.AdsBean;
import lanbevio.search.model.SearchActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.model.SearchInputAction;
import search.result.note.NoteFeedPresenter;
import search.result.note.SearchResultNoteBuilder;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import stubs.server.ApiServerRule;

/** The notes tab: a booked note ad among the results of a query shows as the note ad card. */
@RunWith(RobolectricTestRunner.class)
public class NoteAdItemBinderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the search result screen that hosts the tab. */
    public static class HostActivity extends XhsActivity {
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void aBookedNoteAdShowsAsItsCard() throws Exception {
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
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        int ad = -1;
        List<Object> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof AdsBean) ad = i;
        }
        assertEquals("ad1", ((AdsBean) rows.get(ad)).getAdsId());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(ad);
        assertTrue(holder instanceof NoteAdItemViewHolder);
        String shown = String.join("|", texts(holder.itemView, new ArrayList<>()));
        assertTrue(shown, shown.contains("Everyday makeup with lip balm"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
