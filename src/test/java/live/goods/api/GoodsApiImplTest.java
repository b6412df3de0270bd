/*
 * Exercises GoodsApiImpl against the stubbed server: it posts a goods list for room 101, then
 * fetches that room's selected goods. Both calls answer through callbacks that append to one
 * shared list, so call order fixes the indices. The post's flag lands at 0, and the fetch's flag
 * and bean land at 1 and 2.
 */
package live.goods.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvodex.alpha.bean.SelectedGoodsBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** The host picks goods for the live room; the room's goods panel then lists them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsApiImplTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void hostPicksGoodsThatThePanelThenLists() throws Exception {
        GoodsApiImpl api = new GoodsApiImpl();
        List<Object> results = new ArrayList<>();
        // Sets the store's current user, the identity the server sees for both calls.
        server.store().me = "u2";

        // The second argument is a JSON array of item ids, here just c2, which the fetch later
        // returns.
        api.postGoodsBeanList(101, "[\"c2\"]", ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        await(results, 1);
        assertEquals(Boolean.TRUE, results.get(0));

        api.fetchSelectedGoods(101, (ok, bean) -> {
            results.add(ok);
            results.add(bean);
            return Unit.INSTANCE;
        });
        await(results, 3);
        assertEquals(Boolean.TRUE, results.get(1));
        SelectedGoodsBean selected = (SelectedGoodsBean) results.get(2);
        assertEquals(1, selected.getResult().size());
        assertEquals("c2", selected.getResult().get(0).getItemId());
        // The server's own record for room 101 confirms that the post stored a selection.
        assertTrue(server.store().rooms.get("101").getAsJsonArray("selected").size() > 0);
    }

    /**
     * Polls up to 1500 times, 10 ms apart, idling the main looper so callbacks posted there run.
     * It returns once the list reaches count, or quietly after the last round, leaving the asserts
     * to fail.
     */
    private static void await(List<Object> results, int count) throws InterruptedException {
        for (int i = 0; i < 1500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
