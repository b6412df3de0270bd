/* Stand-in for the IM channel SDK's (com.tencent.imsdk) listener of received group messages. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Messages (their data as text) received in a group, in arrival order. */
    boolean onNewMessages(String groupId, List<String> messages);
}
