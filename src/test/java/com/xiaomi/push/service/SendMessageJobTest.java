package com.xiaomi.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.push.Heartbeat;
import com.xiaomi.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendMessageJobTest {

    @Test
    public void sendsOnAConnectedChannelAndDisconnectsOnAClosedOne() {
        XMPushService service = Robolectric.buildService(XMPushService.class).create().get();
        PushMessage message = new PushMessage().setId(7).setTitle("hello").setHeartbeat(new Heartbeat().setCount(3));

        new SendMessageJob(service, message).execute();
        assertTrue(service.sentPackets().isEmpty());
        assertEquals(10, service.getLastDisconnectReason());

        service.new ConnectJob().execute();
        new SendMessageJob(service, message).execute();
        assertEquals(1, service.sentPackets().size());

        PushMessage onTheWire = new PushMessage();
        onTheWire.mergeFrom(service.sentPackets().get(0).toByteArray());
        assertEquals("hello", onTheWire.getTitle());
        assertEquals(3, onTheWire.getHeartbeat().getCount());
    }
}
