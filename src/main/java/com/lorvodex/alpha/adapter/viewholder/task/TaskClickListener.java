/*
 * Forwards a tap on a task-complete row to the holder's URL listener, passing the task's URL.
 */
package com.lorvodex.alpha.adapter.viewholder.task;

import android.view.View;

import com.lorvodex.alpha.im.msg.bean.receive.AlphaImFinishTaskInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class TaskClickListener
  implements View.OnClickListener {
  public final AlphaImFinishTaskInfo taskInfo;
  public final AlphaTaskCompleteViewHolder holder;

  public TaskClickListener(AlphaImFinishTaskInfo info, AlphaTaskCompleteViewHolder viewHolder, StyledTextBuilder builder, TextStyle style) {
    taskInfo = info;
    holder = viewHolder;
  }
  
  public final void onClick(View view) {
    // Read from the holder on each click rather than captured at bind time, so a replaced listener
    // is used; null means the tap does nothing.
    Function1<String, Unit> listener = holder.getUrlListener();
    if (listener != null) {
      String url = taskInfo.getUrl();
      // A missing URL is passed as an empty string, so the listener never receives null.
      if (url == null) {
        url = "";
      }
      listener.invoke(url);
    }
  }
}
