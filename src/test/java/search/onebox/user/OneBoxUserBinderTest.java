package search.onebox.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.observers.TestObserver;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import lanbevio.search.model.OneBoxItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.result.convert.FollowEvent;
import search.result.convert.FollowEventData;
import search.result.convert.FollowEventType;

/** The user card of the onebox: a tap on Follow hands a follow action on; run, it follows the user and the button says so. */
@RunWith(RobolectricTestRunner.class)
public class OneBoxUserBinderTest {

    /** Stands for the search result screen that shows the card. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    @SuppressWarnings("unchecked")
    public void followOnTheUserCardFollowsTheUser() {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(list);
        activity.setContentView(parent);
        OneBoxUserBinder binder = new OneBoxUserBinder();
        TestObserver<FollowEventData> events = binder.getEventSubject().test();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(JvmClassMappingKt.getKotlinClass(OneBoxItem.class), binder);
        OneBoxItem leo = new OneBoxItem("u2", "user", "Leo", "Makeup artist", "500 fans", "", "", "", "", false, false, 0, "", null, null, null);
        adapter.setItems(List.of(leo));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView follow = list.getChildAt(0).findViewById(R.id.mOneBoxUserTvFollow);
        assertEquals("Follow", follow.getText().toString());

        follow.performClick();
        FollowEvent clicked = (FollowEvent) events.values().get(0);
        assertEquals(FollowEventType.SEARCH_ONEBOX_FOLLOW, clicked.getType());
        ((Function0<?>) clicked.getData()).invoke();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(leo.getFollowed());
        assertEquals("Following", follow.getText().toString());
        assertEquals(FollowEventType.SEARCH_ONEBOX_FOLLOW_SUCCESS, ((FollowEvent) events.values().get(1)).getType());
    }
}
