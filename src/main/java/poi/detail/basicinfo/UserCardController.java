/*
 * Drives the POI basic-info card. On attach it loads the brand user, binds the POI detail to the
 * presenter, and subscribes to three presenter click streams: call, open the brand user's page,
 * and follow. The context and poiInfo fields must be injected first by PageComponent, and reading
 * either while null throws UninitializedPropertyAccessException. Each stream goes through
 * ViewClickObservable.subscribe with a callback and an error handler that wraps ErrorReporter.
 * Follow and unfollow set the user's status before their request, undo it on error, and rebind the
 * user on success.
 */
package poi.detail.basicinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.lorvodex.lanbevio.R;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.BaseUserBean;

import java.util.Arrays;

import account.AccountManager;
import lanbevio.filter.widget.ConfirmDialogHelper;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.share.entities.FollowResult;
import app.core.utils.view.ViewClickObservable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import com.uber.autodispose.ObservableSubscribeProxy;
import login.gate.DelayLoginAction;
import login.gate.LoginActionManager;
import poi.model.BrandUser;
import poi.model.PoiApi;
import poi.model.PoiDetail;
import search.helpers.ErrorReporter;
import skin.utils.SkinResourcesUtils;
import app.follow.FollowRequest;
import widgets.dialog.DialogAction;
import widgets.dialog.DialogHolder;
import widgets.dialog.anim.DialogAnimator;
import widgets.dialog.anim.preset.EnterAnimator;
import widgets.dialog.anim.preset.ExitAnimator;
import widgets.dialog.base.CustomDialog;
import widgets.dialog.base.MessageDialog;
import widgets.toast.ToastUtils;

public final class UserCardController extends BaseController<PoiBasicInfoHolder, UserCardController, PoiCardView> {
    /**
     * Injected before onAttach; getContext throws if it is still null.
     */
    public Context context;
    /**
     * Injected POI detail; its brand user id decides whether loadBrandUser sends a request.
     */
    public PoiDetail poiInfo;

    @Override // arch.mvp.BaseController
    public void onAttach(Bundle savedViewState) {
        super.onAttach(savedViewState);
        // Runs before the null check below but makes its own, so a missing poiInfo throws from
        // inside loadBrandUser first.
        loadBrandUser();
        PoiBasicInfoHolder presenter = getPresenter();
        PoiDetail poiDetail = this.poiInfo;
        // Only a non-null poiInfo leads to binding and the three subscriptions; null falls through
        // to the throw.
        if (poiDetail != null) {
            presenter.bindPoiDetail(poiDetail);
            showCallDialog();
            openUserPage();
            toggleFollow();
            return;
        }
        // This helper always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("poiInfo");
        throw null;
    }

    /**
     * Requests the brand user only when the POI's brand user id is non-empty. An empty id sends no
     * request, and the presenter's bindBrandUser is not called from here.
     */
    public final void loadBrandUser() {
        PoiDetail poiDetail = this.poiInfo;
        if (poiDetail != null) {
            if (poiDetail.getBrandUserId().length() > 0) {
                PoiApi poiApi = PoiApi.INSTANCE;
                PoiDetail poiDetail2 = this.poiInfo;
                if (poiDetail2 != null) {
                    final class BrandUserCallback extends Lambda implements Function1 {
                        public BrandUserCallback() {
                            super(1);
                        }

                        /**
                         * Each BrandUser emitted by the request is handed to the presenter to fill
                         * the brand section.
                         */
                        public final void bindUser(BrandUser user) {
                            Intrinsics.checkParameterIsNotNull(user, "it");
                            UserCardController.this.getPresenter().bindBrandUser(user);
                        }

                        @Override
                        public Object invoke(Object o) {
                            bindUser((BrandUser) o);
                            return Unit.INSTANCE;
                        }
                    }
                    // The request stream is subscribed the same way as a click stream: each result
                    // goes to BrandUserCallback, and any error goes to BrandUserErrorHandler.
                    ViewClickObservable.subscribe(poiApi.getBrandUserInfo(poiDetail2.getBrandUserId()), this, new BrandUserCallback(), new BrandUserErrorHandler(ErrorReporter.instance));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("poiInfo");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("poiInfo");
            throw null;
        }
    }

    /**
     * Each phone number emitted by the presenter's telephone clicks opens a new confirmation
     * dialog built for that click.
     */
    public final Disposable showCallDialog() {
        final class TelephoneClickCallback extends Lambda implements Function1 {
            public TelephoneClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            /**
             * Builds the dialog step by step. It hides the title, centers the text, rounds the
             * corners by 5, and uses zero-length enter and exit animations so the dialog appears
             * and vanishes at once. The buttons are set in order: dismiss only, then dial and
             * dismiss.
             */
            public final void invoke(String phone) {
                DialogHolder dialog = new DialogHolder(UserCardController.this.getContext());
                ((MessageDialog) dialog).setTitleVisible(false);
                MessageDialog withTitle = (DialogHolder) dialog;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // The template is localized. String.format puts the phone into its placeholder, so
                // a template with one %s and phone 12345 yields the template text with 12345 in
                // place of %s.
                String format = ((Dialog) dialog).getContext()
                        .getString(R.string.lanbevio_poi_business_status_telephone_call);
                Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri\u2026ss_status_telephone_call)");
                Object[] args = new Object[1];
                args[0] = phone;
                String content = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(content, "java.lang.String.format(format, *args)");
                withTitle.setContent(content);
                MessageDialog withContent = (DialogHolder) withTitle;
                // 17 is Gravity.CENTER
                withContent.setContentGravity(17);
                MessageDialog withGravity = (DialogHolder) withContent;
                withGravity.setCornerRadius(5.0F);
                CustomDialog withRadius = (DialogHolder) withGravity;
                DialogAnimator showAnimation = new EnterAnimator();
                showAnimation.setDuration(0L);
                withRadius.setShowAnimation(showAnimation);
                CustomDialog withShowAnimation = (DialogHolder) withRadius;
                DialogAnimator dismissAnimation = new ExitAnimator();
                dismissAnimation.setDuration(0L);
                withShowAnimation.setDismissAnimation(dismissAnimation);
                ((MessageDialog) dialog).setButtonActions(new DialogAction[]{new DismissDialogAction(dialog), new DialCallAction(dialog, phone)});
                ((Dialog) dialog).show();
            }
        }
        // Errors on the telephone-click stream go to PhoneCallErrorHandler. The returned
        // Disposable ends the subscription.
        return ViewClickObservable.subscribe(getPresenter().getTelephoneClicks(), this, new TelephoneClickCallback(), new PhoneCallErrorHandler(ErrorReporter.instance));
    }

    /**
     * Handles follow-button clicks. Each click is gated by login through LoginActionManager, and
     * the follow or unfollow runs as the gated action.
     */
    public final Disposable toggleFollow() {
        final class FollowClickCallback extends Lambda implements Function1 {
            public FollowClickCallback() {
                super(1);
            }

            public final void onClick(final BrandUser user) {
                LoginActionManager loginActionManager = LoginActionManager.instance;
                final class FollowAction extends Lambda implements Function0 {
                    public FollowAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Chooses one of three outcomes. A followed user gets an unfollow
                     * confirmation. A user whose id is the signed-in account gets a toast. Anyone
                     * else is followed at once. isMe is checked only for users who are not already
                     * followed.
                     */
                    public final void run() {
                        if (user.isFollowed()) {
                            ConfirmDialogHelper confirmDialogHelper = ConfirmDialogHelper.instance;
                            Context context = UserCardController.this.getContext();
                            final class UnfollowAction extends Lambda implements Function0 {
                                public UnfollowAction() {
                                    super(0);
                                }

                                @Override
                                public Object invoke() {
                                    run();
                                    return Unit.INSTANCE;
                                }

                                public final void run() {
                                    // The status changes before the request is sent. On success
                                    // the presenter rebinds this same user; on failure the status
                                    // is set back to followed and the error is reported.
                                    user.setFstatus(BaseUserBean.NONE);
                                    // AutoDispose ties the request to this controller, so it is
                                    // disposed when the controller's scope ends and no callback
                                    // runs after that.
                                    Object request = new FollowRequest().unfollow(user.getId()).doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public final void accept(Throwable error) {
                                            // doOnError runs before the error consumer, so FOLLOWS
                                            // is restored before UnfollowErrorHandler sees the
                                            // error.
                                            user.setFstatus(BaseUserBean.FOLLOWS);
                                        }
                                    }).as(AutoDispose.autoDisposable(UserCardController.this));
                                    Intrinsics.checkExpressionValueIsNotNull(request, "this.`as`(AutoDispose.autoDisposable(provider))");
                                    ((ObservableSubscribeProxy) request).subscribe(new Consumer<FollowResult>() {
                                        @Override
                                        public final void accept(FollowResult result) {
                                            PoiBasicInfoHolder presenter = UserCardController.this.getPresenter();
                                            BrandUser changedUser = user;
                                            Intrinsics.checkExpressionValueIsNotNull(changedUser, "user");
                                            presenter.bindBrandUser(changedUser);
                                        }
                                    }, new FunctionConsumer(new UnfollowErrorHandler(ErrorReporter.instance)));
                                }
                            }
                            // The unfollow work is handed to ConfirmDialogHelper.show2 with the
                            // cancel-follow title instead of running here, so nothing changes
                            // until that dialog invokes it. NoOpAction fills the other callback.
                            UnfollowAction unfollowAction = new UnfollowAction();
                            String title = SkinResourcesUtils.getString(R.string.lanbevio_cancel_follow);
                            Intrinsics.checkExpressionValueIsNotNull(title, "SkinResourcesUtils.getSt\u2026ing.lanbevio_cancel_follow)");
                            confirmDialogHelper.show2(context, unfollowAction, title, NoOpAction.INSTANCE);
                            // This return keeps an already followed user out of the follow path
                            // below.
                            return;
                        }
                        // Following one's own account sends no request; only the toast is shown.
                        if (AccountManager.isMe(user.getId())) {
                            ToastUtils.show(R.string.lanbevio_result_user_view_text);
                            return;
                        }
                        // The status is set to FOLLOWS before the request is sent. If the request
                        // fails, doOnError resets it to NONE before FollowErrorHandler reports the
                        // error.
                        user.setFstatus(BaseUserBean.FOLLOWS);
                        Object request = new FollowRequest().follow(user.getId()).doOnError(new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                user.setFstatus(BaseUserBean.NONE);
                            }
                        }).as(AutoDispose.autoDisposable(UserCardController.this));
                        Intrinsics.checkExpressionValueIsNotNull(request, "this.`as`(AutoDispose.autoDisposable(provider))");
                        ((ObservableSubscribeProxy) request).subscribe(new Consumer<FollowResult>() {
                            @Override
                            public final void accept(FollowResult result) {
                                // The presenter rebinds the same user object, whose status already
                                // reads FOLLOWS; the FollowResult itself is not read.
                                PoiBasicInfoHolder presenter = UserCardController.this.getPresenter();
                                BrandUser changedUser = user;
                                Intrinsics.checkExpressionValueIsNotNull(changedUser, "user");
                                presenter.bindBrandUser(changedUser);
                            }
                        }, new FunctionConsumer(new FollowErrorHandler(ErrorReporter.instance)));
                    }
                }
                // The action and guard are set on the shared manager before execute, and each
                // click replaces both. The context and 4 are passed to DelayLoginAction as they
                // stand.
                loginActionManager.setAction(new FollowAction());
                loginActionManager.setGuard(new DelayLoginAction(UserCardController.this.getContext(), 4));
                loginActionManager.execute();
            }

            @Override
            public Object invoke(Object o) {
                onClick((BrandUser) o);
                return Unit.INSTANCE;
            }
        }
        // Errors on the follow-click stream go to UserInfoErrorHandler. Errors from the follow and
        // unfollow requests go to the consumers given to their own subscribe calls.
        return ViewClickObservable.subscribe(getPresenter().getFollowClicks(), this, new FollowClickCallback(), new UserInfoErrorHandler(ErrorReporter.instance));
    }

    /**
     * Each brand click routes to the other-user page with the user's id as uid and nickname as
     * nickname, and opens it with the injected context.
     */
    public final Disposable openUserPage() {
        final class BrandClickCallback extends Lambda implements Function1 {
            public BrandClickCallback() {
                super(1);
            }

            public final void openPage(BrandUser user) {
                Routers.build("xhsdiscover://other_user_page").withString("uid", user.getId())
                        .withString("nickname", user.getNickname()).open(UserCardController.this.getContext());
            }

            @Override
            public Object invoke(Object o) {
                openPage((BrandUser) o);
                return Unit.INSTANCE;
            }
        }
        return ViewClickObservable.subscribe(getPresenter().getBrandClicks(), this, new BrandClickCallback(), new RouteErrorHandler(ErrorReporter.instance));
    }

    /**
     * Returns the injected context, or throws UninitializedPropertyAccessException if injection
     * has not run. Dialog building, routing and the login guard all rely on it.
     */
    public final Context getContext() {
        Context context2 = this.context;
        if (context2 != null) {
            return context2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
