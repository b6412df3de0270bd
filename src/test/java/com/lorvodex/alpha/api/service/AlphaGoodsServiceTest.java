/*
 * Runs the goods flow of live room 101 through the AlphaGoodsService made by XhsApi, against the
 * rule's server, acting as the user store().me names. As host u2, the test lists the goods in
 * stock, replaces the room's selection, marks one good as explained, and looks goods up by id.
 * Then, as viewer u1, the same selection update must fail with the server's error.
 */
package com.lorvodex.alpha.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvodex.alpha.bean.ExplainGoodsBean;
import com.lorvodex.alpha.bean.GoodsInfoBean;
import com.lorvodex.alpha.bean.SelectedGoodsBean;
import com.lorvodex.alpha.bean.TelrorioGoodsBean;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.utils.ServerError;

import org.junit.Rule;
import org.junit.Test;

import stubs.server.ApiServerRule;

/** The host of a live room lists their goods, picks some for the room and explains one; a viewer can't pick. */
public class AlphaGoodsServiceTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void hostPicksAndExplainsGoodsOfTheRoom() {
        AlphaGoodsService goods = XhsApi.getEdithApi(AlphaGoodsService.class);
        server.store().me = "u2";

        // The DefaultImpls $default helpers take a mask whose set bits mark the arguments left to
        // their defaults; here those are the 0 and null passed just before the mask.
        TelrorioGoodsBean inStock = (TelrorioGoodsBean) AlphaGoodsService.DefaultImpls
                .getTelrorioGoodsList$default(goods, 101, 1, 1, 0, null, 8 | 0x10, null).blockingFirst();
        // The stock holds two goods, and c1 comes first.
        assertEquals(2, inStock.getTotalCount());
        assertEquals("c1", inStock.getResult().get(0).getItemId());

        // The selection is sent as a JSON array string of item ids. Listing it back gives only c2,
        // at a display price of 129.
        AlphaGoodsService.DefaultImpls.updateSelectGoods$default(goods, 101, "[\"c2\"]", null, 4, null).blockingFirst();
        SelectedGoodsBean selected = (SelectedGoodsBean) AlphaGoodsService.DefaultImpls
                .getSelectGoodsList$default(goods, 101, 1, 0, null, 4 | 8, null).blockingFirst();
        assertEquals(1, selected.getResult().size());
        assertEquals("c2", selected.getResult().get(0).getItemId());
        assertEquals(129f, selected.getResult().get(0).getDisplayPrice(), 0f);

        // After c2 is marked as explained in room 101, the explaining-goods query reports it with
        // type 1.
        goods.explainGoods(101, 1, "c2", 1, 0).blockingFirst();
        ExplainGoodsBean explaining = goods.getExplainingGoods(101).blockingFirst();
        assertEquals(1, explaining.getType());
        assertEquals("c2", explaining.getResult().get(0).getItemId());

        // The server knows c4 and not "none", so getExist tells the two apart.
        GoodsInfoBean info = goods.getGoodsInfoById(101, "c4").blockingFirst();
        assertTrue(info.getExist());
        assertFalse(goods.getGoodsInfoById(101, "none").blockingFirst().getExist());

        server.store().me = "u1";
        // If the update succeeds, the AssertionError thrown next is not a ServerError, so the
        // catch lets it fail the test. The server's refusal arrives as a ServerError carrying its
        // message.
        try {
            AlphaGoodsService.DefaultImpls.updateSelectGoods$default(goods, 101, "[\"c1\"]", null, 4, null).blockingFirst();
            throw new AssertionError("a viewer picked the room's goods");
        } catch (ServerError e) {
            assertEquals("not the host", e.getMessage());
        }
    }
}
