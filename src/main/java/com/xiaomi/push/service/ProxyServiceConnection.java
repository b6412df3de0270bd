/*
 * Completes a bind started by PushServiceBridge. On connect it stores a Messenger for the service,
 * ends the binding state and sends the queued messages in order. On disconnect it drops the
 * messenger, so the next send binds again.
 */
package com.xiaomi.push.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.channel.commonutils.logger.Logger;

class ProxyServiceConnection implements ServiceConnection {

  private final PushServiceBridge owner;
  public ProxyServiceConnection(PushServiceBridge bridge) {
    this.owner = bridge;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {

    synchronized (owner) {
      owner.setServiceMessenger(new Messenger(service));
      owner.setBinding(false);
      for (Message message : owner.getPendingMessages()) {
        try {
          owner.getServiceMessenger().send(message);
        } catch (RemoteException e) {
          Logger.error(e);
        }
      }

      // The queue is cleared even when a send failed, so those messages are dropped, not retried.
      owner.getPendingMessages().clear();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    owner.setServiceMessenger(null);
    owner.setBinding(false);
  }

}
