/*
 * Abstract FrameLayout base for ad banners. Each constructor inflates the subclass layout, creates
 * an AdvertBannerPresenterImpl bound to this view, registers the view as its own click listener,
 * builds a tracker through createTracker and then calls onInit. bindAd passes the ad bean to both
 * the presenter and the tracker. updateVisibility shows the view only while the presenter has an
 * ad and hides it otherwise. onClick opens the presenter's link, tagged with its track id, through
 * the router, notifies the listener and records the click. Subclasses supply the layout, the
 * tracker and the visibility styling.
 */
package com.lorvodex.advert.notedetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.android.xhscomm.router.Routers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import lib.common.ads.banner.AdvertBannerContractView;
import lib.common.ads.banner.AdvertBannerPresenter;
import lib.common.ads.banner.AdvertBannerPresenterImpl;
import lib.common.ads.banner.AdvertBannerTracker;
import lib.common.ads.banner.AdvertTrackerBuilder;
import lib.common.ads.banner.AdvertViewActionListener;
import lib.common.ads.bean.AdBannerBean;
import lib.common.ads.utils.AdTrackerUtil;

public abstract class AdvertBannerView extends FrameLayout implements AdvertBannerContractView,
		View.OnClickListener {

	@Nullable
	public AdvertViewActionListener mViewActionListener;

	public AdvertBannerView(Context context) {
		super(Objects.requireNonNull(context));
		initView();
	}

	public AdvertBannerView(Context context, AttributeSet attrs) {
		// requireNonNull makes a null attrs throw, so these constructors need a non-null
		// AttributeSet, such as one from XML inflation.
		super(Objects.requireNonNull(context), Objects.requireNonNull(attrs));
		initView();
	}

	public AdvertBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(Objects.requireNonNull(context), Objects.requireNonNull(attrs), defStyle);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AdvertBannerView(Context context, AttributeSet attrs, int defStyle, int defStyle2) {
		super(Objects.requireNonNull(context), Objects.requireNonNull(attrs), defStyle, defStyle2);
		initView();
	}

	/**
	 * Called from the constructor through initView, so a subclass's own field initialisers have
	 * not yet run when it executes.
	 */
	public abstract AdvertBannerTracker createTracker();

	@NonNull
	public AdvertBannerPresenter mPresenter;
	public AdvertBannerTracker mAdvertBannerTracker;

	public final void bindAd(@NonNull AdBannerBean adBannerBean) {
		Intrinsics.checkParameterIsNotNull(adBannerBean, "adBannerBean");
		mPresenter.bindAd(adBannerBean);
		mAdvertBannerTracker.bindAd(adBannerBean);
	}

	/**
	 * Called only after the view has been made VISIBLE because the presenter has an ad.
	 */
	public abstract void applyVisibility(boolean isForceVisible);

	public void onInit() {
	}

	public abstract int getLayout();

	public boolean hasAd() {
		return mPresenter.hasAd();
	}

	public final AdvertBannerPresenter getMPresenter() {
		return mPresenter;
	}

	public final void setMPresenter(@NonNull AdvertBannerPresenter presenter) {
		Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
		mPresenter = presenter;
	}

	public final AdvertViewActionListener getMViewActionListener() {
		return mViewActionListener;
	}

	public final void setMViewActionListener(AdvertViewActionListener listener) {
		this.mViewActionListener = listener;
	}

	/**
	 * Order matters: the layout is inflated before the presenter and tracker are created, and
	 * onInit runs last so subclasses find all three ready.
	 */
	public final void initView() {
		LayoutInflater.from(this.getContext()).inflate(getLayout(), this);
		mPresenter = new AdvertBannerPresenterImpl(this);

		this.setOnClickListener(this);

		mAdvertBannerTracker = createTracker();

		onInit();
	}

	public void updateVisibility(boolean isForceVisible) {
		if (mPresenter.hasAd()) {
			setVisibility(View.VISIBLE);
			applyVisibility(isForceVisible);

			// onViewShow fires only when trackImpression returns true, not on every visible
			// update.
			if (mAdvertBannerTracker.trackImpression()) {
				if (mViewActionListener != null) {
					mViewActionListener.onViewShow(this);
				}
			}
		} else {
			setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		AdTrackerUtil trackerUtil = AdTrackerUtil.INSTANCE;
		Routers.build(
				trackerUtil.buildLink(mPresenter.getLink(), mPresenter.getTrackId())
		).open(getContext());

		if (mViewActionListener != null) {
			mViewActionListener.onViewClick(this);
		}

		mAdvertBannerTracker.trackClick();
	}

	/**
	 * Unlike setMViewActionListener, this setter rejects null.
	 */
	public void setViewActionListener(@NonNull AdvertViewActionListener listener) {
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		this.mViewActionListener = listener;
	}

	/**
	 * Replaces the builder on the tracker that was created in the constructor.
	 */
	public void setTrackerBuilderFactory(@NonNull AdvertTrackerBuilder advertTrackerBuilder) {
		Intrinsics.checkParameterIsNotNull(advertTrackerBuilder, "advertTrackerBuilder");
		mAdvertBannerTracker.setTrackerBuilder(advertTrackerBuilder);
	}


}
