/*
 * Job that sends one packet through the service. A null packet is skipped, and a connection error
 * is logged and makes the service disconnect with the exception as cause.
 */
package com.xiaomi.push.service;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.ConnectionException;
import com.xiaomi.push.PushMessage;

class SendMessageJob extends XMPushService.Job {
  private PushMessage packet = null;
  private XMPushService service = null;

  public SendMessageJob(XMPushService service, PushMessage pushMessage) {
    super(4);
    this.service = service;
    this.packet = pushMessage;
  }

  @Override
  public void execute() {

    try {
      if (packet == null) {
        return;
      }
      service.sendPacket(packet);
    } catch (ConnectionException e) {
      Logger.error(e);
      service.disconnect(10, e);
    }
  }

  @Override
  public String getDescription() {
    return "send a message.";
  }

}
