/*
 * Seeds the stub server's current-user record with experiment flags and a feature, fetches them
 * through ExperimentManager, and reads them back through the AbTestClient that AbTestProvider
 * hands out. The manager is initialized with the application before the client is taken and before
 * the fetch runs. An observer subscribed before the fetch records the update values the client
 * emits.
 */
package app.abtest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import kotlin.jvm.internal.Reflection;
import stubs.server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void fetchedFlagsAreStoredReadAndAnnounced() {
        server.store().me().add("flags", JsonParser.parseString(
                "{\"Android_search_tab_order_exp\":{\"exp\":\"e7\",\"value\":\"2\"},\"Android_feedback_optimize\":{\"exp\":\"e9\",\"value\":\"x\"}}"));
        server.store().me().add("features", JsonParser.parseString("{\"flag_upgrade_downloader\":\"true\"}"));
        Application app = RuntimeEnvironment.getApplication();
        ExperimentManager.instance.initialize(app);
        AbTestClient abTest = AbTestProvider.getAbTest();
        // Subscribing before the fetch is what lets the observer see the updates the fetch causes.
        TestObserver<Integer> updates = abTest.create().test();

        // No looper idling follows, so the fetch and its updates are expected to finish within
        // this call.
        ExperimentManager.instance.fetchAllFlags("");

        updates.assertValues(1, 2);
        assertEquals(2, abTest.getInt("Android_search_tab_order_exp"));
        // The flag's value "x" is not a number, and getInt gives 0 for it.
        assertEquals(0, abTest.getInt("Android_feedback_optimize"));
        assertEquals(Boolean.TRUE, abTest.getTypedValue("flag_upgrade_downloader", Reflection.getOrCreateKotlinClass(Boolean.class)));
        // The token joins the exp ids of the two flags with a comma, e7 then e9.
        assertEquals("e7,e9", abTest.getToken());

        // setFlag overrides the fetched value, so the same key now reads 0.
        abTest.setFlag("Android_search_tab_order_exp", "0", true);
        assertEquals(0, abTest.getInt("Android_search_tab_order_exp"));
    }
}
