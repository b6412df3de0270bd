/*
 * Supplies pages of task cards to a banner pager. createView inflates the task layout for each
 * page, and bindView fills its name, reward and progress views from one task bean.
 */
package com.lorvodex.alpha.telrorio.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTaskDetailBean;
import com.lorvodex.alpha.ui.loop.BannerViewPagerAdapter;

import kotlin.math.MathKt;

public final class TaskViewPagerAdapter extends BannerViewPagerAdapter<AlphaImTaskDetailBean> {
    
    public TaskViewPagerAdapter(Context context) {
        super(context);
    }
    
    public View createView(int position, int realPosition, ViewGroup parent) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.alpha_layout_task_view, parent, false);
        return view;
    }
    
    @Override
    public void bindView(View view, AlphaImTaskDetailBean data, int position) {
        View child = view.findViewById(R.id.taskNameView);
        ((TextView) child).setText(data.getDesc());
        child = view.findViewById(R.id.taskRewardView);
        ((TextView) child).setText(data.getReward());
        // The process value is multiplied by 100 and rounded to the nearest integer, so 0.456
        // gives 45.6, which becomes 46.
        child = view.findViewById(R.id.taskProgress);
        ((ProgressBar) child).setProgress(MathKt.roundToInt(data.getProcess() * 100));
    }
}
