/*
 * Plain JUnit with no Android runner. It builds a PageService through XhsApi.getEdithApi and calls
 * it synchronously with blockingFirst. It then checks the stub server's store directly: an
 * accepted score is stored under the store's current user, and a refused score surfaces as
 * ServerError and leaves the stored value alone.
 */
package com.lorvodex.net.api;

import static org.junit.Assert.assertEquals;

import com.lorvodex.lanbevio.pages.PageService;
import com.lorvodex.skynet.utils.ServerError;

import org.junit.Rule;
import org.junit.Test;

import stubs.server.ApiServerRule;

/** A service of the tree, made by XhsApi, reaches the API server replacement that the base URL setting names. */
public class XhsApiServerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void scoringAPageIsKeptAndABadScoreIsRefused() {
        PageService pages = XhsApi.getEdithApi(PageService.class);
        assertEquals(Integer.valueOf(4), pages.scorePage("p1", 4).blockingFirst());
        // Reads p1's "scores" object, keyed by the store's current user.
        assertEquals(4, server.store().skus.get("p1").getAsJsonObject("scores").get(server.store().me).getAsInt());
        try {
            // 9 is outside the 0 to 5 range, so blockingFirst throws the server's error rather
            // than returning.
            pages.scorePage("p1", 9).blockingFirst();
            throw new AssertionError("a score of 9 was taken");
        } catch (ServerError e) {
            assertEquals("score is 0 to 5", e.getMessage());
        }
        // The refusal left the earlier score of 4 in place.
        assertEquals(4, server.store().skus.get("p1").getAsJsonObject("scores").get(server.store().me).getAsInt());
    }
}
