/*
 * Keeps one process-wide red-packet queue for the current room in static fields and drives it
 * through fetch, countdown and display. register caps parallel 'redPacket' countdowns at 2 and
 * subscribes msgListener, which passes number and flag events to every CountDownListener.
 * scheduleCountDown records the room and fetches either at once or after a random delay, and
 * RedPacketListConsumer rebuilds the queue from the result. addPendingId and scheduleNext choose
 * the current packet and lead, through the timer consumers, back into a delayed fetch. release and
 * clearAll stop the cycle by disposing the three subscriptions.
 */
package anim.flip;

import com.lorvodex.alpha.api.service.AlphaGiftService;
import com.lorvodex.alpha.gift.bean.RedPacketDescBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.core.guard.action.ActionGuard;
import app.alpha.services.AlphaServiceLocator;
import app.countdown.CountDownDispatcher;
import app.countdown.CountDownManager;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import kotlin.random.Random;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RedPacketManager {
    /**
     * Ordered with the current packet first, then in fetched order. Iterators over a
     * CopyOnWriteArrayList work on a snapshot, so reading while the list is rebuilt does not
     * throw.
     */
    public static CopyOnWriteArrayList<RedPacketDescBean> redPackets;
    /**
     * Has no duplicates when filled through addCountDownListener, and is iterated on every
     * countdown event.
     */
    public static final ArrayList<CountDownListener> countDownListeners;
    /**
     * Handles for the delayed fetch trigger, the fetch request and the 3000 ms display timer;
     * release disposes any that are still live.
     */
    public static Disposable countDownDisposable;
    public static Disposable fetchDisposable;
    public static Disposable timerDisposable;
    /**
     * Null until the first scheduleCountDown that is not blocked, and refreshCountDown does
     * nothing while it is null. release does not reset it.
     */
    public static Long currentRoomId;
    public static RedPacketDescBean currentRedPacket;
    /**
     * Ids added by addPendingId stay here until release, so every rebuilt queue leaves them out.
     */
    public static final ArrayList<Long> pendingIds;
    public static final app.countdown.CountDownListener msgListener;
    public static final RedPacketManager INSTANCE;

    /**
     * msgListener gets countdown events only after addListener, so listeners see ticks only once
     * this has run.
     */
    public final void register() {
        CountDownManager.INSTANCE.setMaxParallel("redPacket", 2); //set max

        CountDownDispatcher.INSTANCE.addListener(msgListener);
    }

    /**
     * Resets queue state and stops the subscriptions, but keeps the listeners and currentRoomId,
     * so a later refresh can reuse the room.
     */
    public final void release() {
        currentRedPacket = null;
        pendingIds.clear();
        redPackets.clear();

        //countDownDisposable
        Disposable disposable = countDownDisposable;
        // Disposed only when set and still live; the field keeps the disposed reference.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        disposable = fetchDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        disposable = timerDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }

    public final void fetchRedPackets(long roomId) {
        // The result is handled on the main scheduler by RedPacketListConsumer, and errors are
        // dropped by ThrowableSilentConsumer. The handle is kept so that release can cancel the
        // request.
        Disposable disposable = AlphaGiftService.Defaults.getRedPacketListWithDefaults(AlphaServiceLocator.INSTANCE.getGiftService(), roomId, null, 2, null).observeOn(SchedulerProvider.main()).subscribe(RedPacketListConsumer.INSTANCE, ThrowableSilentConsumer.INSTANCE);
        fetchDisposable = disposable;
    }

    public final void scheduleCountDown(long roomId, boolean isScheduleCountDown) {
        // When blocked it returns before recording the room, so currentRoomId keeps its previous
        // value.
        if (ActionGuard.isBlocked()) {
            return;
        }
        currentRoomId = roomId;
        if (isScheduleCountDown) {
            // random delay of up to 3000 ms before fetching
            long time = Random.Default.nextLong(0L, 3000L);
            // CountDownAcceptor ignores the value 1 and fetches for the captured roomId, and
            // errors are ignored.
            countDownDisposable = Observable.just(1).delay(time, TimeUnit.MILLISECONDS, SchedulerProvider.main()).subscribe(new CountDownAcceptor(roomId), ThrowableIgnoreConsumer.INSTANCE);
        } else {
            this.fetchRedPackets(roomId);
        }
    }

    public final void reportRedPacket(RedPacketDescBean desc) {
        // Registers the packet with CountDownManager under 'redPacket', keyed by its id, with its
        // start time and current value.
        CountDownManager.INSTANCE.addEvent("redPacket", desc.getId(), desc.getStartTime(), desc.getCurrent());
    }

    public final RedPacketDescBean peekFirstRedPacket() {
        // Returns null when the queue is empty.
        return (RedPacketDescBean)CollectionsKt.firstOrNull(redPackets);
    }

    public final void addPendingId(long id) {
        // ArrayList.add does not reject duplicates. scheduleNext then acts on the queue as it is
        // now, before any refetch.
        pendingIds.add(id);
        this.scheduleNext();
    }

    public final void scheduleNext() {
        // With exactly one queued packet, it becomes current and a 3000 ms timer later clears it
        // and re-fetches. Any other count, including 0, clears the current one and re-fetches
        // after a random delay, so the fetch drops a pending packet and the next head takes over.
        if (this.getRedPacketCount() == 1) {
            this.showNextRedPacket();
            // The timer runs on the computation scheduler. On success TimerFinishedConsumer clears
            // the current packet and fetches again, while on error TimerErrorConsumer only clears
            // it.
            timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(TimerFinishedConsumer.INSTANCE, TimerErrorConsumer.INSTANCE);
        } else {
            this.clearCurrent();
            // Mask 3 turns this into refreshCountDown(false, true), which means
            // scheduleCountDown(room, true): a randomly delayed fetch that does not loop back into
            // scheduleNext.
            refreshCountDown$default(this, false, false, 3, (Object)null);
        }
    }

    public final void addCountDownListener(CountDownListener countDownListener) {
        Intrinsics.checkParameterIsNotNull(countDownListener, "countDownListener");
        // Deduplicates by equals, so registering the same listener twice keeps one entry.
        if (!countDownListeners.contains(countDownListener)) {
            countDownListeners.add(countDownListener);
        }
    }

    /**
     * Unlike release, this also drops every listener.
     */
    public final void clearAll() {
        countDownListeners.clear();
        this.release();
    }

    public final int getRedPacketCount() {
        return redPackets.size();
    }

    /**
     * updateDelay true re-runs scheduleNext; false calls scheduleCountDown with randomDelay
     * choosing a delayed or an immediate fetch. With no room recorded yet it does nothing.
     */
    public final void refreshCountDown(boolean updateDelay, boolean randomDelay) {
        Long lastRoomId = currentRoomId;
        if (lastRoomId != null) {
            long roomId = lastRoomId;
            if (updateDelay) {
                this.scheduleNext();
            } else {
                this.scheduleCountDown(roomId, randomDelay);
            }
        }
    }

    /**
     * Bit 1 forces updateDelay to false and bit 2 forces randomDelay to true, so mask 3 always
     * gives refreshCountDown(false, true) whatever the arguments.
     */
    public static void refreshCountDown$default(RedPacketManager manager, boolean updateDelay, boolean randomDelay, int mask, Object obj) {
        if ((mask & 1) != 0) {
            updateDelay = false;
        }

        if ((mask & 2) != 0) {
            randomDelay = true;
        }

        manager.refreshCountDown(updateDelay, randomDelay);
    }

    public final void clearCurrent() {
        currentRedPacket = null;
    }

    public final void showNextRedPacket() {
        // The head of the queue, or null when it is empty.
        currentRedPacket = (RedPacketDescBean)CollectionsKt.firstOrNull(redPackets);
    }

    /**
     * Static forwarders that the consumer and timer classes in this package use to reach the
     * manager.
     */
    public static final void access$clearCurrent(RedPacketManager manager) {
        manager.clearCurrent();
    }

    public static final void access$fetchRedPackets(RedPacketManager manager, long roomId) {
        manager.fetchRedPackets(roomId);
    }

    public static final void access$reportRedPacket(RedPacketManager manager, RedPacketDescBean desc) {
        manager.reportRedPacket(desc);
    }

    /**
     * These getters return the shared collections themselves, so callers change the live state.
     */
    public static final ArrayList access$getCountDownListeners$p(RedPacketManager manager) {
        return countDownListeners;
    }

    public static final RedPacketDescBean access$getCurrentRedPacket$p(RedPacketManager manager) {
        return currentRedPacket;
    }

    public static final ArrayList access$getPendingIds$p(RedPacketManager manager) {
        return pendingIds;
    }

    public static final CopyOnWriteArrayList access$getRedPackets$p(RedPacketManager manager) {
        return redPackets;
    }

    static {
        // INSTANCE is assigned first, then the collections and msgListener, all in this single
        // static block.
        RedPacketManager instance = new RedPacketManager();
        INSTANCE = instance;
        redPackets = new CopyOnWriteArrayList();
        countDownListeners = new ArrayList();
        pendingIds = new ArrayList();
        msgListener = new app.countdown.CountDownListener() {
            @Override
            public Set<String> getTypes() {
                // Restricts the listener to 'redPacket' events.
                return SetsKt.setOf("redPacket");
            }

            @Override
            public void onNumberEvent(long id, long number, String msgType) {
                Intrinsics.checkParameterIsNotNull(msgType, "msgType");
                Iterator iterator = RedPacketManager.access$getCountDownListeners$p(RedPacketManager.INSTANCE).iterator();

                while (iterator.hasNext()) {
                    CountDownListener listener = (CountDownListener)iterator.next();
                    // The long number is narrowed to int, so a value outside int range wraps.
                    listener.onCountDown((int)number, id);
                }

            }

            @Override
            public void onFlagEvent(long id, boolean isRedPacketOpen, String msgType) {
                Intrinsics.checkParameterIsNotNull(msgType, "msgType");
                ArrayList list = RedPacketManager.access$getCountDownListeners$p(RedPacketManager.INSTANCE);
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    CountDownListener listener = (CountDownListener)iterator.next();
                    // Passes the open flag from the event to each listener unchanged.
                    listener.onCountDownFinished(id, isRedPacketOpen);
                }
            }
        };
    }
}
