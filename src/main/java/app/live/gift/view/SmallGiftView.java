/*
 * Renders one small gift row. inflate builds the layout and sets the font, bindGift fills in
 * sender name, avatar, gift name, icon and optional decoration, and the getters hand out its
 * views. Every method reads rootView, so inflate must run first; otherwise each throws
 * UninitializedPropertyAccessException. Each bind gives the avatar a SenderClickListener, which
 * either posts the sender's user id or shows a toast when isEncrypted is set.
 */
package app.live.gift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.widgets.XYImageView;

import app.core.ui.font.FontLoader;
import lib.core.alpha.user.anonymous.AnonymousNameHelper;
import l.f0.h.p.model.SendGiftBase;
import l.f0.h.p.model.SendGiftModel;
import app.core.alpha.utils.ViewAnimUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SmallGiftView implements GiftView {
    /**
     * Set only by inflate; it stays null until then, and each accessor checks it before use.
     */
    public View rootView;

    @Override
    public ImageView getGiftView() {
        // Looks the icon up on each call rather than caching it, so it always reflects the current
        // rootView.
        View view = this.rootView;
        if (view != null) {
            // The cast holds because SimpleDraweeView is an ImageView subclass, which is what the
            // interface returns.
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.giftView);
            Intrinsics.checkExpressionValueIsNotNull(simpleDraweeView, "rootView.giftView");
            return simpleDraweeView;
        }
        // Throws UninitializedPropertyAccessException when inflate has not run; the throw below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public void inflate(Context context) {
        // With a null parent the root gets no layout params from a container, and the caller is
        // left to attach it; the lint warning for this is suppressed above.
        View inflate = LayoutInflater.from(context).inflate(R.layout.alpha_layout_small_gift, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…_layout_small_gift, null)");
        this.rootView = inflate;
        View view = this.rootView;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.giftNumberView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.giftNumberView");
            // The count digits and the gift name both get the BEBAS.ttf typeface, and bindGift
            // does not reset it.
            textView.setTypeface(FontLoader.loadTypeFace("BEBAS.ttf", context));
            View view2 = this.rootView;
            if (view2 != null) {
                TextView textView2 = (TextView) view2.findViewById(R.id.giftName);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "rootView.giftName");
                textView2.setTypeface(FontLoader.loadTypeFace("BEBAS.ttf", context));
                // The early return ends inflate once both typefaces are set; the throws after it
                // run only if rootView were null.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    public void bindGift(Context context, SendGiftBase sendGiftBase) {
        // Only SendGiftModel inputs are bound; any other SendGiftBase, or null, leaves the view as
        // it was.
        boolean isModel = sendGiftBase instanceof SendGiftModel;
        SendGiftModel sendGiftModel = isModel ? (SendGiftModel) sendGiftBase : null;
        // Every later step sits under this check, so a non-model input causes no view lookups at
        // all.
        if (sendGiftModel != null) {
            AnonymousNameHelper userNameChecker = AnonymousNameHelper.INSTANCE;
            String nickName;
            MsgSenderProfile sender = sendGiftModel.getSender();
            // A missing sender or nickname becomes the empty string, so the name lookup never gets
            // null for the name.
            if (sender == null || (nickName = sender.getNickName()) == null) {
                nickName = "";
            }
            MsgSenderProfile sender2 = sendGiftModel.getSender();
            // The lookup returns the name to show first and the isEncrypted flag second; the user
            // id passed is null when there is no sender.
            Pair nameResult = userNameChecker.resolveDisplayName(nickName, sender2 != null ? sender2.getUserId() : null);
            // Kept for the avatar click listener that is set at the end of this method.
            boolean isEncrypted = ((Boolean) nameResult.getSecond()).booleanValue();
            View view = this.rootView;
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.senderName);
                // Throws IllegalStateException if the layout lacks this id, instead of failing
                // later with a null pointer.
                Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.senderName");
                ViewAnimUtils.setLimitedText(textView, (String) nameResult.getFirst(), 6);
                View view2 = this.rootView;
                if (view2 != null) {
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view2.findViewById(R.id.senderAvatar);
                    MsgSenderProfile sender3 = sendGiftModel.getSender();
                    simpleDraweeView.setImageURI(sender3 != null ? sender3.getAvatar() : null);
                    View view3 = this.rootView;
                    if (view3 != null) {
                        TextView textView2 = (TextView) view3.findViewById(R.id.giftName);
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "rootView.giftName");
                        View view4 = this.rootView;
                        if (view4 != null) {
                            // The gift name is formatted into the alpha_send_gift_count string; a
                            // gift with no info passes null as the argument.
                            Resources resources = view4.getResources();
                            int textRes = R.string.alpha_send_gift_count;
                            Object[] formatArgs = new Object[1];
                            MsgGiftInfo gift = sendGiftModel.getGift();
                            formatArgs[0] = gift != null ? gift.getGiftName() : null;
                            textView2.setText(resources.getString(textRes, formatArgs));
                            View view5 = this.rootView;
                            if (view5 != null) {
                                SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) view5.findViewById(R.id.giftView);
                                // Reads the gift from the base type, which is the same object as
                                // sendGiftModel after the cast, so name and icon come from one
                                // gift.
                                MsgGiftInfo gift2 = sendGiftBase.getGift();
                                simpleDraweeView2.setImageURI(gift2 != null ? gift2.getGiftIcon() : null);
                                // The tag is used as the decoration image URI; null and empty both
                                // count as no decoration.
                                CharSequence key = sendGiftBase.getTag();
                                boolean isEmpty = true;
                                if (key != null && key.length() != 0) {
                                    isEmpty = false;
                                }
                                // Without a decoration image the plain send-gift background is shown instead.
                                if (isEmpty) {
                                    View view6 = this.rootView;
                                    if (view6 != null) {
                                        // Hiding the decoration and restoring the shape both undo
                                        // what an earlier tagged bind left on this view.
                                        XYImageView xYImageView = (XYImageView) view6.findViewById(R.id.giftDecorateView);
                                        Intrinsics.checkExpressionValueIsNotNull(xYImageView, "rootView.giftDecorateView");
                                        ViewAnimUtils.hide(xYImageView, false, 0L, 3, null);
                                        View view7 = this.rootView;
                                        if (view7 != null) {
                                            ((LinearLayout) view7.findViewById(R.id.giftBgView)).setBackgroundResource(R.drawable.alpha_shape_live_gift_send);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                        throw null;
                                    }
                                } else {
                                    View view8 = this.rootView;
                                    if (view8 != null) {
                                        XYImageView xYImageView2 = (XYImageView) view8.findViewById(R.id.giftDecorateView);
                                        Intrinsics.checkExpressionValueIsNotNull(xYImageView2, "rootView.giftDecorateView");
                                        // With a tag, the decoration is shown and loaded from the
                                        // tag, and passing 0 removes the row background, so the
                                        // decoration image stands in for the send-gift shape.
                                        ViewAnimUtils.show(xYImageView2, false, 0L, 3, null);
                                        View view9 = this.rootView;
                                        if (view9 != null) {
                                            ((XYImageView) view9.findViewById(R.id.giftDecorateView)).setImageURI(sendGiftBase.getTag());
                                            View view10 = this.rootView;
                                            if (view10 != null) {
                                                ((LinearLayout) view10.findViewById(R.id.giftBgView)).setBackgroundResource(0);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                        throw null;
                                    }
                                }
                                // A new listener replaces the previous one on every bind, so a tap
                                // acts on the gift bound last and uses its isEncrypted flag.
                                View view11 = this.rootView;
                                if (view11 != null) {
                                    ((SimpleDraweeView) view11.findViewById(R.id.senderAvatar)).setOnClickListener(new SenderClickListener(isEncrypted, sendGiftModel));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
        }
    }

    @Override
    public TextView getGiftNumberView() {
        View view = this.rootView;
        if (view != null) {
            // Looked up afresh on each call; the font set in inflate is kept, while the count text
            // is left to the caller.
            TextView textView = (TextView) view.findViewById(R.id.giftNumberView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.giftNumberView");
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    public View getRootView() {
        // Callers attach this view themselves, since inflate creates it without a parent.
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }
}
