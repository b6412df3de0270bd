/*
 * Runs countdowns of one type with a cap on how many run at once. Models are kept in arrival
 * order, and the first countingModels of them are the started ones. tryStartNext starts the next
 * waiting model when there is room, at most one per call. The queue's listener, registered with
 * the dispatcher on construction, turns every flag event of its type into onFinish, which removes
 * the model and lets the next one start.
 */
package app.countdown;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.alpha.utils.AlphaLogger;
import coupon.countdown.CouponCountDown;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 一个队列负责管理一种类型
 */
public final class CountDownQueue {

    public final String type;
    public int maxParallelNum;
    public final CopyOnWriteArrayList<CouponCountDown> models;
    public final CountDownListener listener;

    public CountDownQueue(String type, int maxParallelNum) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.maxParallelNum = maxParallelNum;
        this.models = new CopyOnWriteArrayList<>();
        // The listener ignores number events and calls onFinish for any flag event of this type,
        // whatever the finished value.
        this.listener = new CountDownListener() {
            @Override
            public Set<String> getTypes() {
                return SetsKt.setOf(getType());
            }

            @Override
            public void onNumberEvent(long id, long remains, String msgType) {
                Intrinsics.checkParameterIsNotNull(msgType, "msgType");
            }

            @Override
            public void onFlagEvent(long id, boolean finished, String msgType) {
                Intrinsics.checkParameterIsNotNull(msgType, "msgType");
                onFinish(id);
            }
        };
        CountDownDispatcher.INSTANCE.addListener(listener);
    }

    // number of models whose countdown has been started
    public volatile int countingModels = 0;

    /**
     * Returns the last index whose id matches, or -1; the loop does not stop at the first match.
     */
    public final int indexOfId(long id) {
        int start= 0;
        int idx = -1;
        int index = start;

        for (Object item : (Iterable) models) {
            // index can only go negative after int overflow, which the Kotlin helper reports by
            // throwing.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            CouponCountDown currentState = (CouponCountDown) item;
            if (currentState.getId() == id) {
                idx = index;
            }
            index++;
        }
        return idx;
    }

    public final void addOrReplace(CouponCountDown model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Models of another type are ignored and start nothing.
        if (!Intrinsics.areEqual(model.getType(), this.type)) {
            return;
        }

        int index = indexOfId(model.getId());
        if (index == -1) {
            models.add(model);
        } else {
            // Replacing keeps the existing object and its position, copying over only the current
            // timestamp.
            replaceAt(index, model);
        }

        tryStartNext();
    }

    public final void replaceAt(int index, CouponCountDown model) {
        CouponCountDown oldModel = models.get(index);
        oldModel.setCurrentTimestamp(model.getCurrentTimestamp());
    }


    /**
     * Changing the limit starts nothing by itself; the new cap takes effect on the next add or
     * finish.
     */
    public final void setMaxParallelNum(int maxParallelNum) {
        this.maxParallelNum = maxParallelNum;
    }

    public final boolean hasUnfinished() {
        for (CouponCountDown couponCountDown : models) {
            // True as soon as one model has not finished.
            if (!couponCountDown.isFinished()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also unregisters the listener, so this queue gets no more finish events; clearAll alone
     * leaves it registered.
     */
    public final void release() {
        clearAll();
        CountDownDispatcher.INSTANCE.removeListener(this.listener);
    }

    public final void onFinish(long id) {

        int index = indexOfId(id);

        AlphaLogger alphaLogger = AlphaLogger.INSTANCE;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onFinish id=");
        stringBuilder.append(id);
        stringBuilder.append(" before remove index=");
        stringBuilder.append(index);
        stringBuilder.append(" ,modelSize=");
        stringBuilder.append(models.size());
        alphaLogger.log("CountDownManager", null, stringBuilder.toString());

        if (index != -1) {
            this.models.remove(index);
            // Only a removal inside the started prefix frees a slot. With countingModels at 2,
            // removing index 0 leaves it at 1, while removing a waiting model at index 3 leaves it
            // at 2.
            if (index < this.countingModels) {
                this.countingModels = this.countingModels - 1;
            }
        }

        AlphaLogger countLogger = AlphaLogger.INSTANCE;
        StringBuilder countBuilder = new StringBuilder();
        countBuilder.append("onFinish id=");
        countBuilder.append(id);
        countBuilder.append(" countingModels = ");
        countBuilder.append(this.countingModels);
        countBuilder.append(" maxParallelNum = ");
        countBuilder.append(maxParallelNum);
        countLogger.log("CountDownManager", null, countBuilder.toString());

        AlphaLogger sizeLogger = AlphaLogger.INSTANCE;
        StringBuilder sizeBuilder = new StringBuilder();
        sizeBuilder.append("onFinish id=");
        sizeBuilder.append(id);
        sizeBuilder.append(" after remove modelSize=");
        sizeBuilder.append(models.size());
        sizeLogger.log("CountDownManager", null, sizeBuilder.toString());
        if (!models.isEmpty()) {
            tryStartNext();
        }
    }


    public final String getType() {
        return type;
    }



    public final boolean canStartMore() {
        return this.countingModels < maxParallelNum;
    }

    public final void tryStartNext() {
        int modelSize = models.size();
        AlphaLogger alphaLogger = AlphaLogger.INSTANCE;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("type=");
        stringBuilder.append(type);
        stringBuilder.append(" countingModels = ");
        stringBuilder.append(countingModels);
        stringBuilder.append(" maxParallelNum = ");
        stringBuilder.append(maxParallelNum);
        stringBuilder.append("，modelSize=");
        stringBuilder.append(modelSize);
        alphaLogger.log("CountDownManager", null, stringBuilder.toString());

        // Starts at most one model per call. With maxParallelNum 2 and models A, B, C added in
        // turn, A and B start and C waits. When A finishes it is removed, countingModels drops to
        // 1, and C, now at index 1, starts.
        if (modelSize > countingModels && canStartMore()) {
            CouponCountDown model = models.get(countingModels);
            countingModels = countingModels + 1;
            model.startCountDown();
        }
    }

    public final void clearAll() {
        for (CouponCountDown couponCountDown : this.models) {
            couponCountDown.cancel();
        }

        this.models.clear();
        // Resetting the count to 0 keeps the started-prefix rule true for the empty list.
        this.countingModels = 0;
    }
}
