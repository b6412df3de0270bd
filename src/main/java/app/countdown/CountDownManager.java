/*
 * Keeps one CountDownQueue per type in a static map and forwards countdown requests to it. A
 * type's queue is created only by setMaxParallel, so for a type that has not been configured,
 * addEvent and clearType do nothing and hasUnfinished returns false. releaseAll tears down every
 * queue and empties the dispatcher's listener list.
 */
package app.countdown;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import coupon.countdown.CouponCountDown;

public final class CountDownManager  {

    public static final CountDownManager INSTANCE = new CountDownManager();

    public static final HashMap<String, CountDownQueue> queues = new HashMap<String, CountDownQueue>();

    // uses maxPara = 1 when bit 2 of mask is set
    public static void setMaxParallel$default(CountDownManager manager, String type, int maxPara, int mask, Object marker) {
        if ((mask & 2) != 0) {
            maxPara = 1;
        }

        manager.setMaxParallel(type, maxPara);
    }

    public final void releaseAll() {
        synchronized(this) {
            Iterator iterator = queues.entrySet().iterator();

            while(iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                ((CountDownQueue)entry.getValue()).release();
            }

            // Queues are released before the map is cleared so that each one cancels its models
            // and unregisters its listener. clearListeners then also drops any listener that no
            // queue owns.
            queues.clear();
            CountDownDispatcher.INSTANCE.clearListeners();
        }
    }

    public final void setMaxParallel(String type, int maxPara) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // On later calls only the limit changes; the existing queue and its models are kept.
        if (queues.containsKey(type)) {
            CountDownQueue queue = queues.get(type);
            if (queue != null) {
                queue.setMaxParallelNum(maxPara);
            }
        } else {
            queues.put(type, new CountDownQueue(type, maxPara));
        }
    }

    public final void addEvent(String type, long id, long timestamp, long currentTimestamp) {
        synchronized(this) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            CountDownQueue queue = queues.get(type);
            if (queue != null) {
                // If a model with this id is already queued, only its current timestamp is
                // updated.
                queue.addOrReplace(new CouponCountDown(type, id, timestamp, currentTimestamp));
            }
        }

    }


    public final boolean hasUnfinished(String type) {
        synchronized(this) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            CountDownQueue queue = queues.get(type);
            return queue != null ? queue.hasUnfinished() : false;
        }
    }


    public final void clearType(String type) {
        synchronized(this) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            CountDownQueue queue = queues.get(type);
            if (queue != null) {
                queue.clearAll();
            }
        }
    }


}
