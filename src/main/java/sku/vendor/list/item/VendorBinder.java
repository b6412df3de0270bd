/*
 * Binds SkuVendorInfo items to SingleVendorViewHolder rows in a multi-type adapter and reports
 * clicks on rows. Each bind pushes the row's item into clickSubject when the row is clicked. The
 * presenter exposes that subject, and the controller forwards its items to the page's subject.
 */
package sku.vendor.list.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.lanbevio.pages.vendor.item.SingleVendorViewHolder;

import app.core.utils.view.ViewClickObservable;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VendorBinder extends ItemBinder<SkuVendorInfo, SingleVendorViewHolder> {
    public final Subject<SkuVendorInfo> clickSubject;

    public VendorBinder() {
        // Mask 1 makes the delegating constructor create a new PublishSubject, so each binder
        // built this way has its own subject.
        this(null, 1, null);
    }

    public final Subject<SkuVendorInfo> getClickSubject() {
        return this.clickSubject;
    }

    public VendorBinder(Subject<SkuVendorInfo> clickSubject) {
        this.clickSubject = clickSubject;
    }

    @Override
    public void onBindViewHolder(SingleVendorViewHolder holder, SkuVendorInfo skuVendorInfo) {
        holder.bindVendor(skuVendorInfo);
        // ItemClickMapper captures the item bound now, so a click emits that item; each bind
        // subscribes the subject to a new click stream for the row view.
        ViewClickObservable.clicks(holder.itemView, 0L, 1, null).map(new ItemClickMapper(skuVendorInfo)).subscribe(this.clickSubject);
    }

    @Override
    public SingleVendorViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are built from it.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_sku_vendor_info_sub_item, viewGroup, false);
        return new SingleVendorViewHolder(inflate);
    }

    // Bit 0 of the mask asks for a fresh PublishSubject instead of the given one.
    public VendorBinder(Subject<SkuVendorInfo> subject, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? PublishSubject.<SkuVendorInfo>create() : subject);
    }


    public static final class ItemClickMapper implements Function<Unit, SkuVendorInfo> {
        public final SkuVendorInfo info;

        public ItemClickMapper(SkuVendorInfo skuVendorInfo) {
            this.info = skuVendorInfo;
        }

        @Override
        public final SkuVendorInfo apply(Unit unit) {
            return this.info;
        }
    }
}
