/*
 * Creates and binds the product base-info list item, which has brand, variants and vendor rows.
 * onCreateViewHolder inflates the layout and forces full span in staggered grids. It also sends
 * throttled clicks from the three rows into the shared clickSubject as SkuActionType values.
 * onBindViewHolder decides, per item, which rows and divider lines to show and gives each row its
 * binder.
 */
package search.note.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.sku.page.SkuActionType;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * <pre>
 * 商品详情信息里的基础信息项（品牌、规格、供应商信息）
 * </pre>
 */
public final class SkuBaseInfoItemBinder extends ItemBinder<SkuBaseInfo, KotlinViewHolder> {

    /**
     * One subject for the whole binder: every holder created here subscribes into it, so listeners
     * see clicks from all rows of all items. Reassigning the field later does not redirect holders
     * already created, because they subscribed to the earlier object.
     */
    public PublishSubject<SkuActionType> clickSubject = PublishSubject.create();

    public final PublishSubject<SkuActionType> getClickSubject() {
        return clickSubject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinViewHolder holder =
                new KotlinViewHolder(layoutInflater.inflate(R.layout.lanbevio_sku_top_base_info_item, viewGroup, false));

        View itemView = holder.itemView;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // When the parent is not a staggered grid, the params are dropped to null and the span
        // step is skipped, so other layout managers are left alone.
        if (!(lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
            lp = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
        if (layoutParams != null) {
            layoutParams.setFullSpan(true);
        }

        // 规格参数点击事件的响应队列
        Observable<SkuActionType> clickMoreParamObservable =
                ViewClickObservable
                        .throttleClicks(holder.getContainerView().findViewById(R.id.variantsLayout), 0L, 1, null)
                        .map(MoreParamMapper.INSTANCE);

        // 品牌信息点击事件的响应队列
        Observable<SkuActionType> clickBrandObservable =
                ViewClickObservable
                        .throttleClicks(holder.getContainerView().findViewById(R.id.brandLayout), 1000L)
                        .map(BrandParamMapper.INSTANCE);

        // 供应商信息点击事件的响应队列
        Observable<SkuActionType> clickBuyableObservable =
                ViewClickObservable
                        .throttleClicks(holder.getContainerView().findViewById(R.id.vendorLayout), 0L, 1, null)
                        .map(BuyableParamMapper.INSTANCE);

        // Merging turns the three row streams into one, each click already mapped to its action
        // type. Brand clicks are throttled with an explicit 1000 ms window, while variants and
        // vendor use the other throttleClicks overload. This subscription happens once per created
        // holder, not once per bind.
        Observable
                .merge(
                        clickMoreParamObservable,
                        clickBrandObservable,
                        clickBuyableObservable)
                .subscribe(clickSubject);

        return holder;
    }

    /**
     * New binder objects are created on every bind and capture this holder and item, so each row
     * reads the current item's data; the brand row's condition needs a non-empty brand title.
     */
    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SkuBaseInfo item) {
        // 品牌信息
        ViewUtils.showIf(
                holder.getContainerView().findViewById(R.id.brandLayout),
                !(item.getBrand() == null || item.getBrand().getTitle() == null
                        || item.getBrand().getTitle().length() == 0),
                new BrandLayoutBinder(holder, item));
        // The brand divider is shown when variants or vendor info exist at all, without checking
        // their titles, unlike the rows themselves.
        ViewUtils.showIf(
                holder.getContainerView().findViewById(R.id.brandLayoutDividerLine),
                item.getVariants() != null || item.getVendorInfo() != null,
                null, 2, null);

        // 商品规格
        ViewUtils.showIf(
                holder.getContainerView().findViewById(R.id.variantsLayout),
                !(item.getVariants() == null || item.getVariants().getTitle() == null
                        || item.getVariants().getTitle().length() == 0),
                new VariantsLayoutBinder(item));
        // The variants divider uses the same non-empty vendor title test as the vendor row below,
        // so it appears exactly when the vendor row's condition holds.
        ViewUtils.showIf(
                holder.getContainerView().findViewById(R.id.variantsLayoutDividerLine),
                !(item.getVendorInfo() == null || item.getVendorInfo().getTitle() == null
                        || item.getVendorInfo().getTitle().length() == 0),
                null, 2, null);

        // 供应商信息
        ViewUtils.showIf(
                holder.getContainerView().findViewById(R.id.vendorLayout),
                !(item.getVendorInfo() == null || item.getVendorInfo().getTitle() == null
                        || item.getVendorInfo().getTitle().length() == 0),
                new VendorLayoutBinder(holder, item));
    }
}
