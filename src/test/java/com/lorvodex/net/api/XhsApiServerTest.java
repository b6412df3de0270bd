package com.lorvodex.net.api;

import static org.junit.Assert.assertEquals;

import com.lorvodex.lanbevio.pages.PageService;
import com.lorvodex.skynet.utils.ServerError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.server.ApiServer;

/** A service of the tree, made by XhsApi, reaches the API server replacement that the base URL setting names. */
public class XhsApiServerTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = new ApiServer().start(0);
        System.setProperty(XhsApi.BASE_URL_PROPERTY, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(XhsApi.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void scoringAPageIsKeptAndABadScoreIsRefused() {
        PageService pages = XhsApi.getEdithApi(PageService.class);
        assertEquals(Integer.valueOf(4), pages.scorePage("p1", 4).blockingFirst());
        assertEquals(4, server.store().skus.get("p1").getAsJsonObject("scores").get(server.store().me).getAsInt());
        try {
            pages.scorePage("p1", 9).blockingFirst();
            throw new AssertionError("a score of 9 was taken");
        } catch (ServerError e) {
            assertEquals("score is 0 to 5", e.getMessage());
        }
        assertEquals(4, server.store().skus.get("p1").getAsJsonObject("scores").get(server.store().me).getAsInt());
    }
}
