/*
 * Shows one vendor card in the goods results and turns its taps and impressions into a store link
 * and tracking events. bindData stores the card and its position, and fills the icon, title and
 * description. A tap on any part of the view builds the store link with the search's channel,
 * opens it and tracks a click. The impression callbacks read the same stored card and position, so
 * each event describes the card that was bound last.
 */
package search.result.goods.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.pages.Pages;
import com.lorvodex.widgets.XYImageView;

import app.base.widgets.adapter.ExposureListener;
import app.modules.uikit.click.ClickBinder;
import app.share.image.ImageRequest;
import app.track.event.model.ActionType;
import app.track.event.model.TargetType;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import lanbevio.search.core.GoodsClickTracker;
import lanbevio.search.model.LiveBannerCard;
import lib.shared.search.track.TrackBuilder;
import search.impression2.ImpressionInfo;
import search.impression2.ImpressionProvider;
import search.model.GoodsChannelHelper;

/**
 * A store of the results' vendor row that has no banner: its icon, name and description; a tap
 * opens the store.
 */
@SuppressLint("ViewConstructor")
public final class SearchGoodsVendorView extends FrameLayout implements ExposureListener<LiveBannerCard>, ImpressionProvider {
    /**
     * Read only when the card is tapped or tracked: it supplies the current search's goods bi and
     * search id at that moment.
     */
    private final SearchBasePresenter presenter;
    /**
     * Starts as an empty card, so a tap, a track or getImpressionInfo before the first bindData
     * still has a card to read; its null id and link then fall back to "".
     */
    private LiveBannerCard vendor = new LiveBannerCard();
    /**
     * Zero-based position from the adapter; the tracking reports it one higher.
     */
    private int position;

    public SearchGoodsVendorView(Context context, SearchBasePresenter presenter) {
        super(context);
        this.presenter = presenter;
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_search_goods_vendor, this);
        // The listener is bound to the whole frame, so a tap anywhere on the card opens the store.
        ClickBinder.bindClick(this, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                openVendor();
            }
        });
    }

    @Override
    public void bindData(LiveBannerCard data, int position) {
        // A null card leaves the previous card and position in place, so taps and impressions keep
        // reporting the earlier vendor.
        if (data == null) {
            return;
        }
        this.vendor = data;
        this.position = position;
        ((XYImageView) findViewById(R.id.mSearchGoodsVendorIvIcon)).loadImage(
                new ImageRequest(data.getIcon() == null ? "" : data.getIcon()));
        ((TextView) findViewById(R.id.mSearchGoodsVendorTvTitle)).setText(data.getTitle());
        ((TextView) findViewById(R.id.mSearchGoodsVendorTvDesc)).setText(data.getDesc());
    }

    private void openVendor() {
        String link = vendor.getLink() == null ? "" : vendor.getLink();
        // The channel is derived from the search's goods bi together with "1002", and is added to
        // the link under the xhs_g_s key.
        String channel = GoodsChannelHelper.INSTANCE.getChannel(presenter.getGlobalSearchParams().getGoodsBi(), "1002");
        String url = Pages.buildUrl(link, new Pair<>("xhs_g_s", channel));
        GoodsClickTracker.INSTANCE.openLink(getContext(), url == null ? "" : url, false, false);
        // The click is tracked only after the link has been handed on to be opened.
        track(ActionType.click);
    }

    private void track(final ActionType action) {
        TrackBuilder builder = new TrackBuilder();
        builder.withEvent(message -> {
            message.setTargetType(TargetType.mall_vendor);
            message.setAction(action);
            return Unit.INSTANCE;
        });
        builder.withIndex(message -> {
            // The position is reported one-based: the first card, at position 0, is tracked as 1.
            message.setPosition(position + 1);
            return Unit.INSTANCE;
        });
        builder.withStoreTarget(message -> {
            message.setStoreId(vendor.getId());
            return Unit.INSTANCE;
        });
        builder.withSearchId(presenter.getGlobalSearchParams().getCurrentSearchId());
        builder.track();
    }

    @Override
    public ImpressionInfo getImpressionInfo() {
        // A card without an id is reported under "" with the fixed type "vendor".
        return new ImpressionInfo(vendor.getId() == null ? "" : vendor.getId(), "vendor");
    }

    @Override
    public void reportImpression() {
        // Impressions go through the same event builder as clicks, so only the action differs
        // between the two events.
        track(ActionType.impression);
    }
}
