/*
 * Handler bound to the given looper that leaves every message to the default Handler handling.
 */
package com.xiaomi.push.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProxyHandler extends Handler {

  public ProxyHandler(PushServiceBridge bridge, Looper looper) {
    super(looper);
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
  }
}
