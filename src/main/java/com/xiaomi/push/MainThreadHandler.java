/*
 * Runs task start and finish callbacks on the looper it was built with: message what 0 calls
 * onStart and 1 calls onFinish. msg.obj must be the task.
 */
package com.xiaomi.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public   class MainThreadHandler extends Handler {
    public MainThreadHandler(MessageProcessor processor, Looper looper) {
        super(looper);

    }

    @Override
    public void handleMessage(Message msg) {
        MessageProcessor.ProcessorTask task = (MessageProcessor.ProcessorTask) msg.obj;
        switch (msg.what) {
            case 0:
                task.onStart();
                break;
            case 1:
                task.onFinish();
                break;
        }
        super.handleMessage(msg);
    }
}
