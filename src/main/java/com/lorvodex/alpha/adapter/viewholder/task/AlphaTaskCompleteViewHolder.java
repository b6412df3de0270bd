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

/**
 * Chat row for a finished-task message; tapping it hands the task's url to urlListener.
 */
public final class AlphaTaskCompleteViewHolder
  extends BaseIconMsgViewHolder {
  /**
   * Null until setUrlListener is called; a tap before that does nothing.
   */
  public Function1<? super String, Unit> urlListener;
  public HashMap viewCache25;
  
  public AlphaTaskCompleteViewHolder(Context paramContext, ViewGroup paramViewGroup) {
    super(paramContext, paramViewGroup, R.drawable.alpha_ic_task_complete, false);
  }
  
  /**
   * Looks a view up under the container once, then serves later calls for the same id from
   * viewCache25.
   */
  @Override
  public View _$_findCachedViewById(int paramInt) {
    if (viewCache25 == null) {
      viewCache25 = new HashMap();
    }
    View localView2 = (View) viewCache25.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null) {
      localView2 = getContainerView();
      localView1 = localView2;
      // With no container view nothing is cached, so a later call after the container appears
      // still does the lookup.
      if (localView2 == null) {
        return null;
      }
      localView1 = localView2.findViewById(paramInt);
      // A null result from findViewById is cached too, so a missing id is not searched again.
      viewCache25.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  @Override
  public void bindMessageParts(AlphaBaseImMessage paramAlphaBaseImMessage, StyledTextBuilder paramStyledTextBuilder, TextStyle paramTextStyle) {
    // Any other message type leaves the builder and the click listener untouched.
    if (!((Object) paramAlphaBaseImMessage instanceof AlphaImTelrorioTaskFinishMessage)) {
      return;
    }
    // Colour is set and applied before the append so the appended text takes this style.
    paramTextStyle.setColor(
            getYellowAlphaColor(),
            false);
    paramTextStyle.apply();
    AlphaImFinishTaskInfo localAlphaImFinishTaskInfo = ((AlphaImTelrorioTaskFinishMessage) (Object) paramAlphaBaseImMessage).getTaskInfo();
    // A message without task info adds no text and sets no new click listener.
    if (localAlphaImFinishTaskInfo != null) {
      paramStyledTextBuilder.append(localAlphaImFinishTaskInfo.getContent(), paramTextStyle);
      itemView.setOnClickListener(new TaskClickListener(localAlphaImFinishTaskInfo, this, paramStyledTextBuilder, paramTextStyle));
    }
  }
  
  public final void setUrlListener(Function1<? super String, Unit> paramFunction1) {
    urlListener = paramFunction1;
  }
  
  /**
   * Unchecked cast from the wider stored type; callers read it as taking a String.
   */
  public final Function1<String, Unit> getUrlListener() {
    return (Function1<String, Unit>) urlListener;
  }
  
}
