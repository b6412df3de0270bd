package com.lorvodex.lanbevio.search.result.sku.item.right_filter;

import android.app.Activity;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorvodex.lanbevio.search.result.ResultScreens.pickFirstTag;

/**
 * The SKU results' right filter drawer: opened for a result with its tag groups, a tapped tag
 * recounts the results on the server, and "done" hands the chosen tags back to the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultSkuRightFilterActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aTappedTagRecountsTheResultsAndDoneHandsItBack() throws Exception {
        ResultSkuFilterTagGroup group = new ResultSkuFilterTagGroup("tags", "Tags", ResultNoteFilterTagGroup.MULTI, false,
                Arrays.asList(new ResultSkuFilterTag("makeup", "makeup", false), new ResultSkuFilterTag("camping", "camping", false)), false);
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        ResultSkuRightFilterActivity.startActivity(results, new ResultSkuFilterDataWrapper(Collections.singletonList(group), false, false),
                "5", "", "", false, "[]", "default", "s1", 2);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(results).getNextStartedActivityForResult();
        assertEquals(2, opened.requestCode);
        ResultSkuRightFilterActivity filter = Robolectric.buildActivity(ResultSkuRightFilterActivity.class, opened.intent).setup().get();

        TextView done = filter.findViewById(R.id.mRightFilterViewTvFinish);
        assertTrue(done.getText().toString().contains("(5件商品)"));
        ResultSkuFilterDataWrapper chosen = pickFirstTag(filter, 0, "makeup", "(2件商品)").getParcelableExtra("outter_data");
        assertTrue(chosen.getSkuFilters().get(0).getFilterTags().get(0).getSelected());
        assertEquals(false, chosen.getSkuFilters().get(0).getFilterTags().get(1).getSelected());
    }
}
