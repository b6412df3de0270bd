package com.lorvodex.lanbevio.search.result.goods.right_filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The goods results' right filter drawer: opened for the results with their filter groups, it
 * shows the server's goods count, a tapped tag recounts it, and "done" hands the choice back.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultGoodsRightFilterActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private static void waitForText(TextView view, String part) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!view.getText().toString().contains(part) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(view.getText().toString(), view.getText().toString().contains(part));
    }

    @Test
    public void aTappedTagRecountsTheGoodsAndDoneHandsItBack() throws Exception {
        ResultGoodsFilterTagGroup group = new ResultGoodsFilterTagGroup("tags", "Tags", ResultNoteFilterTagGroup.MULTI, false, false,
                Arrays.asList(new ResultGoodsFilterTag("makeup", "makeup", "", "", "", false), new ResultGoodsFilterTag("camping", "camping", "", "", "", false)));
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        ResultGoodsRightFilterActivity.start(results, new ResultGoodsFilterDataWrapper(new FilterPriceInfo(), Arrays.asList(group)),
                "", "", "default", "s1", "", 3);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(results).getNextStartedActivityForResult();
        assertEquals(3, opened.requestCode);
        ResultGoodsRightFilterActivity filter = Robolectric.buildActivity(ResultGoodsRightFilterActivity.class, opened.intent).setup().get();

        TextView done = filter.findViewById(R.id.mRightFilterViewTvFinish);
        waitForText(done, "(5件商品)");
        RecyclerView list = filter.findViewById(R.id.mRightFilterViewLv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1800);
        ViewGroup tags = list.getChildAt(1).findViewById(R.id.mGoodFilterFlowLayout);
        assertEquals("makeup", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        waitForText(done, "(2件商品)");

        done.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());
        ResultGoodsFilterDataWrapper chosen = Shadows.shadowOf(filter).getResultIntent().getParcelableExtra("outter_data");
        assertTrue(chosen.getGoodFilters().get(0).getFilterTags().get(0).getSelected());
        assertFalse(chosen.getGoodFilters().get(0).getFilterTags().get(1).getSelected());
    }
}
