/*
 * Shows the summary screen for a room whose live session has ended. Companion.start starts the
 * launch page timer and opens this activity with the room id under "room_id". onCreate inflates
 * the layout, wires the close button, attaches the presenter, passes the lazily read room id to
 * the presenter's endLive, and then ends the page timer. showStopInfo, an EndLiveView callback,
 * fills the host, duration, audience, popularity, follow, gift or goods, diamond and impression
 * fields from one StopInfoBean. Views are looked up through a per-activity id-to-view cache, and
 * the presenter is detached in onDestroy.
 */
package com.lorvodex.alpha.end;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseActivity;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.alpha.bean.StopInfoBean;
import com.lorvodex.redview.RedViewUserNameView;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.alpha.follow.EndLivePresenterImpl;
import app.alpha.follow.EndLiveView;
import lib.common.live.track.LaunchTracker;
import com.lorvodex.common.utils.LogUtils;
import lib.common.live.util.TextFormatter;
import lib.common.utils.ext.IntentUtils;
import app.core.utils.view.ViewUtils;
import kotlin.math.MathKt;

public final class AlphaTelrorioEndActivity extends AlphaBaseActivity implements EndLiveView {
    
    /**
     * Reads the room id from the launching intent on first access only; when "room_id" is absent,
     * getLongExtra gives 0.
     */
    public final Lazy roomIdLazy$delegate;
    public final EndLivePresenterImpl presenter;
    /**
     * Maps view ids to the views found for them; it is created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;
    
    // Metadata of the lazily delegated roomId property
    public static final KProperty[] $$delegatedProperties;
    public static final AlphaTelrorioEndActivity.Companion Companion;
    
    /**
     * Unboxes the Long produced by the lazy delegate; the first call reads the intent, and later
     * calls reuse that value.
     */
    public final long getRoomId2() {
        Lazy roomIdLazy = this.roomIdLazy$delegate;
        KProperty property = $$delegatedProperties[0];
        return ((Number) roomIdLazy.getValue()).longValue();
    }
    
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            
        {
            this._$_findViewCache.clear();
        }
    }
    
    /**
     * Calls findViewById only on a cache miss. A stored null reads back as a miss, so an id with
     * no view is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        
        View cached = (View) this._$_findViewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        
        return view;
    }
    
    @Override
    public void showStopInfo(StopInfoBean stopInfo) {
        // A null host skips only the avatar and name; every other field below is still filled.
        RoomUserInfoBean host;
        if ((host = stopInfo.getHost()) != null) {
            ((XYImageView) this._$_findCachedViewById(R.id.avatarView)).setImageURI(host.getImage());
            ((RedViewUserNameView) this._$_findCachedViewById(R.id.telrorioNameView)).setName(host.getNickName(), host.getRedOfficialVerifiedType());
        }
        
        TextView textView = (TextView) this._$_findCachedViewById(R.id.totalTimeView);
        // Duration is scaled by 1000 before formatDuration, so a duration of 90 is passed as
        // 90000.
        textView.setText(TextFormatter.INSTANCE.formatDuration(stopInfo.getDuration() * 1000));
        textView = (TextView) this._$_findCachedViewById(R.id.totalAudienceCountView);
        textView.setText(TextFormatter.INSTANCE.formatCount(stopInfo.getUniqueVisitorNum()));
        textView = (TextView) this._$_findCachedViewById(R.id.totalRankCountView);
        // The popularity score is passed through MathKt.roundToInt before number formatting.
        textView.setText(TextFormatter.formatNumber$default(TextFormatter.INSTANCE, MathKt.roundToInt(stopInfo.getPopularityScore()), false, 2, null));
        TextView countView = (TextView) this._$_findCachedViewById(R.id.increaseFollowCountView);
        // The 2 passed to formatNumber$default marks the second parameter for its default, so the
        // false in front of it is not the value used; the same holds for the other $default calls
        // here.
        countView.setText(TextFormatter.formatNumber$default(TextFormatter.INSTANCE, stopInfo.getNewFollowCount(), false, 2, null));
        // A positive goods score turns the gift cell into a goods cell with the score, the
        // goods-influence label and the hot-score icon. Zero or a negative score shows the gift
        // count, the received-gift label and the small gift icon instead.
        if (stopInfo.getGoodsScore() > 0) {
            countView = (TextView) this._$_findCachedViewById(R.id.giftNumView);
            countView.setText(TextFormatter.INSTANCE.formatScore(stopInfo.getGoodsScore()));
            textView = (TextView) this._$_findCachedViewById(R.id.gifDesc);
            textView.setText(this.getString(R.string.alpha_ranking_goods_influence));
            ((ImageView) this._$_findCachedViewById(R.id.gifImage)).setImageResource(R.drawable.alpha_ic_hot_score);
        } else {
            countView = (TextView) this._$_findCachedViewById(R.id.giftNumView);
            countView.setText(TextFormatter.formatAmount$default(TextFormatter.INSTANCE, stopInfo.getGiftCount(), false, 2, null));
            textView = (TextView) this._$_findCachedViewById(R.id.gifDesc);
            textView.setText(this.getString(R.string.alpha_live_receive_gift));
            ((ImageView) this._$_findCachedViewById(R.id.gifImage)).setImageResource(R.drawable.alpha_ic_gift_small);
        }
        
        countView = (TextView) this._$_findCachedViewById(R.id.diamondNumView);
        countView.setText(TextFormatter.formatAmount$default(TextFormatter.INSTANCE, stopInfo.getDiamondCount(), false, 2, null));
        // The impression row is made visible only when a count is present; otherwise it keeps the
        // visibility the layout gives it. intValue drops any fractional part.
        Number impressionCount = stopInfo.getImpressionCount();
        if (impressionCount != null) {
            int count = impressionCount.intValue();
            ViewUtils.show((View) ((LinearLayout) this._$_findCachedViewById(R.id.impressionContainer)));
            textView = (TextView) this._$_findCachedViewById(R.id.impressionView);
            textView.setText(TextFormatter.formatNumber$default(TextFormatter.INSTANCE, count, false, 2, null));
        }
        
    }
    
    @Override
    public void setProgressShown(boolean loading) {
    }
    
    @Override
    public void onEndLiveFailed(Throwable it) {
        // Failures are only logged under the "getStopInfoFail" message, so the screen keeps
        // whatever the layout already shows.
        LogUtils.INSTANCE.error("AlphaTelrorioEndActivity", it, "getStopInfoFail");
    }
    
    /**
     * Must run after setContentView so that closeView can be found; tapping the button finishes
     * the activity.
     */
    public final void initView() {
        ((ImageView) this._$_findCachedViewById(R.id.closeView)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AlphaTelrorioEndActivity.this.finish();
            }
        });
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.alpha_activity_telrorio_end);
        ((BaseActivity) this).disableSwipeBack();
        this.initView();
        // The presenter is attached, with this activity in both argument positions, before endLive
        // is called with the room id.
        this.presenter.attach(this, this);
        this.presenter.endLive(this.getRoomId2());
        // Ends the page timer started in Companion.start, so the measured span runs from the start
        // request to the end of onCreate.
        LaunchTracker.INSTANCE.getPageTimer().end();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreate and runs after super.onDestroy.
        this.presenter.onDetach();
    }
    
    static {
        // Builds the roomId property reference with signature getRoomId()J, which means a method
        // returning long, and stores it as the only entry of $$delegatedProperties, read by
        // getRoomId2.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaTelrorioEndActivity.class), "roomId", "getRoomId()J");
        Reflection.property1(property);
        $$delegatedProperties = new KProperty[]{(KProperty) property};
        Companion = new AlphaTelrorioEndActivity.Companion((DefaultConstructorMarker) null);
    }
    
    public AlphaTelrorioEndActivity() {
        // The mask 1 leaves the first superclass constructor argument to its default, so the false
        // passed here is not the value used.
        super(false, 1, (DefaultConstructorMarker) null);
        this.roomIdLazy$delegate = LazyKt.lazy(new Function0<Long>() {
            @Override
            public Long invoke() {
                return ((Activity) AlphaTelrorioEndActivity.this).getIntent().getLongExtra("room_id", 0L);
            }
        });
        // One presenter is created per activity instance and is kept for the activity's whole
        // lifetime.
        this.presenter = new EndLivePresenterImpl();
    }
    
    public static final class Companion {
        
        public Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Starts the page timer before launching, then builds an intent for this activity that
         * carries roomId under "room_id", the same key the lazy delegate reads.
         */
        public final void start(Context context, long roomId) {
            LaunchTracker.INSTANCE.getPageTimer().start();
            context.startActivity(IntentUtils.createIntent(context, AlphaTelrorioEndActivity.class, new Pair[]{TuplesKt.to("room_id", roomId)}));
        }
    }
}
