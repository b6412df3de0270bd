/*
 * Delivers service intents to the push service. Before Android O, or when the environment allows
 * it, it calls startService; otherwise it binds and sends the intent as a Message. A lazily built
 * singleton holds the application context, the bound Messenger and a queue of messages kept while
 * a bind is pending. ProxyServiceConnection sets the messenger, clears the binding flag and drains
 * the queue under this object's lock.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.NetworkUtils;
import com.xiaomi.push.PushEnvironment;

import java.util.ArrayList;
import java.util.List;

public class PushServiceBridge {
  private static PushServiceBridge instance;
  private Context context;
  private Messenger serviceMessenger;
  private boolean binding = false;
  private List<Message> pendingMessages = new ArrayList<Message>();

  public PushServiceBridge(Context context) {
    this.context = context.getApplicationContext();
    new Messenger(new ProxyHandler(this, Looper.getMainLooper()));
    if (isXmsfAvailable()) {
      Logger.info("use miui push service");
    }
  }

  private boolean isXmsfAvailable() {
    boolean isXmsfEnabled = true;
    if (NetworkUtils.xmsfDisabled) {
      isXmsfEnabled = false;
    }

    if (!isXmsfEnabled) {
      return false;
    }

    PackageManager packageManager = context.getPackageManager();
    int versionCode = 0;
    try {
      PackageInfo pi = packageManager.getPackageInfo("com.xiaomi.xmsf",
          PackageManager.GET_SERVICES);
      if (pi == null)
          return false;
      versionCode = pi.versionCode;
    } catch (Exception e) {
      return false;
    }
    // A missing package, a failed lookup or a versionCode below 104 all count as unavailable.
    if (versionCode < 104) {
      return false;
    }

    return true;
  }

  public static PushServiceBridge getInstance(Context context) {
    if (PushServiceBridge.instance == null) {
      PushServiceBridge.instance = new PushServiceBridge(context);
    }

    return PushServiceBridge.instance;
  }

  private Message buildMessage(Intent intent) {
    Message message = Message.obtain();
    message.what = 17;
    message.obj = intent;
    return message;
  }

  private void sendOrQueue(Intent intent) {
    synchronized (this) {
      // While a bind is pending, up to 50 messages are queued and the oldest goes first, so the
      // 51st send removes the first.
      if (binding) {
        Message message = this.buildMessage(intent);
        if (this.pendingMessages.size() >= 50) {
          pendingMessages.remove(0);
        }

        this.pendingMessages.add(message);
        return;
      }

      if (this.serviceMessenger == null) {
        // The queue is reset to hold only this message, which ProxyServiceConnection sends once
        // connected. If bindService returns false, binding stays false and the next call tries
        // again.
        binding = this.context.bindService(intent, new ProxyServiceConnection(this), 1);
        this.pendingMessages.clear();
        Message message = this.buildMessage(intent);
        this.pendingMessages.add(message);
        return;
      }

      Message message = this.buildMessage(intent);

      try {
        this.serviceMessenger.send(message);
      } catch (RemoteException e) {
        // Dropping the messenger makes the next call bind again; this message is lost.
        this.serviceMessenger = null;
        binding = false;
      }
    }
  }

  public boolean startPushService(Intent intent) {
    try {
      // Any exception from startService or binding is logged and reported as false.
      if (PushEnvironment.canStartServiceDirectly() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        context.startService(intent);
      } else {
        sendOrQueue(intent);
      }
      return true;
    } catch (Exception e) {
      Logger.error(e);
      return false;
    }
  }

  Messenger getServiceMessenger() {
    return serviceMessenger;
  }

  void setServiceMessenger(Messenger messenger) {
    serviceMessenger = messenger;
  }

  void setBinding(boolean value) {
    binding = value;
  }

  List<Message> getPendingMessages() {
    return pendingMessages;
  }

}
