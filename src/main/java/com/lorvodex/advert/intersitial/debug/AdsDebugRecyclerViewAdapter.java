/*
 * Binds ads to debug rows. Each row shows the name, start and end time, a ready marker or a
 * download button, and click targets that forward to an AdActionListener. The fragment replaces
 * the list through setData and notifies the adapter itself; no code in this class calls notify.
 */
package com.lorvodex.advert.intersitial.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.ads.R;
import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.splash.ad.InterstitialController;
import app.advert.debug.AdActionListener;
import app.core.utils.view.ViewUtils;

public final class AdsDebugRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final: setData swaps in a new list, and getItemCount and onBindViewHolder read whichever
     * list is current.
     */
    public ArrayList<SplashAd> data;
    public final AdActionListener listener;

    public AdsDebugRecyclerViewAdapter(ArrayList<SplashAd> data, AdActionListener listener) {
        super();
        this.data = data;
        this.listener = listener;
    }

    public final ArrayList<SplashAd> getData() {
        return data;
    }

    public final AdActionListener getListener() {
        return listener;
    }

    public final void setData(ArrayList<SplashAd> arrayList) {
        this.data = arrayList;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent only for layout params; RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_debug_ads_item, parent, false);
        return new AdsDebugItemHandler(view);
    }

    public final void bindItem(AdsDebugItemHandler holder, final SplashAd ads) {
        // A new formatter is made on each bind, using the default locale and time zone. Times are
        // read as epoch milliseconds, so 0 prints as 1970-01-01 00:00 in UTC.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String start = format.format(new Date(ads.getStartTime()));
        String end = format.format(new Date(ads.getEndTime()));
        final TextView adsName = holder.getView().findViewById(R.id.adsName);
        // The labels are fixed Chinese prefixes for name, start time and end time.
        adsName.setText("广告名称： " + ads.getName());
        final TextView startTime = holder.getView().findViewById(R.id.startTime);
        startTime.setText("起始时间：" + start);
        final TextView endTime = holder.getView().findViewById(R.id.endTime);
        endTime.setText("结束时间： " + end);
        // Readiness is checked only at bind time, so a row reflects a finished download only after
        // it is rebound.
        final boolean hasRes = InterstitialController.INSTANCE.getResource().isAdReady(ads);
        ViewUtils.showIf(holder.getView().findViewById(R.id.hasRes), hasRes, null, 2, null);
        ViewUtils.showIf(holder.getView().findViewById(R.id.downloadRes), !hasRes, null, 2, null);
        // The download button calls onAdDelete, a tap on the whole row calls onAdRetry and the
        // report button calls onAdPreview. Each handler captures this row's ad, and rebinding a
        // recycled row replaces the handlers.
        holder.getView().findViewById(R.id.downloadRes)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        final AdActionListener listener = getListener();
                        if (listener != null) {
                            listener.onAdDelete(ads);
                        }
                    }

                });
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                final AdActionListener listener = getListener();
                if (listener != null) {
                    listener.onAdRetry(ads);
                }
            }

        });
        holder.getView().findViewById(R.id.reportIssue)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        final AdActionListener listener = getListener();
                        if (listener != null) {
                            listener.onAdPreview(ads);
                        }
                    }

                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are left unbound; onCreateViewHolder only creates
        // AdsDebugItemHandler.
        if (holder instanceof AdsDebugItemHandler) {
            final AdsDebugItemHandler adsDebugItemHandler = (AdsDebugItemHandler) holder;
            final SplashAd it = data.get(position);
            bindItem(adsDebugItemHandler, it);
            return;
        }
    }

}
