/*
 * Binds the SKU page's top card: cover image, image or video count badge, AR entry, brand, title
 * and subtitle, and a goods row whose layout depends on the goods count and on how many goods
 * carry a color image. onCreateViewHolder inflates the card, prepares a horizontal swatch list and
 * merges clicks from five views into SkuClickAction values pushed into eventSubject, one subject
 * shared by every holder this binder creates. A full bind goes through the two-argument
 * onBindViewHolder, which runs bindTopInfo and then either bindGoodsItems or hides the goods row.
 * Payload binds rebind only the sections their SkuPayloadType entries name.
 */
package sku.topinfo;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.BrandInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SimpleImageInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuAllGoodsItem;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuSimpleGoodsInfo;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.widgets.XYImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import lanbevio.sku.page.SkuClickAction;
import lanbevio.sku.page.SkuPayloadType;
import lib.common.widgets.utils.DisplayUtils;
import lib.common.widgets.recycler.RecyclerViewUtils;
import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.jvm.internal.TypeIntrinsics;

public final class SkuTopInfoAdapter extends ItemBinder<SkuPageInfoV3, KotlinViewHolder> {
    /**
     * Receives the click actions of every holder, since each holder's merged click stream is
     * subscribed into it. As a PublishSubject it hands a subscriber only actions emitted after it
     * subscribed, so listeners must attach before the clicks they care about.
     */
    public Subject<SkuClickAction> eventSubject;

    public SkuTopInfoAdapter() {
        // The subject must exist before any holder is created, because onCreateViewHolder
        // subscribes each holder's clicks into this field.
        PublishSubject<SkuClickAction> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "PublishSubject.create()");
        this.eventSubject = create;
    }

    /**
     * Returns the dark-mode page background when isDarkMode is true and the light one otherwise.
     */
    public final Drawable getBackgroundDrawable(boolean isDarkMode) {
        return ColorUtils.getDrawable(isDarkMode ? R.drawable.lanbevio_bg_goods_page_darkmode : R.drawable.lanbevio_bg_goods_page);
    }

    public final Subject<SkuClickAction> getEventSubject() {
        return this.eventSubject;
    }

    /**
     * Fills the cover, count badge, AR entry and the three text fields from the item alone, so it
     * is safe to call both on a full bind and when only the SKU_PAYLOAD_TOP_INFO payload arrives.
     */
    public final void bindTopInfo(final KotlinViewHolder kotlinViewHolder, SkuPageInfoV3 skuPageInfoV3) {
        SimpleImageInfo firstOrNull = (SimpleImageInfo) CollectionsKt.firstOrNull(skuPageInfoV3.getImageList());
        // Only the first image becomes the cover. With an empty image list the cover view is not
        // touched, so a recycled holder keeps whatever image it last showed.
        if (firstOrNull != null) {
            View view = kotlinViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            XYImageView xYImageView = (XYImageView) view.findViewById(R.id.brandIv);
            Intrinsics.checkNotNullExpressionValue(xYImageView, "itemView.brandIv");
            String url = firstOrNull.getUrl();
            Resources system = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            // The cover is requested at 212 dp square, converted with the system display metrics
            // and truncated to int; at a density of 3.0 that is 636 px each way.
            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 212, system.getDisplayMetrics());
            Resources system2 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system2, "Resources.getSystem()");
            ImageLoader.load$default(xYImageView, url, applyDimension, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 212, system2.getDisplayMetrics()), 0.0f, null, 24, null);
        }
        // A video takes precedence over images: if any video exists the badge shows the player
        // icon and the fixed text 1, however many images there are.
        if (!skuPageInfoV3.getVideoList().isEmpty()) {
            ColorUtils.tintImage((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.coverIdentifyIv), R.drawable.lanbevio_player, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1, 0);
            TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.imageCountTv);
            Intrinsics.checkNotNullExpressionValue(textView, "imageCountTv");
            textView.setText("1");
        } else if (skuPageInfoV3.getImageList().size() > 1) {
            ColorUtils.tintImage((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.coverIdentifyIv), com.lorvodex.xhstheme.R.drawable.amenties_scene, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1, 0);
            TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.imageCountTv);
            Intrinsics.checkNotNullExpressionValue(textView2, "imageCountTv");
            textView2.setText(String.valueOf(skuPageInfoV3.getImageList().size()));
        }
        LinearLayout linearLayout = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.imageCountLayout);
        boolean showImageCount = true;
        // The badge layout is hidden exactly when there is no video and at most one image, the one
        // case the branches above leave unfilled, so stale icon or text from a recycled holder is
        // never visible.
        if (!(!skuPageInfoV3.getVideoList().isEmpty()) && skuPageInfoV3.getImageList().size() <= 1) {
            showImageCount = false;
        }
        ViewUtils.setVisible$default(linearLayout, showImageCount, null, 2, null);
        // The AR entry's visibility follows getShowAr(). The lambda given to setVisible picks the
        // light or dark AR background from the item view's context and tints the AR icon.
        ViewUtils.setVisible((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.arLayout), skuPageInfoV3.getShowAr(), (Function1<LinearLayout, Unit>) layout -> {
            Intrinsics.checkNotNullParameter(layout, "$receiver");
            LinearLayout arLayout = (LinearLayout) layout.findViewById(R.id.arLayout);
            Intrinsics.checkNotNullExpressionValue(arLayout, "arLayout");
            View itemView = kotlinViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            arLayout.setBackground(ColorUtils.getDrawable(DarkModeUtils.isLightMode(itemView.getContext()) ? R.drawable.lanbevio_sku_top_v3_bg_ar : R.drawable.lanbevio_sku_top_v3_bg_ar_darkmode));
            ColorUtils.tintImage((ImageView) layout.findViewById(R.id.arIv), R.drawable.ar, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1, 0);
            return Unit.INSTANCE;
        });
        TextView textView3 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.brandTv);
        Intrinsics.checkNotNullExpressionValue(textView3, "brandTv");
        BrandInfo brand = skuPageInfoV3.getBrand();
        // A null brand passes null to setText, which clears the brand text instead of leaving the
        // previous item's value.
        textView3.setText(brand != null ? brand.getTitle() : null);
        TextView textView4 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.titleTv);
        Intrinsics.checkNotNullExpressionValue(textView4, "titleTv");
        textView4.setText(skuPageInfoV3.getTitle());
        TextView textView5 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleTv);
        Intrinsics.checkNotNullExpressionValue(textView5, "subTitleTv");
        textView5.setText(skuPageInfoV3.getSubTitle());
    }

    /**
     * Partial-bind entry point. If the first payload is a mutable List, its non-null elements
     * become the payload set and any payloads after it are ignored; otherwise all payloads are
     * used as they are.
     */
    @Override
    public void onBindViewHolder(final KotlinViewHolder kotlinViewHolder, SkuPageInfoV3 skuPageInfoV3, List<Object> list) {
        Intrinsics.checkNotNullParameter(kotlinViewHolder, "holder");
        Intrinsics.checkNotNullParameter(skuPageInfoV3, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        final ArrayList arrayList = new ArrayList();
        if (!list.isEmpty()) {
            // The isMutableList check guards the cast; a first payload of any other kind yields
            // null and sends control to the else branch.
            List list2 = !TypeIntrinsics.isMutableList(list.get(0)) ? null : (List) list.get(0);
            if (list2 != null) {
                Collection arrayList2 = new ArrayList();
                // Null entries are dropped so that the contains checks below look only at real
                // payload values.
                for (Object payload : list2) {
                    if (payload != null) {
                        arrayList2.add(payload);
                    }
                }
                arrayList.addAll(arrayList2);
                if (list2 == null) {
                    arrayList.addAll(list);
                }
            } else {
                arrayList.addAll(list);
            }
        }
        // Each payload type is checked on its own, so a set holding both TOP_INFO and GOODS_ITEM
        // rebinds both sections in that order. A non-empty set holding neither rebinds nothing,
        // and a GOODS_ITEM payload with null goodsItems leaves the goods row as it was, unlike the
        // full bind, which hides it.
        if (!arrayList.isEmpty()) {
            if (arrayList.contains(SkuPayloadType.SKU_PAYLOAD_TOP_INFO)) {
                bindTopInfo(kotlinViewHolder, skuPageInfoV3);
            }
            if (arrayList.contains(SkuPayloadType.SKU_PAYLOAD_GOODS_ITEM)) {
                SkuAllGoodsItem goodsItems = skuPageInfoV3.getGoodsItems();
                if (goodsItems != null) {
                    bindGoodsItems(kotlinViewHolder, skuPageInfoV3.getId(), goodsItems);
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when no usable payload remains, e.g. an empty payload list, or a first
        // payload that is a list whose elements were all null.
        onBindViewHolder(kotlinViewHolder, skuPageInfoV3);
    }

    /**
     * Binds the goods/color row. skuId is compared with each item's id to pick the color swatch.
     * getCount() is parsed with Integer.parseInt several times, so it must be a decimal integer
     * string; anything else throws NumberFormatException.
     */
    public final void bindGoodsItems(KotlinViewHolder kotlinViewHolder, String skuId, SkuAllGoodsItem skuAllGoodsItem) {
        // The row is shown first because a full bind hides it when goodsItems is null, and this
        // holder may have been recycled from such an item.
        ViewUtils.show(kotlinViewHolder.getContainerView().findViewById(R.id.goodsItemLayout));
        // The swatch URL is kept in a Ref so the lambda at the end of the method can read it; it
        // stays empty when no item matches.
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        objectRef.element = "";
        Iterable<SkuSimpleGoodsInfo> items = skuAllGoodsItem.getItems();
        Collection arrayList = new ArrayList();
        // Keeps only items whose id equals skuId and whose color image is non-empty. E.g. skuId
        // "a" with items a (empty image) and b (with image) matches nothing.
        for (SkuSimpleGoodsInfo goodsInfo : items) {
            boolean matches = false;
            if (Intrinsics.areEqual(goodsInfo.getId(), skuId)) {
                if (goodsInfo.getColorImage().length() > 0) {
                    matches = true;
                }
            }
            if (matches) {
                arrayList.add(goodsInfo);
            }
        }
        // When several items match, the first one wins; hasColorImage records whether any matched
        // and alone decides the swatch visibility at the end.
        SkuSimpleGoodsInfo firstOrNull = (SkuSimpleGoodsInfo) CollectionsKt.firstOrNull((List) arrayList);
        boolean hasColorImage = false;
        if (firstOrNull != null) {
            objectRef.element = firstOrNull.getColorImage();
            hasColorImage = true;
        }
        // Both arrow icons are tinted on every bind, whether or not they end up visible.
        ColorUtils.tintImage((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.lipsNavIv), R.drawable.arrow_right_center_m, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4, 0);
        ColorUtils.tintImage((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.suffixNavIv), R.drawable.arrow_right_center_m, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4, 0);
        // Only the count is shown unless at least three goods carry a color image
        boolean fewColorImages = true;
        // fewColorImages turns false only when the parsed count is at least 3 and at least three
        // items in getItems() have a non-empty color image. The count and the list size are read
        // separately, so count 5 with only two imaged items keeps it true.
        if (Integer.parseInt(skuAllGoodsItem.getCount()) >= 3) {
            Iterable<SkuSimpleGoodsInfo> items2 = skuAllGoodsItem.getItems();
            Collection arrayList2 = new ArrayList();
            for (SkuSimpleGoodsInfo goodsInfo : items2) {
                if (goodsInfo.getColorImage().length() > 0) {
                    arrayList2.add(goodsInfo);
                }
            }
            if (arrayList2.size() >= 3) {
                fewColorImages = false;
            }
        }
        ImageView imageView = (ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.suffixNavIv);
        // The arrow, divider and count-suffix text share one condition: count not equal to 1 and
        // fewColorImages. E.g. count 2 with no imaged items shows all three; count 1 hides them.
        ViewUtils.setVisible$default(imageView, Integer.parseInt(skuAllGoodsItem.getCount()) != 1 && fewColorImages, null, 2, null);
        View findViewById = kotlinViewHolder.getContainerView().findViewById(R.id.subTitleDivider);
        ViewUtils.setVisible$default(findViewById, Integer.parseInt(skuAllGoodsItem.getCount()) != 1 && fewColorImages, null, 2, null);
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.colorNumberCountSuffixTv);
        ViewUtils.setVisible$default(textView, Integer.parseInt(skuAllGoodsItem.getCount()) != 1 && fewColorImages, null, 2, null);
        LinearLayout linearLayout = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.lipsItemLayout);
        // The swatch strip shows only when fewColorImages is false, which is exactly when the
        // suffix views above are hidden, so the two are never visible together.
        ViewUtils.setVisible$default(linearLayout, !fewColorImages, null, 2, null);
        // Three layouts for subTitleLayout: count 1 gives a plain 24 dp row with no background or
        // top margin, disabled. Otherwise fewColorImages picks a boxed 36 dp count row or a 24 dp
        // row beside the swatch strip.
        if (Integer.parseInt(skuAllGoodsItem.getCount()) == 1) {
            LinearLayout linearLayout2 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "subTitleLayout");
            linearLayout2.setBackground(null);
            LinearLayout linearLayout3 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "subTitleLayout");
            ViewGroup.LayoutParams layoutParams = linearLayout3.getLayoutParams();
            Resources system = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24, system.getDisplayMetrics());
            LinearLayout linearLayout4 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "subTitleLayout");
            Resources system2 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system2, "Resources.getSystem()");
            // A margin of 0 dp converts to 0 px at any density; resetting it matters because a
            // recycled holder may still carry the 8 dp margin set in the boxed branch.
            RecyclerViewUtils.setTopMargin(linearLayout4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0, system2.getDisplayMetrics()));
            ((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout)).setEnabled(false);
        } else {
            // Boxed count row: background drawable, 36 dp height, 8 dp top margin and enabled,
            // with the count shown in the suffix text.
            if (fewColorImages) {
                LinearLayout linearLayout5 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout5, "subTitleLayout");
                linearLayout5.setBackground(ColorUtils.getDrawable(R.drawable.lanbevio_bg_sku_top_color_numbers));
                LinearLayout linearLayout6 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout6, "subTitleLayout");
                ViewGroup.LayoutParams layoutParams2 = linearLayout6.getLayoutParams();
                Resources system3 = Resources.getSystem();
                Intrinsics.checkNotNullExpressionValue(system3, "Resources.getSystem()");
                layoutParams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 36, system3.getDisplayMetrics());
                TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.colorNumberCountSuffixTv);
                Intrinsics.checkNotNullExpressionValue(textView2, "colorNumberCountSuffixTv");
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = kotlinViewHolder.getResource().getString(R.string.lanbevio_sku_color_number_count);
                Intrinsics.checkNotNullExpressionValue(string, "holder.getResource().get…h_sku_color_number_count)");
                Object[] objArr = {skuAllGoodsItem.getCount()};
                // The count string is passed unparsed as the single format argument of the
                // resource, e.g. count "12" puts 12 into the resource text.
                String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                textView2.setText(format);
                LinearLayout linearLayout7 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout7, "subTitleLayout");
                Resources system4 = Resources.getSystem();
                Intrinsics.checkNotNullExpressionValue(system4, "Resources.getSystem()");
                RecyclerViewUtils.setTopMargin(linearLayout7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 8, system4.getDisplayMetrics()));
                ((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout)).setEnabled(true);
            } else {
                // Swatch-strip row: no background and 24 dp high; the count goes into
                // colorNumberCountTv instead of the suffix text, and the margin is reset to 0.
                LinearLayout linearLayout8 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout8, "subTitleLayout");
                linearLayout8.setBackground(null);
                LinearLayout linearLayout9 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout9, "subTitleLayout");
                ViewGroup.LayoutParams layoutParams3 = linearLayout9.getLayoutParams();
                Resources system5 = Resources.getSystem();
                Intrinsics.checkNotNullExpressionValue(system5, "Resources.getSystem()");
                layoutParams3.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24, system5.getDisplayMetrics());
                RecyclerView recyclerView = (RecyclerView) kotlinViewHolder.getContainerView().findViewById(R.id.goodsItemRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "goodsItemRecyclerView");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The cast yields null for any adapter that is not a MultiTypeAdapter, in which
                // case the strip's items are left as they were.
                if (!(adapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                if (multiTypeAdapter != null) {
                    // take copies at most the first three items into a new list, e.g. seven items
                    // show three swatches, and notifyDataSetChanged then redraws the whole strip.
                    multiTypeAdapter.setItems(CollectionsKt.take(skuAllGoodsItem.getItems(), 3));
                    multiTypeAdapter.notifyDataSetChanged();
                }
                TextView textView3 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.colorNumberCountTv);
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = kotlinViewHolder.getResource().getString(R.string.lanbevio_sku_color_number_count);
                Intrinsics.checkNotNullExpressionValue(string, "holder.getResource().get…h_sku_color_number_count)");
                Object[] objArr = {skuAllGoodsItem.getCount()};
                String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                textView3.setText(format);
                LinearLayout linearLayout10 = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout10, "subTitleLayout");
                Resources system6 = Resources.getSystem();
                Intrinsics.checkNotNullExpressionValue(system6, "Resources.getSystem()");
                RecyclerViewUtils.setTopMargin(linearLayout10, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0, system6.getDisplayMetrics()));
            }
        }
        // The swatch is shown only when an item with an id equal to skuId and a non-empty color
        // image was found. It is loaded at 24 dp square.
        ViewUtils.setVisible((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.spuColorIv), hasColorImage, (Function1<XYImageView, Unit>) colorView -> {
            Intrinsics.checkNotNullParameter(colorView, "$receiver");
            String colorImage = objectRef.element;
            Resources resources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24, resources.getDisplayMetrics());
            Resources resources2 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources2, "Resources.getSystem()");
            ImageLoader.load$default(colorView, colorImage, size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24, resources2.getDisplayMetrics()), 0.0f, null, 24, null);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SkuPageInfoV3 skuPageInfoV3) {
        Intrinsics.checkNotNullParameter(kotlinViewHolder, "holder");
        Intrinsics.checkNotNullParameter(skuPageInfoV3, "item");
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        boolean isDarkMode = !DarkModeUtils.isLightMode(view.getContext());
        getBackgroundDrawable(isDarkMode);
        bindTopInfo(kotlinViewHolder, skuPageInfoV3);
        SkuAllGoodsItem goodsItems = skuPageInfoV3.getGoodsItems();
        if (goodsItems != null) {
            bindGoodsItems(kotlinViewHolder, skuPageInfoV3.getId(), goodsItems);
            return;
        }
        // Hiding is needed because a recycled holder may still show the goods row of an earlier
        // item.
        View view3 = kotlinViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
        LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.goodsItemLayout);
        ViewUtils.hide(linearLayout);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so the RecyclerView attaches the view itself, while the parent
        // still supplies matching layout params.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_sku_top_info_item_v3, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…o_item_v3, parent, false)");
        final KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The card spans every column only under a StaggeredGridLayoutManager; with any other
        // layout params this step is skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        View view2 = kotlinViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        // The side padding comes from DisplayUtils for the parent's context and is applied to the
        // whole card.
        RecyclerViewUtils.setHorizontalPadding(view2, DisplayUtils.INSTANCE.getHorizontalPadding(viewGroup.getContext()));
        RecyclerView recyclerView = (RecyclerView) kotlinViewHolder.getContainerView().findViewById(R.id.goodsItemRecyclerView);
        // Orientation 0 is horizontal and the layout is not reversed, so the swatch strip scrolls
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 0, false));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        // SkuColorImageBinder draws SkuSimpleGoodsInfo, the item type bindGoodsItems later passes
        // to setItems.
        multiTypeAdapter.register(SkuSimpleGoodsInfo.class, new SkuColorImageBinder());
        recyclerView.setAdapter(multiTypeAdapter);
        // Five click sources merge into one stream subscribed into eventSubject. The cover image
        // and the image-count badge both give TOP_INFO_IMAGE, with the clicked view set as param.
        // The swatch strip and the subtitle row both give TOP_INFO_SIMILAR_MORE, and the AR layout
        // gives TOP_INFO_AR_MAKEUP.
        Observable.merge(CollectionsKt.listOf(ViewClickObservable.clicks$default((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.brandIv), 0L, 1, null).map((Unit unit) -> {
            Intrinsics.checkNotNullParameter(unit, "it");
            SkuClickAction action = SkuClickAction.TOP_INFO_IMAGE;
            action.setParam((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.brandIv));
            return action;
        }), ViewClickObservable.clicks$default((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.lipsItemLayout), 0L, 1, null).map(SimilarMoreMapper.INSTANCE), ViewClickObservable.clicks$default((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.subTitleLayout), 0L, 1, null).map(SimilarMoreAltMapper.INSTANCE), ViewClickObservable.clicks$default((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.arLayout), 0L, 1, null).map(ArMakeupMapper.INSTANCE), ViewClickObservable.clicks$default((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.imageCountLayout), 0L, 1, null).map((Unit unit) -> {
            Intrinsics.checkNotNullParameter(unit, "it");
            SkuClickAction action = SkuClickAction.TOP_INFO_IMAGE;
            action.setParam((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.imageCountLayout));
            return action;
        }))).subscribe(this.eventSubject);
        return kotlinViewHolder;
    }
}
