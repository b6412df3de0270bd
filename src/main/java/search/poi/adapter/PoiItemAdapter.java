/*
 * Binds a POI result row: banner image, name, a subtitle joined from district, subcategory and
 * average price, a note count, a distance line and an optional quoted description. Throttled
 * clicks on the row become (item, position) pairs pushed into a shared PublishSubject that callers
 * read through getSubject. onCreateViewHolder inflates the row and, under a staggered grid, makes
 * it span all columns.
 */
package search.poi.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.ArrayList;
import java.util.Collection;

import app.share.image.ImageRequest;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

import com.lorvodex.redview.multiadapter.ItemBinder;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import search.poi.model.SearchPoiItemBase;

import skin.utils.SkinResourcesUtils;

import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;

public final class PoiItemAdapter extends ItemBinder<SearchPoiItemBase, KotlinViewHolder> {

    // 条目点击事件：(数据, 位置)
    public Subject<Pair<SearchPoiItemBase, Integer>> subject = PublishSubject.create();

    /**
     * Clicks made before subscribing are lost, because a PublishSubject replays nothing.
     */
    public final Subject<Pair<SearchPoiItemBase, Integer>> getSubject() {
        return subject;
    }

    @Override
    public void onBindViewHolder(@NonNull KotlinViewHolder holder, @NonNull SearchPoiItemBase item) {
        XYImageView poiImage = holder.getContainerView().findViewById(R.id.poiImage);
        String img = item.getBanner();
        // The 120×90dp image size is converted to pixels with the system metrics, so a screen of
        // density 3 asks for 360×270px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, Resources.getSystem().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, Resources.getSystem().getDisplayMetrics());
        XYImageView.loadImage(poiImage, new ImageRequest(img, width, height, null, 0, 0, null, 0, 0.0f, 504, null), null, 2, null);
        ViewUtils.showText((TextView) holder.getContainerView().findViewById(R.id.poiName), item.getName());
        String price = item.getPrice();
        // An empty price stays empty so buildSubtitle drops it; otherwise a price of "80" becomes
        // "人均 ￥80".
        if (price.length() > 0) {
            price = "人均 ￥" + item.getPrice();
        }
        ViewUtils.showText((TextView) holder.getContainerView().findViewById(R.id.poiDesc), buildSubtitle(item, price));

        // The note-title resource is a format pattern that is filled with the item's discussion
        // count.
        ViewUtils.showText((TextView) holder.getContainerView().findViewById(R.id.recDesc), String.format(SkinResourcesUtils.getString(R.string.lanbevio_poi_note_title), item.getDiscussNum()));

        TextView distanceDesc = holder.getContainerView().findViewById(R.id.distanceDesc);
        // The distance text is set even when the distance is empty; the next line makes the view's
        // visibility depend on a non-empty distance.
        distanceDesc.setText(String.format(SkinResourcesUtils.getString(R.string.lanbevio_poi_format_distance), item.getDistance()));
        ViewUtils.showIf$default((TextView) holder.getContainerView().findViewById(R.id.distanceDesc), item.getDistance().length() > 0, null, 2, null);
        // Visibility depends on a non-empty description, and a DescDecorator is passed along to
        // quote the text and set its line spacing.
        ViewUtils.showIf((TextView) holder.getContainerView().findViewById(R.id.descTv), item.getDesc().length() > 0, new DescDecorator(item));

        // Each bind adds a new click subscription into the shared subject; PoiMapper reads the row
        // position when the click arrives.
        ViewClickObservable.throttleClicks$default(holder.getContainerView(), 0L, 1, null).map(new PoiMapper(item, holder)).subscribe(subject);
    }

    @NotNull
    @Override
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.lanbevio_search_result_poi_item_layout, parent, false);
        KotlinViewHolder holder = new KotlinViewHolder(root);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // LayoutParams of any other type become null, so the cast cannot fail and full span is set
        // only under a staggered grid.
        if(!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)){
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if(params !=null){
            params.setFullSpan(true);
        }
        return holder;
    }

    // 区域、子分类和描述中非空的部分以 " | " 连接
    public final String buildSubtitle(SearchPoiItemBase item, String desc) {
        // The order is fixed as district, subcategory, price text; a district "A", an empty
        // subcategory and "人均 ￥80" give "A | 人均 ￥80".
        Iterable<String> copyTexts = CollectionsKt.listOf(new String[]{
                item.getDistrict(),
                item.getSubCategory(),
                desc});
        Collection<String> nonEmptyTexts = new ArrayList<>();
        for (String text : copyTexts) {
            // Only non-empty parts survive, so an item whose three parts are all empty yields an
            // empty subtitle.
            if (text.length() > 0) {
                nonEmptyTexts.add(text);
            }
        }
        // A limit of -1 means no limit, so every part is joined and the "..." marker never
        // appears.
        return CollectionsKt.joinToString(nonEmptyTexts, " | ", "", "", -1, "...", null);
    }
}
