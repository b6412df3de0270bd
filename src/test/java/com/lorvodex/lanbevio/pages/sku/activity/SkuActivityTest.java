/*
 * Robolectric tests drive SkuActivity against the stub API server held by the ApiServerRule,
 * opening it either by a goods_id extra or by an intent built from a product's router link. Tests
 * that need other data edit the rule's store before building the activity. Each test then polls
 * with await while forcing measure and layout of the note RecyclerView, so that rows are bound and
 * their views can be found. Assertions read the visible texts through SecondaryPageTestBase, or
 * the store after clicks on the collect, variants, filter, sort and tag views.
 */
package com.lorvodex.lanbevio.pages.sku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;

import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The product page: opened for a goods id it shows the product's title and lowest price; "want it" is stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class SkuActivityTest {
    /**
     * The rule is public because JUnit only accepts public rule fields; every test reads and edits
     * data through server.store().
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Polls for at most 5 s of wall-clock time and returns silently on timeout, so a failure shows
     * up in the step that follows instead.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Robolectric's paused main looper runs queued tasks only when idled, so without this,
            // UI work posted while polling would never run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheProductAndCollectsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkuActivity.class).putExtra("goods_id", "p1");
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before the lookups below.
        SkuActivity activity = Robolectric.buildActivity(SkuActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.midOneTv);
        await(() -> "Rose lip balm".contentEquals(title.getText()));
        assertEquals("Rose lip balm", title.getText().toString());
        RecyclerView list = activity.findViewById(R.id.noteRv);
        await(() -> {
            // Under Robolectric the list has no real window size and binds no rows; an exact 1080
            // by 5000 layout inside the poll binds them, so ids inside rows such as vendorPriceTv
            // become findable from the activity.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return activity.findViewById(R.id.vendorPriceTv) != null;
        });
        assertEquals("¥63", ((TextView) activity.findViewById(R.id.vendorPriceTv)).getText().toString());
        activity.findViewById(R.id.collectLy).performClick();
        // The collect click is checked only through the store: p1's "wanted" array must gain an
        // entry, and that entry must contain the current user's id.
        await(() -> server.store().skus.get("p1").getAsJsonArray("wanted").size() > 0);
        assertTrue(server.store().skus.get("p1").getAsJsonArray("wanted").toString().contains(server.store().me));
    }

    @Test
    public void aGoodsLinkOpensItsProductWithTheRankAndTheParams() throws Exception {
        Intent link = Routers.build(server.store().products.get("g5").get("link").getAsString()).toIntent(RuntimeEnvironment.getApplication());
        // This proves the product's link resolves to SkuActivity before the same intent is used to
        // launch it.
        assertEquals(SkuActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SkuActivity activity = Robolectric.buildActivity(SkuActivity.class, link).setup().get();
        RecyclerView list = activity.findViewById(R.id.noteRv);
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            // All three views live inside list rows, so the poll keeps laying out until every one
            // of them is bound.
            return activity.findViewById(R.id.variantsLayout) != null && activity.findViewById(R.id.redHeartRankTv) != null && activity.findViewById(R.id.vendorPriceTv) != null;
        });
        assertEquals("Lip gloss", ((TextView) activity.findViewById(R.id.midOneTv)).getText().toString());
        // the vendors' lowest price follows the product's own price in the store (¥79), not another product's
        assertEquals("¥83", ((TextView) activity.findViewById(R.id.vendorPriceTv)).getText().toString());
        assertEquals("No. 1 in makeup", ((TextView) activity.findViewById(R.id.redHeartRankTv)).getText().toString());
        activity.findViewById(R.id.variantsLayout).performClick();
        // Idling lets the params dialog opened by the click show before its decor view is laid out
        // at screen size.
        ShadowLooper.idleMainLooper();
        View params = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> {
            params.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            params.layout(0, 0, 1080, 1920);
            return SecondaryPageTestBase.texts(params).contains("Rosa");
        });
        assertTrue(SecondaryPageTestBase.texts(params).toString(), SecondaryPageTestBase.texts(params).containsAll(java.util.List.of("Brand", "Rosa", "Category", "makeup")));
    }

    @Test
    public void theVideoButtonListsTheProductsVideoNotesAndATapMoreListsAllAgain() throws Exception {
        // n2 becomes a video note and p3 gains n6; for each product, p[1] must survive the video
        // filter and p[2] must be hidden, e.g. for g1 "Everyday makeup with lip balm" stays and
        // "Rose lip balm review" goes.
        server.store().notes.get("n2").addProperty("type", "video");
        server.store().skus.get("p3").getAsJsonArray("notes").add("n6");
        for (String[] p : new String[][] {{"g1", "Everyday makeup with lip balm", "Rose lip balm review"}, {"g3", "Tent setup in ten minutes", "Folding stove breakfast"}}) {
            Intent link = Routers.build(server.store().products.get(p[0]).get("link").getAsString()).toIntent(RuntimeEnvironment.getApplication());
            RecyclerView list = Robolectric.buildActivity(SkuActivity.class, link).setup().get().findViewById(R.id.noteRv);
            // Titles are matched by prefix, and the 8000 px height keeps enough rows bound for
            // both notes to appear.
            java.util.function.Predicate<String> shown = note -> {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 8000);
                return SecondaryPageTestBase.texts(list).stream().anyMatch(t -> t.startsWith(note));
            };
            await(() -> shown.test(p[1]) && shown.test(p[2]) && list.findViewById(R.id.filterVideoTv) != null);
            // Without an item animator, removed rows leave the list at once instead of staying as
            // children while they animate out.
            list.setItemAnimator(null);
            list.findViewById(R.id.filterVideoTv).performClick();
            await(() -> !shown.test(p[2]));
            assertTrue(SecondaryPageTestBase.texts(list).toString(), shown.test(p[1]) && !shown.test(p[2]));
            // The 600 ms real-time pause comes before the second tap, which must turn the filter
            // off so that p[2] returns.
            Thread.sleep(600);
            list.findViewById(R.id.filterVideoTv).performClick();
            await(() -> shown.test(p[2]));
            assertTrue(SecondaryPageTestBase.texts(list).toString(), shown.test(p[1]) && shown.test(p[2]));
        }
    }

    /** Where the note of that title stands among the list's texts, after laying the list out; -1 if not shown. */
    private static int at(RecyclerView list, String note) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        java.util.List<String> texts = SecondaryPageTestBase.texts(list);
        // The first matching index is returned; indexes from separate calls are compared only as
        // order within the laid-out texts.
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).startsWith(note)) return i;
        return -1;
    }

    @Test
    public void theTimeTabListsTheNewestNoteFirstAndTheHotTabTheMostLiked() throws Exception {
        server.store().notes.get("n5").addProperty("time", 1800000000000L); // newer than n1, with fewer likes
        String liked = "Rose lip balm review", newest = "Everyday makeup with lip balm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkuActivity.class).putExtra("goods_id", "p1");
        RecyclerView list = Robolectric.buildActivity(SkuActivity.class, intent).setup().get().findViewById(R.id.noteRv);
        // Both notes must be shown and the sort tab must be bound before tapping it.
        await(() -> at(list, liked) >= 0 && at(list, newest) >= 0 && list.findViewById(R.id.sortTimeTv) != null);
        list.setItemAnimator(null);
        list.findViewById(R.id.sortTimeTv).performClick();
        // After the time tab, the newest note must come first, i.e. at(list, newest) < at(list,
        // liked); the hot tab below must reverse that order.
        await(() -> at(list, newest) >= 0 && at(list, newest) < at(list, liked));
        assertTrue(SecondaryPageTestBase.texts(list).toString(), at(list, newest) >= 0 && at(list, newest) < at(list, liked));
        list.findViewById(R.id.sortHotTv).performClick();
        await(() -> at(list, liked) >= 0 && at(list, liked) < at(list, newest));
        assertTrue(SecondaryPageTestBase.texts(list).toString(), at(list, liked) >= 0 && at(list, liked) < at(list, newest));
    }

    @Test
    public void aNoteTagListsTheNotesThatCarryIt() throws Exception {
        // p1's notes gain n4 before the page opens, so the list has more notes than the tag filter
        // should keep.
        server.store().skus.get("p1").getAsJsonArray("notes").add("n4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkuActivity.class).putExtra("goods_id", "p1");
        RecyclerView list = Robolectric.buildActivity(SkuActivity.class, intent).setup().get().findViewById(R.id.noteRv);
        BooleanSupplier maskShown = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            return SecondaryPageTestBase.texts(list).stream().anyMatch(t -> t.startsWith("Silk face mask after a week"));
        };
        // Both the mask note and the "lips" tag view must be bound before tapping the tag.
        await(() -> maskShown.getAsBoolean() && SecondaryPageTestBase.find(list, "lips") != null);
        list.setItemAnimator(null);
        // After the tag tap, the mask note must disappear while both lip notes stay listed.
        SecondaryPageTestBase.find(list, "lips").performClick();
        await(() -> !maskShown.getAsBoolean());
        assertTrue(SecondaryPageTestBase.texts(list).toString(), SecondaryPageTestBase.texts(list).stream().anyMatch(t -> t.startsWith("Rose lip balm review"))
                && SecondaryPageTestBase.texts(list).stream().anyMatch(t -> t.startsWith("Everyday makeup with lip balm")) && !maskShown.getAsBoolean());
    }
}
