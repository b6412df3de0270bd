package app.follow.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.time.Duration;

import lanbevio.search.model.SearchUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** The recommended users list: opened for a keyword, it fetches the users and binds each as a follow item. */
@RunWith(RobolectricTestRunner.class)
public class RecommendUserBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the screen that hosts the list. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void aKeywordListsItsUsersAsFollowItems() throws Exception {
        Intent intent = new Intent().putExtra("keyword", "Leo").putExtra("search_id", "s1");
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        UserListLinker linker = new RecommendUserBuilder(new RecommendUserBuilder.ParentDependency() {
        }).build(parent, activity);
        parent.addView(linker.getView());
        linker.dispatchAttach(null);

        RecyclerView list = linker.getView().findViewById(R.id.userList);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        SearchUser leo = (SearchUser) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
        assertEquals("u2", leo.getId());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mSearchUserTvName);
        assertEquals("Leo", name.getText().toString());
    }
}
