/*
 * Shows a list of task beans as a paging banner with a tip popup. onFinishInflate wires the
 * adapter, the page margin, the item click listener and the page change listener. bindTasks then
 * hides the layout for a null or empty list, or stores the list and refreshes the banner through
 * updateBanner. updateBanner turns looping and auto-scroll on only for more than one task. The
 * tasks, jumpUrl and tipsPopup fields are shared between bindTasks and the listeners.
 */
package com.lorvodex.alpha.telrorio.task;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTaskDetailBean;
import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity;
import com.lorvodex.alpha.ui.loop.BannerViewPager;
import com.lorvodex.alpha.ui.loop.BannerViewPagerAdapter;
import com.lorvodex.alpha.ui.widget.AlphaRoundFrameLayout;
import com.lorvodex.alpha.ui.widget.AlphaTextView;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.alpha.admin.AccountHolder;
import lib.common.live.user.UserRepository;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewUtils;
import app.share.widget.popup.tip.TipClickListener;
import app.share.widget.popup.tip.TipPopup;

/**
 * 主播任务承载View
 */

public final class TelrorioTaskLayout extends AlphaRoundFrameLayout {
    
    /**
     * A single adapter is reused for every bind, and setData replaces what it shows.
     */
    public final TaskViewPagerAdapter taskAdapter;
    /**
     * Stays true until the first non-empty bind; binds with a null or empty list leave it true.
     */
    public boolean isFirstBind;
    /**
     * Holds the last non-empty list bound. It starts empty, and empty binds do not clear it.
     */
    public List<AlphaImTaskDetailBean> tasks;
    /**
     * Overwritten on every bind, including empty ones; when it is null, an item click opens no
     * page.
     */
    public String jumpUrl;
    public TipPopup tipsPopup;
    public HashMap cachedViews;
    
    public TelrorioTaskLayout(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyle becomes 0.
        this(context, null, 0, 6, null);
    }
    
    public TelrorioTaskLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and sets defStyle to 0.
        this(context, attrs, 0, 4, null);
    }
    
    public TelrorioTaskLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        taskAdapter = new TaskViewPagerAdapter(context);
        tasks = CollectionsKt.emptyList();
        isFirstBind = true;
    }
    
    // Bits 2 and 4 of the mask select the default attrs and defStyle
    public TelrorioTaskLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }
    
    // Accessors used by the listeners below
    public static final TipPopup access$getTipsPopup$p(TelrorioTaskLayout layout) {
        return layout.tipsPopup;
    }
    
    public static final String access$getJumpUrl$p(TelrorioTaskLayout layout) {
        return layout.jumpUrl;
    }
    
    public static final void access$updateBanner(TelrorioTaskLayout layout) {
        layout.updateBanner();
    }
    
    /**
     * A per-instance id-to-view map. A stored null counts as a miss, so a missing view is searched
     * again on every call.
     */
    public View getCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        
        View cached = (View) this.cachedViews.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }
        
        return view;
    }
    
    public final void setupBanner() {
        BannerViewPager taskBanner = (BannerViewPager) this.getCachedView(R.id.taskBanner);
        // Sets a 5 dp margin between pages, converted with the system display metrics and
        // truncated to int; at density 2.0 this gives 10 px.
        taskBanner.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 5, Resources.getSystem().getDisplayMetrics()));
        ((BannerViewPager) this.getCachedView(R.id.taskBanner)).setAdapter(this.taskAdapter);
        
        Function2<Integer, AlphaImTaskDetailBean, Unit> onItemClickListener = new Function2<Integer, AlphaImTaskDetailBean, Unit>() {
            @Override
            public Unit invoke(Integer position, AlphaImTaskDetailBean task) {
                String url = TelrorioTaskLayout.access$getJumpUrl$p(TelrorioTaskLayout.this);
                if (url != null) {
                    // Calls updateUser with the current account id, as a string, and its token
                    // before opening the web page.
                    UserRepository.INSTANCE.updateUser(String.valueOf(AccountHolder.INSTANCE.getUserId()), AccountHolder.INSTANCE.getToken());
                    Context context = TelrorioTaskLayout.this.getContext();
                    AlphaProtocolWebActivity.start(context, url);
                }
                
                // The tip popup is dismissed on every item click, whether or not a url was set.
                TipPopup popup = TelrorioTaskLayout.access$getTipsPopup$p(TelrorioTaskLayout.this);
                if (popup != null) {
                    popup.dismiss();
                }
                return Unit.INSTANCE;
            }
        };
        this.taskAdapter.setOnItemClickListener(onItemClickListener);
        Function3<Integer, Integer, Boolean, Unit> onPageChangeListener = new Function3<Integer, Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer position, Integer lastPosition, Boolean fromUser) {
                // When the banner comes back to page 0 by itself rather than from a swipe, the
                // adapter is reloaded with the latest tasks. List changes that bindTasks did not
                // push right away appear after one full loop.
                if (position == 0 && !fromUser) {
                    TelrorioTaskLayout.access$updateBanner(TelrorioTaskLayout.this);
                }
                return Unit.INSTANCE;
            }
        };
        ((BannerViewPager) this.getCachedView(R.id.taskBanner)).setOnPageChangeListenerV3(onPageChangeListener);
    }
    
    public final void bindTasks(List<AlphaImTaskDetailBean> tasks, String jumpUrl) {
        // Keeps the size before this bind, to detect a change from at most one task to several.
        int previousSize = this.tasks.size();
        this.jumpUrl = jumpUrl;
        boolean isEmpty;
        if (tasks != null && !tasks.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        
        // A null or empty list only hides the layout and leaves tasks unchanged, so the old list
        // is still used by later page-0 refreshes.
        if (isEmpty) {
            ViewUtils.hide(this);
        } else {
            ViewUtils.show(this);
            this.tasks = tasks;
            if (this.isFirstBind) {
                this.updateBanner();
                // The popup is created only on the first non-empty bind and kept in tipsPopup, so
                // both click handlers can dismiss it.
                this.tipsPopup = this.createTipsPopup();
                TipPopup popup = this.tipsPopup;
                if (popup != null) {
                    popup.show(3);
                }
                
                this.isFirstBind = false;
            } else if (tasks.size() == 1 || previousSize <= 1 && tasks.size() > 1) {
                this.updateBanner();
            }
        }
        
    }
    
    public final TipPopup createTipsPopup() {
        Context context = this.getContext();
        AlphaTextView tipView = new AlphaTextView(context);
        tipView.setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1);
        tipView.setTextSize(14.0F);
        tipView.setTextResId(R.string.alpha_telrorio_task_tips);
        // Pads every side by 15 dp, converted with the system display metrics and truncated to
        // int.
        int padding = 15;
        tipView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) padding, Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) padding, Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) padding, Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) padding, Resources.getSystem().getDisplayMetrics()));
        TipPopup.Builder builder = new TipPopup.Builder(this, "alpha_telrorio_task_tip");
        builder.setGravity(7);
        builder.showArrow();
        builder.setContentView(tipView);
        builder.setBackgroundColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
        // The 23 dp corner radius stays a float and is not truncated, unlike the paddings.
        builder.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 23, Resources.getSystem().getDisplayMetrics()));
        builder.showOnlyOnce();
        builder.setOnClickListener(new TipClickListener() {
            // Tapping the tip dismisses the stored popup, if there is one.
            public void onClick() {
                TipPopup popup = TelrorioTaskLayout.access$getTipsPopup$p(TelrorioTaskLayout.this);
                if (popup != null) {
                    popup.dismiss();
                }
                
            }
        }, false);
        return builder.build();
    }
    
    /**
     * With two or more tasks, looping and auto-scroll are both on; with one task, the banner shows
     * a fixed page. The flags are applied before the data is handed to the adapter.
     */
    public final void updateBanner() {
        boolean defaultValue = false;
        BannerViewPagerAdapter adapter = this.taskAdapter;
        boolean loopEnabled;
        if (tasks.size() > 1) {
            loopEnabled = true;
        } else {
            loopEnabled = false;
        }
        
        adapter.setLoopEnabled(loopEnabled);
        BannerViewPager banner = (BannerViewPager) this.getCachedView(R.id.taskBanner);
        boolean autoScroll = defaultValue;
        if (tasks.size() > 1) {
            autoScroll = true;
        }
        
        banner.setAutoScroll(autoScroll);
        this.taskAdapter.setData(tasks);
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // setupBanner looks up taskBanner by id, so it can run only once the XML children exist;
        // updateBanner looks up the same view.
        this.setupBanner();
    }
}
