/*
 * Counts seconds on an Android Handler and reports each new count to its listeners. start seeds
 * the count and queues one delayed message; handleMessage increments, notifies listeners and
 * re-queues itself a second later. pause only mutes the loop, stop removes the message and zeroes
 * the count, and reset also drops listeners.
 */
package alpha.goods.explain;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TickTimer implements Handler.Callback {

    public boolean  running;                    //是否运行中
    public volatile boolean  paused;            //是否暂停中
    public boolean  stopped;                    //是否结束

    public int      count;
    /**
     * Uses the constructing thread's Looper, so ticks and listener calls run on that thread.
     */
    public final    Handler       handler = new Handler(this);
    public final    ArrayList<TickListener> listeners = new ArrayList<>();

    static {
        new Companion(null);
    }

    public interface TickListener {
        void onTick(int i);
    }

    public boolean handleMessage(Message message) {
        Intrinsics.checkParameterIsNotNull(message, "msg");
        // The stopped check ends the loop if a message still arrives after stop. A paused timer
        // keeps re-queuing, so after start(5) and a pause of any length, the next tick following
        // resume delivers 6.
        if (message.what == 1893 && !this.stopped) {
            if (!this.paused) {
                this.count++;
                int tick = this.count;
                for (TickListener onTick : this.listeners) {
                    onTick.onTick(tick);
                }
            }
            this.handler.sendEmptyMessageDelayed(1893, 1000);
        }
        return true;
    }

    public final void reset() {
        this.running = false;
        this.paused = false;
        this.stopped = false;
        this.handler.removeCallbacksAndMessages(null);
        this.count = 0;
        this.listeners.clear();
    }

    public final void stop() {
        this.running = false;
        this.paused = false;
        this.stopped = true;
        this.handler.removeMessages(1893);
        this.count = 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final void start(int count) {
        this.count = count;
        this.running = true;
        this.paused = false;
        this.stopped = false;
        this.handler.sendEmptyMessageDelayed(1893, 1000);
    }

    /**
     * Bit 0 of mask swaps count for the default 0.
     */
    public static void start$default(TickTimer tickTimer, int count, int mask, Object marker) {
        if ((mask & 1) != 0) {
            count = 0;
        }
        tickTimer.start(count);
    }

    public final int pause() {
        this.paused = true;
        this.stopped = false;
        return this.count;
    }

    /**
     * After stop, after reset or with no prior start, running is false, so this restarts from 0;
     * pause leaves running set.
     */
    public final void resume() {
        if (this.running) {
            this.paused = false;
            this.stopped = false;
            return;
        }
        start$default(this, 0, 1, null);
    }

    public final void addCallBack(TickListener tickListener) {
        Intrinsics.checkParameterIsNotNull(tickListener, "callBack");
        this.listeners.add(tickListener);
    }

    public final void removeCallBack(TickListener tickListener) {
        Intrinsics.checkParameterIsNotNull(tickListener, "callBack");
        this.listeners.remove(tickListener);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
