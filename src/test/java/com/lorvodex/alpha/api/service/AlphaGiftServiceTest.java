/*
 * Runs a red-packet round through the AlphaGiftService made by XhsApi, against the rule's server,
 * which answers as whichever user store().me names. The host u2 sends a packet into room 101; then
 * viewers u1 and u3 list and grab it in turn. Each grab's result carries the coins won and the
 * receivers so far.
 */
package com.lorvodex.alpha.api.service;

import static org.junit.Assert.assertEquals;

import com.lorvodex.alpha.gift.bean.RedPacketDescBean;
import com.lorvodex.alpha.gift.bean.RedPacketPurchaseResultBean;
import com.lorvodex.alpha.gift.bean.RedPacketReceiverBean;
import com.lorvodex.net.api.XhsApi;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

import stubs.server.ApiServerRule;

/** A host sends a red packet into the room; viewers grab it and the grab records list who got what. */
public class AlphaGiftServiceTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void viewersGrabARedPacketOfTheRoom() {
        AlphaGiftService gifts = XhsApi.getEdithApi(AlphaGiftService.class);
        server.store().me = "u2";
        // blockingFirst waits for the server's answer, so the packet is stored before the list
        // call below.
        AlphaGiftService.Defaults.sendRedPocketWithDefaults(gifts, 101, 200, 2, 0, null, 0x10, null).blockingFirst();

        server.store().me = "u1";
        // Listing as u1, room 101 holds only this packet; its id is used for both grabs.
        List<RedPacketDescBean> packets = (List<RedPacketDescBean>) AlphaGiftService.Defaults
                .getRedPacketListWithDefaults(gifts, 101, null, 2, null).blockingFirst();
        assertEquals(1, packets.size());
        long id = packets.get(0).getId();
        assertEquals(200, packets.get(0).getTotalCoins());

        RedPacketPurchaseResultBean first = (RedPacketPurchaseResultBean) AlphaGiftService.Defaults
                .purchaseRedPacketWithDefaults(gifts, id, null, null, 6, null).blockingFirst();
        // 200 coins over two grabs gives 100 each. The first grab's receivers hold only u1, shown
        // by the nickname Mia.
        assertEquals(100, first.getCoins());
        RedPacketReceiverBean record = first.getReceivers().get(0);
        assertEquals("u1", record.getUserId());
        assertEquals("Mia", record.getNickname());
        assertEquals(100, record.getCoins());

        server.store().me = "u3";
        RedPacketPurchaseResultBean last = (RedPacketPurchaseResultBean) AlphaGiftService.Defaults
                .purchaseRedPacketWithDefaults(gifts, id, null, null, 6, null).blockingFirst();
        // The second grab takes the other 100; the receivers now list both grabs in order, with u3
        // (Ana) last.
        assertEquals(100, last.getCoins());
        assertEquals(2, last.getReceivers().size());
        assertEquals("Ana", last.getReceivers().get(1).getNickname());
    }
}
