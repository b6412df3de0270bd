/*
 * Bottom dialog that lists coin amounts for purchase in a three-column grid, shows the user's coin
 * balance and starts a payment when an amount is tapped. onCreate builds the grid and attaches the
 * presenter with this dialog as its view. onStart then asks the presenter for the goods, and also
 * for the balance unless userInfo already supplies it. The presenter answers through the
 * RechargeView callbacks: showGoods refills the list and showCoin sets the balance text. A tap
 * records selectedIndex and asks for an order. showOrder reads that index to price the payment and
 * hands off to the payment SDK, whose cancel and success results go to onPayCancel and
 * onPaySuccess.
 */
package com.lorvodex.alpha.gift.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseActivity;
import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.gift.bean.CoinBean;

import java.util.ArrayList;
import java.util.List;

import alpha.gift.dispatch.CoinBalance;
import alpha.gift.recharge.coin.RechargePresenterImpl;
import alpha.gift.recharge.coin.RechargeView;
import app.alpha.utils.AlphaLogger;
import app.core.alpha.utils.Toast;
import app.core.payment.sdk.api.callback.PaymentResultCallback;
import app.core.payment.sdk.api.order.PaymentRequest;
import app.core.payment.sdk.api.order.PaymentStatusListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ChooseAmountDialog extends AlphaBaseCustomBottomDialog implements RechargeView {
    public final AlphaBaseActivity activity;
    /**
     * Goods in display order. The adapter receives this same list instance, and showGoods refills
     * it in place, so adapter click positions index straight into it.
     */
    public final List<AmountGoodsBean> amountGoods;
    public final ChooseAmountAdapter adapter;

    public final RechargePresenterImpl presenter;
    public Function0<Unit> onShow;
    public Function1<? super String, Unit> onPaySuccess;
    public Function1<? super String, Unit> onPayCancel;
    public Function1<? super String, Unit> onCoinSelected;
    /**
     * Position in amountGoods of the last tapped amount; it is -1 until the first tap. showOrder
     * reads it, so an order answer before any tap would hit get(-1) and throw
     * IndexOutOfBoundsException.
     */
    public int selectedIndex;
    /**
     * Optional balance the host can pass through setUserInfo before the dialog starts; onStart
     * checks it to decide what to load.
     */
    public CoinBalance userInfo;

    public ChooseAmountDialog(AlphaBaseActivity alphaBaseActivity) {
        super(alphaBaseActivity, false, true, 2, null);
        Intrinsics.checkParameterIsNotNull(alphaBaseActivity, "activity");
        this.amountGoods = new ArrayList();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.adapter = new ChooseAmountAdapter(context, this.amountGoods);
        this.activity = alphaBaseActivity;
        this.selectedIndex = -1;
        this.presenter = new RechargePresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.alpha_dialog_choose_amount;
    }

    public final Function1<String, Unit> getOnPayCancel() {
        return (Function1<String, Unit>) this.onPayCancel;
    }

    public final Function1<String, Unit> getOnCoinSelected() {
        return (Function1<String, Unit>) this.onCoinSelected;
    }

    @Override
    public void showCoin(CoinBean coinBean) {
        Intrinsics.checkParameterIsNotNull(coinBean, "coinBean");
        TextView coinAmountView = (TextView) findViewById(R.id.coinAmountView);
        Intrinsics.checkExpressionValueIsNotNull(coinAmountView, "coinAmountView");
        coinAmountView.setText(String.valueOf(coinBean.getBalance()));
    }

    @Override
    public void showCoinError() {
    }

    @Override
    public void showOrder(OrderBean orderBean) {
        Intrinsics.checkParameterIsNotNull(orderBean, "orderBean");
        // Price of the row tapped last. For example, a price of 6.0f becomes the string "6.0"
        // below, and a transaction id of 42 becomes "42".
        float price = this.amountGoods.get(this.selectedIndex).getPrice();
        long transactionId = orderBean.getTransactionId();
        CharSequence productId = orderBean.getProductId();
        // A null or empty product id is passed on as an empty string, so the payment request never
        // receives null for it.
        startPayment(String.valueOf(price), String.valueOf(transactionId), productId == null || productId.length() == 0 ? "" : orderBean.getProductId());
    }

    @Override
    public void showOrderError() {
    }

    public final void setUserInfo(CoinBalance coinBalance) {
        this.userInfo = coinBalance;
    }

    public final void setOnShow(Function0<Unit> onShow) {
        this.onShow = onShow;
    }

    public final void setOnPayCancel(Function1<? super String, Unit> onPayCancel) {
        this.onPayCancel = onPayCancel;
    }

    public final Function1<String, Unit> getOnPaySuccess() {
        return (Function1<String, Unit>) this.onPaySuccess;
    }

    @Override
    public void showGoodsError() {
        // Without goods the dialog has nothing to offer, so it shows an error toast and closes.
        Toast.show(Toast.INSTANCE, R.string.alpha_data_error, 0, 2, null);
        dismiss();
    }

    /**
     * Starts a wallet payment through the payment SDK for the given price, transaction and
     * product. Cancellation reports the transactionId passed in here, while success reports the
     * orderId the SDK hands back. Errors are only logged and notify no callback. Start, status,
     * finish and progress events are ignored.
     */
    public final void startPayment(String price, final String transactionId, String productId) {
        PaymentRequest.Builder builder = new PaymentRequest.Builder(this.activity, price, transactionId, productId, null, 16, null);
        builder.setBusinessType("wallet");
        builder.setActivity(this.activity);
        builder.setStatusListener(new PaymentStatusListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onCancel() {
                // The callback is read at cancel time, so a listener set after the payment started
                // is still used.
                Function1<String, Unit> onPayCancel = ChooseAmountDialog.this.getOnPayCancel();
                if (onPayCancel != null) {
                    onPayCancel.invoke(transactionId);
                }
            }
        });
        builder.setResultCallback(new PaymentResultCallback() {
            @Override
            public void showProgressDialog() {
            }

            @Override
            public void hideProgressDialog() {
            }

            @Override
            public void onSuccess(String orderId, String businessType) {
                Intrinsics.checkParameterIsNotNull(orderId, "orderId");
                Intrinsics.checkParameterIsNotNull(businessType, "businessType");
                Function1<String, Unit> onPaySuccess = ChooseAmountDialog.this.getOnPaySuccess();
                if (onPaySuccess != null) {
                    onPaySuccess.invoke(orderId);
                }
            }

            @Override
            public void onError(String orderId, String businessType, String errMessage, Throwable th) {
                Intrinsics.checkParameterIsNotNull(orderId, "orderId");
                Intrinsics.checkParameterIsNotNull(businessType, "businessType");
                Intrinsics.checkParameterIsNotNull(errMessage, "errMessage");
                AlphaLogger.INSTANCE.error("RedPayDialog", th, errMessage);
            }
        });
        builder.start();
    }

    public final void setOnCoinSelected(Function1<? super String, Unit> onCoinSelected) {
        this.onCoinSelected = onCoinSelected;
    }

    /**
     * Sets up the grid and its tap handler. It is called from onCreate, after super.onCreate, so
     * the list view can be found.
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.coinRecyclerView);
        // Three columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(this.adapter);
        final class CoinClickListener extends Lambda<Unit> implements Function2<View, Integer, Unit> {
            CoinClickListener() {
                super(2);
            }

            @Override
            public Unit invoke(View view, Integer position) {
                onItemClick(view, position.intValue());
                return Unit.INSTANCE;
            }

            public final void onItemClick(View view, int position) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
                // selectedIndex is stored before createOrder because the presenter's showOrder
                // answer prices the payment from it.
                ChooseAmountDialog.this.selectedIndex = position;
                ChooseAmountDialog.this.presenter.createOrder(ChooseAmountDialog.this.amountGoods.get(position).getItemId());
                Function1<String, Unit> onCoinSelected = ChooseAmountDialog.this.getOnCoinSelected();
                if (onCoinSelected != null) {
                    // The host receives the chosen item's coin count as text; for example, 100
                    // becomes "100".
                    onCoinSelected.invoke(String.valueOf(ChooseAmountDialog.this.amountGoods.get(position).getRedCoin()));
                }
            }
        }
        this.adapter.setClickListener(new CoinClickListener());
    }

    public final void setOnPaySuccess(Function1<? super String, Unit> onPaySuccess) {
        this.onPaySuccess = onPaySuccess;
    }

    /**
     * Shows a balance known from outside, then asks the presenter only for the goods list.
     */
    public final void setCoinAmount(int amount) {
        TextView coinAmountView = (TextView) findViewById(R.id.coinAmountView);
        Intrinsics.checkExpressionValueIsNotNull(coinAmountView, "coinAmountView");
        coinAmountView.setText(String.valueOf(amount));
        this.presenter.loadAmountGoods();
    }

    @Override
    public void showGoods(List<AmountGoodsBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Clearing and refilling keeps the list instance shared with the adapter. The sort uses
        // AmountGoodsBean's natural ordering, so grid positions follow that order and not the
        // order the presenter delivered.
        this.amountGoods.clear();
        this.amountGoods.addAll(list);
        CollectionsKt.sort(this.amountGoods);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initRecyclerView();
        RechargePresenterImpl rechargePresenterImpl = this.presenter;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The presenter is attached here, before onStart issues any load, so its answers have a
        // view to reach.
        rechargePresenterImpl.attach(this, context);
    }

    @Override
    public void onStart() {
        super.onStart();
        CoinBalance coinBalance = this.userInfo;
        // A known balance is shown right away, so only the goods need loading
        if (coinBalance != null) {
            // The balance is shown directly only when userInfo is set and isLoading() is true. A
            // null userInfo, or one whose isLoading() is false, makes the presenter fetch both the
            // goods and the balance.
            if (coinBalance.isLoading()) {
                showCoin(new CoinBean(coinBalance.getBalance()));
                this.presenter.loadAmountGoods();
                return;
            }
            this.presenter.loadGoodsAndCoin();
        } else {
            this.presenter.loadGoodsAndCoin();
        }
    }

    @Override
    public void show() {
        super.show();
        // onShow fires after super.show(), on every call to show.
        Function0<Unit> function0 = this.onShow;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
