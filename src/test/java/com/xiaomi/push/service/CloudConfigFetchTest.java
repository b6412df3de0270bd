/*
 * Starts a JDK HttpServer on a free local port that answers every path under "/psc/" with a
 * serialized config of version 5. The "lanbevio.push.url" system property is pointed at that
 * server. The CloudConfigManager singleton is then given a heartbeat and must fetch the config,
 * keep it in memory, write it to the "XMCloudCfg" file and tell its listeners. stop clears the
 * property and shuts the server down after each test.
 */
package com.xiaomi.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.push.CloudConfigProto;
import com.xiaomi.push.ContextHolder;
import com.xiaomi.push.Heartbeat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigFetchTest {

    private HttpServer resolver;

    @After
    public void stop() {
        System.clearProperty("lanbevio.push.url");
        if (resolver != null) {
            resolver.stop(0);
        }
    }

    @Test
    public void aNewerVersionInAHeartbeatFetchesStoresAndAnnouncesTheConfig() throws Exception {
        // The body is the config's bytes in URL-safe Base64 on a single line, with no line breaks.
        byte[] body = Base64.encode(new CloudConfigProto.Config().setVersion(5).toByteArray(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        // Port 0 lets the system choose a free port, which is read back from
        // getAddress().getPort() below.
        resolver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        resolver.createContext("/psc/", exchange -> {
            // The declared length is exactly the body's length, so the client reads the whole body
            // and no more.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        resolver.start();
        System.setProperty("lanbevio.push.url", "http://127.0.0.1:" + resolver.getAddress().getPort() + "/");
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.init(app);
        CloudConfigManager manager = CloudConfigManager.getInstance();
        AtomicReference<CloudConfigProto.Config> announced = new AtomicReference<>();
        manager.addListener(new CloudConfigManager.ConfigListener() {
            @Override
            public void onConfigChanged(CloudConfigProto.Config config) {
                announced.set(config);
            }
        });

        // The test relies on the heartbeat's count of 5 being taken as a newer config version,
        // which starts the fetch.
        manager.handleConfigChange(new Heartbeat().setCount(5));
        long deadline = System.currentTimeMillis() + 10000;
        // A 10-second wall-clock deadline; each round also runs the main looper so that an
        // announcement posted there can reach the listener.
        while (announced.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(announced.get());
        assertEquals(5, manager.getConfigVersion());
        byte[] saved = java.nio.file.Files.readAllBytes(app.getFileStreamPath("XMCloudCfg").toPath());
        assertEquals(5, CloudConfigProto.Config.parseFrom(saved).getVersion());
        // The manager is a singleton that outlives the test, so its listener is removed here.
        manager.clearListeners();
    }
}
