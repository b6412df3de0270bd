/*
 * Creates XMPushService through Robolectric and checks that the event and perf upload tasks were
 * scheduled by the end of creation. The same message is sent twice: once before any connection and
 * once after a ConnectJob. The first send only records a disconnect reason; the second adds one
 * packet to sentPackets. That packet is then decoded to confirm its fields survived serialization.
 */
package com.xiaomi.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static search.result.ResultTabs.await;

import com.xiaomi.push.EventUploadTask;
import com.xiaomi.push.Heartbeat;
import com.xiaomi.push.PerfUploadTask;
import com.xiaomi.push.PushMessage;
import com.xiaomi.push.ScheduledJobManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push service schedules the event reports once created, and sends each packet through a SendMessageJob on its thread. */
@RunWith(RobolectricTestRunner.class)
public class SendMessageJobTest {

    @Test
    public void theServiceSendsOnAConnectedChannelAndDisconnectsOnAClosedOne() throws Exception {
        XMPushService service = Robolectric.buildService(XMPushService.class).create().get();
        assertNotNull(ScheduledJobManager.getInstance(service).getFuture(new EventUploadTask(service)));
        assertNotNull(ScheduledJobManager.getInstance(service).getFuture(new PerfUploadTask(service)));
        PushMessage message = new PushMessage().setId(7).setTitle("hello").setHeartbeat(new Heartbeat().setCount(3));

        service.sendMessage(message);
        // Before any connection, the send ends with disconnect reason 10 and nothing in
        // sentPackets.
        await(() -> service.getLastDisconnectReason() == 10);
        assertEquals(10, service.getLastDisconnectReason());
        assertTrue(service.sentPackets().isEmpty());

        // ConnectJob runs through executeJob, the same job path the sends use, so the channel is
        // connected before the next send.
        service.executeJob(service.new ConnectJob());
        service.sendMessage(message);
        await(() -> service.sentPackets().size() == 1);
        assertEquals(1, service.sentPackets().size());

        PushMessage onTheWire = new PushMessage();
        // Decodes the sent packet's bytes into a fresh message, so the checks cover the nested
        // heartbeat as well as the title.
        onTheWire.mergeFrom(service.sentPackets().get(0).toByteArray());
        assertEquals("hello", onTheWire.getTitle());
        assertEquals(3, onTheWire.getHeartbeat().getCount());
        // The service's controller is not kept, so onDestroy is called by hand.
        service.onDestroy();
    }
}
