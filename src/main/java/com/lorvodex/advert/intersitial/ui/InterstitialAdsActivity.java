/*
 * Shows a full-screen interstitial ad inside its own activity. Companion.start puts a SplashAd
 * parcelable under the "ad" extra and launches the activity. onCreate reads the ad back, inflates
 * the layout and places a RedInterstitialAdView fragment in the fragment_stub container. The
 * fragment reports completion through onFinish, which closes the activity. Back presses are
 * ignored, key presses are also passed to the ad view, and the float window starts hidden.
 */
package com.lorvodex.advert.intersitial.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lorvodex.ads.R;
import com.lorvodex.advert.intersitial.bean.SplashAd;

import kotlin.jvm.internal.Intrinsics;
import lib.common.ads.utils.AdActivityHelper;
import lib.common.floatwindow.api.FloatWindowAware;
import lib.common.floatwindow.api.FloatWindowState;
import lib.common.floatwindow.api.TrackHelper;

public final class InterstitialAdsActivity extends AppCompatActivity implements
		RedInterstitialAdView.AdFinishListener,
		FloatWindowAware {

	public static final Companion companion = new Companion();

	public RedInterstitialAdView mAdsView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing 0 for both animations opens the ad without a transition.
		overridePendingTransition(0, 0);
		AdActivityHelper.INSTANCE.beforeCreate(this);
		super.onCreate(savedInstanceState);
		final ClassLoader classLoader = SplashAd.class.getClassLoader();
		// The extra holds a SplashAd parcelable, so the intent needs SplashAd's class loader
		// before getParcelableExtra can rebuild it.
		getIntent().setExtrasClassLoader(classLoader);
		final SplashAd ad = getIntent().getParcelableExtra("ad");
		setContentView(R.layout.ads_activity_interstitial);
		// With no ad the activity closes at once, before any fragment is added.
		if (ad == null) {
			finish();
			return;
		}
		mAdsView = RedInterstitialAdView.Companion.newInstance(ad);
		mAdsView.setAdListener(this);
		FragmentTransaction lft = getSupportFragmentManager().beginTransaction();
		lft.replace(R.id.fragment_stub, mAdsView);
		// commitAllowingStateLoss does not throw if the activity state was already saved, but the
		// replacement may then be lost on restore.
		lft.commitAllowingStateLoss();
	}

	/**
	 * Empty, so Back never closes the ad; the activity leaves only through onFinish.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		mAdsView.onVolumeKey(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onFinish(boolean skipAll) {
		finish();
	}

	@Override
	public TrackHelper getFloatWindowManager() {
		return FloatWindowAware.DefaultImpls.getFloatWindowManager(this);
	}

	@Override
	public FloatWindowState initState(TrackHelper trackHelper) {
		return FloatWindowState.HIDE;
	}

	@Override
	public void mute() {
		FloatWindowAware.DefaultImpls.mute(this);
	}

	public static final class Companion {

		public Companion() {
		}

		public final void start(Context context, SplashAd ad) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			Intrinsics.checkParameterIsNotNull(ad, "ad");
			Intent intent = new Intent(context, InterstitialAdsActivity.class);
			final Class classLoader = SplashAd.class;
			final ClassLoader classLoader1 = classLoader.getClassLoader();
			intent.setExtrasClassLoader(classLoader1);
			intent.putExtra("ad", ad);
			context.startActivity(intent);
		}

	}

}
