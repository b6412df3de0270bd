/*
 * Tests the goods right filter drawer end to end. A bare Activity calls
 * ResultGoodsRightFilterActivity.start, and the test takes the intent started for result and
 * builds the drawer from it, so the drawer gets exactly the extras start packed. The ApiServerRule
 * server answers the drawer's count requests. The first count is awaited, then
 * ResultScreens.pickFirstTag taps a tag, awaits the recount and returns the intent the drawer
 * hands back.
 */
package com.lorvodex.lanbevio.search.result.goods.right_filter;

import android.app.Activity;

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

import java.util.Arrays;

import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lorvodex.lanbevio.search.result.ResultScreens.awaitText;
import static com.lorvodex.lanbevio.search.result.ResultScreens.pickFirstTag;

/**
 * The goods results' right filter drawer: opened for the results with their filter groups, it
 * shows the server's goods count, a tapped tag recounts it, and "done" hands the choice back.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultGoodsRightFilterActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aTappedTagRecountsTheGoodsAndDoneHandsItBack() throws Exception {
        // One MULTI group with two unselected tags, makeup first, so that pickFirstTag finds
        // makeup as the first tag.
        ResultGoodsFilterTagGroup group = new ResultGoodsFilterTagGroup("tags", "Tags", ResultNoteFilterTagGroup.MULTI, false, false,
                Arrays.asList(new ResultGoodsFilterTag("makeup", "makeup", "", "", "", false), new ResultGoodsFilterTag("camping", "camping", "", "", "", false)));
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        ResultGoodsRightFilterActivity.start(results, new ResultGoodsFilterDataWrapper(new FilterPriceInfo(), Arrays.asList(group)),
                "", "", "default", "s1", "", 3);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(results).getNextStartedActivityForResult();
        // The last argument of start comes back as the request code.
        assertEquals(3, opened.requestCode);
        ResultGoodsRightFilterActivity filter = Robolectric.buildActivity(ResultGoodsRightFilterActivity.class, opened.intent).setup().get();

        // The count before any pick comes from the server, so it is awaited and not read at once.
        awaitText(filter.findViewById(R.id.mRightFilterViewTvFinish), "(5件商品)");
        // The group is in row 1, not row 0, of the drawer's list. The choice comes back under the
        // "outter_data" extra, and tapping makeup recounts 5 goods down to 2.
        ResultGoodsFilterDataWrapper chosen = pickFirstTag(filter, 1, "makeup", "(2件商品)").getParcelableExtra("outter_data");
        // Only the tapped tag is selected; camping keeps its false.
        assertTrue(chosen.getGoodFilters().get(0).getFilterTags().get(0).getSelected());
        assertFalse(chosen.getGoodFilters().get(0).getFilterTags().get(1).getSelected());
    }
}
