/*
 * Hosts the ad debug screens, placing either the ad list or a single-ad preview in the layout's
 * container.
 */
package com.lorvodex.advert.intersitial.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorvodex.ads.R;

public final class AdsDebugActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_debug);
        final Fragment fragment;
        final String id = getIntent().getStringExtra("id");
        // A null "id" extra picks the list; any string, even an empty one, picks the preview for
        // that id.
        if (id == null) {
            fragment = AdListFragment.companion.create();
        } else {
            fragment = AdPreviewFragment.companion.create(id);
        }
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved.
        transaction.commitAllowingStateLoss();
    }
}
