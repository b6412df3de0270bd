/*
 * Drives a dialog for renaming a fans group. Names emitted by the view are sent to the fans
 * service, and the service's reply is sent back to the view as a true or false result, which then
 * closes the dialog. The view is built lazily from the dialog's context. onAttachReady wires both
 * view streams, and AutoDispose ties every subscription, including each network request, to this
 * presenter's scope.
 */
package alpha.cyvalia.nameedit;

import android.os.Bundle;

import app.alpha.admin.AccountHolder;
import app.alpha.services.AlphaServiceLocator;
import app.alpha.lifecycle.DialogPresenter;
import app.core.platform.thread.SchedulerProvider;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.base.AlphaBaseCustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.ResponseBody;

public final class NameEditPresenter extends DialogPresenter<NameEditView> {
    public static final KProperty[] DELEGATED_PROPERTIES;
    /**
     * Holds a NameEditViewProvider, so the view is built on the first getViewPresenter call and
     * that same instance is returned after.
     */
    public final Lazy viewLazy;

    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NameEditPresenter.class), "presenter", "getPresenter()Lcom/lorvodex/alpha/fans/dialog/nameedit/AlphaCyvaLiaNameEditPresenter;");
        Reflection.property1(presenterProperty);
        DELEGATED_PROPERTIES = new KProperty[]{presenterProperty};
    }

    @Override
    public NameEditView getViewPresenter() {
        return (NameEditView) this.viewLazy.getValue();
    }

    public NameEditPresenter(AlphaBaseCustomDialog dialog, String name) {
        super(dialog);
        this.viewLazy = LazyKt.lazy(new NameEditViewProvider(dialog));
    }

    @Override
    public void onAttachReady(Bundle bundle) {
        // Each name the view emits starts a rename request; errors on this stream are discarded by
        // NameErrorIgnorer.
        ObservableSubscribeProxy<String> nameProxy = getViewPresenter().getNameStream().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(nameProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        nameProxy.subscribe(new Consumer<String>() {
            @Override
            public void accept(String name) {
                NameEditPresenter presenter = NameEditPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(name, "it");
                NameEditPresenter.accessUpdateClubName(presenter, name);
            }
        }, NameErrorIgnorer.INSTANCE);
        // Any update result, true or false, closes the dialog.
        ObservableSubscribeProxy<Boolean> resultProxy = getViewPresenter().getUpdateResultStream().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(resultProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        resultProxy.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                NameEditPresenter.this.getDialog().dismiss();
            }
        }, ConfirmErrorIgnorer.INSTANCE);
    }

    @Override
    public void onDetach() {
    }

    public final void updateClubName(String name) {
        // The request runs on the IO scheduler and delivers on the main thread, so the view and
        // AccountHolder are touched only on the UI thread.
        Observable<ResponseBody> request = AlphaServiceLocator.instance.getFansService().updateFansGroupName(name).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(request, "AlphaApiManager\n        …dSchedulers.mainThread())");
        ObservableSubscribeProxy<ResponseBody> requestProxy = request.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(requestProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        requestProxy.subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) {
                // Reads the integer "result" field of the JSON body: {"result":0} emits true and
                // {"result":2} emits false. A missing field fails the null check, and RxJava
                // passes that exception to the error consumer below.
                JsonElement element = new Gson().fromJson(responseBody.charStream(), JsonObject.class).get("result");
                Intrinsics.checkExpressionValueIsNotNull(element, "Gson().fromJson(it.charS\u2026ct::class.java)[\"result\"]");
                int asInt = element.getAsInt();
                NameEditPresenter.this.getViewPresenter().emitUpdateResult(asInt == 0);
                if (asInt == 0) {
                    // Only a zero result marks the name as changed on the account.
                    AccountHolder.instance.setCyvaLiaNameChanged(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Network or parse failures are reported to the view as a failed update.
                NameEditPresenter.this.getViewPresenter().emitUpdateResult(false);
            }
        });
    }

    /**
     * Static bridge that lets the anonymous name consumer call updateClubName.
     */
    public static final void accessUpdateClubName(NameEditPresenter presenter, String name) {
        presenter.updateClubName(name);
    }
}
