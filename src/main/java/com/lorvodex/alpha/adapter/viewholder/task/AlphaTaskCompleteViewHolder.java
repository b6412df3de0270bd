/*
 * Renders a received task-finish message as an icon row whose text comes from the message's task
 * info, and routes taps on that row to a URL listener. bindMessageParts styles and appends the
 * task content, then installs a TaskClickListener. That listener reads urlListener through
 * getUrlListener when the tap happens, so a listener set after binding still receives the click.
 */
package com.lorvodex.alpha.adapter.viewholder.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseIconMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTelrorioTaskFinishMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImFinishTaskInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class AlphaTaskCompleteViewHolder
  extends BaseIconMsgViewHolder {
  /**
   * Receives the task URL on tap; while null, TaskClickListener does nothing on a tap.
   */
  public Function1<? super String, Unit> urlListener;
  public HashMap viewCache;
  
  public AlphaTaskCompleteViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.drawable.alpha_ic_task_complete, false);
  }
  
  /**
   * Looks a view up under the container once, then serves later calls for the same id from
   * viewCache.
   */
  @Override
  public View _$_findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(id));
    View result = view;
    if (view == null) {
      view = getContainerView();
      result = view;
      // With no container view there is nothing to search, so null is returned and nothing is
      // cached.
      if (view == null) {
        return null;
      }
      result = view.findViewById(id);
      // A null lookup result is stored as well, but the get above treats it as a miss, so the
      // search repeats on the next call for that id.
      viewCache.put(Integer.valueOf(id), result);
    }
    return result;
  }
  
  @Override
  public void bindMessageParts(AlphaBaseImMessage message, StyledTextBuilder contentBuilder, TextStyle textStyle) {
    // Any other message type leaves the builder untouched and installs no click listener.
    if (!(message instanceof AlphaImTelrorioTaskFinishMessage)) {
      return;
    }
    textStyle.setColor(
            getYellowAlphaColor(),
            false);
    textStyle.apply();
    AlphaImFinishTaskInfo taskInfo = ((AlphaImTelrorioTaskFinishMessage) message).getTaskInfo();
    // Without task info nothing is appended and no click listener is installed.
    if (taskInfo != null) {
      contentBuilder.append(taskInfo.getContent(), textStyle);
      itemView.setOnClickListener(new TaskClickListener(taskInfo, this, contentBuilder, textStyle));
    }
  }
  
  public final void setUrlListener(Function1<? super String, Unit> listener) {
    urlListener = listener;
  }
  
  /**
   * A listener declared for any supertype of String still accepts the String it is passed here.
   */
  public final Function1<String, Unit> getUrlListener() {
    return (Function1<String, Unit>) urlListener;
  }
  
}
