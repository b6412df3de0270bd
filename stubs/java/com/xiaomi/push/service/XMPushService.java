package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.clientreport.manager.EventReporter;
import com.xiaomi.push.ConnectionException;
import com.xiaomi.push.NetworkStatus;
import com.xiaomi.push.PushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the push SDK's push service, whose push server can't be had: own code written from
 * its callers (SendMessageJob, ReconnectScheduler, PushServiceBridge). It runs the SDK's jobs in
 * order on its own thread and, once created, starts the client reports (EventReporter, which
 * schedules the daily event and perf uploads). Its "connection" reaches no server: connecting only
 * marks it connected; sendMessage queues a SendMessageJob, and each packet sent while connected is
 * kept in memory (sentPackets()); sending while not connected fails with ConnectionException.
 */
public class XMPushService extends Service {

    private static volatile XMPushService running;

    private HandlerThread thread;
    private Handler jobHandler;
    private final ReconnectScheduler reconnectScheduler = new ReconnectScheduler(this);
    private final List<PushMessage> sent = new ArrayList<>();
    private volatile boolean connected;
    private volatile int lastDisconnectReason = -1;

    /** The service while it is created, else null. */
    public static XMPushService getRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("XMPushService");
        thread.start();
        jobHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj instanceof Job) {
                    ((Job) msg.obj).run();
                } else if (msg.what == 17 && msg.obj instanceof Intent) {
                    onStart((Intent) msg.obj);
                }
            }
        };
        running = this;
        EventReporter.getInstance(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Messenger(jobHandler).getBinder();
    }

    @Override
    public void onDestroy() {
        running = null;
        connected = false;
        thread.quit();
        super.onDestroy();
    }

    private void onStart(Intent intent) {
        Logger.info("push service started by " + (intent == null ? null : intent.getAction()));
        if (!connected && !hasJob(1)) {
            executeJob(new ConnectJob());
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public int getLastDisconnectReason() {
        return lastDisconnectReason;
    }

    public boolean shouldReconnect() {
        return running == this && NetworkStatus.isConnected(this);
    }

    public boolean hasJob(int type) {
        return jobHandler.hasMessages(type);
    }

    public void removeJobs(int type) {
        jobHandler.removeMessages(type);
    }

    public void executeJob(Job job) {
        executeJobDelayed(job, 0);
    }

    public void executeJobDelayed(Job job, long delayMillis) {
        jobHandler.sendMessageDelayed(Message.obtain(jobHandler, job.type, job), delayMillis);
    }

    /** Sends the packet on the service's thread, through a SendMessageJob. */
    public void sendMessage(PushMessage packet) {
        executeJob(new SendMessageJob(this, packet));
    }

    public void sendPacket(PushMessage packet) throws ConnectionException {
        if (!connected) {
            throw new ConnectionException("push channel not connected");
        }
        synchronized (sent) {
            sent.add(packet);
        }
    }

    /** The packets sent so far, oldest first. */
    public List<PushMessage> sentPackets() {
        synchronized (sent) {
            return Collections.unmodifiableList(new ArrayList<>(sent));
        }
    }

    public void disconnect(int reason, Exception cause) {
        Logger.info("push channel closed, reason " + reason + ": " + cause);
        connected = false;
        lastDisconnectReason = reason;
        reconnectScheduler.scheduleReconnect(false);
    }

    /** One unit of the service's work; type groups jobs for hasJob / removeJobs. */
    public abstract static class Job implements Runnable {
        public final int type;

        public Job(int type) {
            this.type = type;
        }

        public abstract void execute();

        public abstract String getDescription();

        @Override
        public void run() {
            execute();
        }
    }

    /** Opens the push channel (type 1, the type ReconnectScheduler looks for). */
    public class ConnectJob extends Job {
        public ConnectJob() {
            super(1);
        }

        @Override
        public void execute() {
            connected = true;
            reconnectScheduler.onConnected();
        }

        @Override
        public String getDescription() {
            return "connect the push channel.";
        }
    }
}
