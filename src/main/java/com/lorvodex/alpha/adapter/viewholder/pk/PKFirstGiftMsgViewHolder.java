/*
 * Renders a congratulation line for a PK first-gift message: a literal prefix with "@" and the
 * sender's formatted nickname in the white-alpha colour, followed by the message description in
 * opaque white. Nothing is drawn unless the message is an AlphaImPKFirstGiftMessage. For those
 * messages a listener holding the message is installed, and a tap sends the message's type to the
 * Int callback set by setClickListener. It extends the simple base holder, so unlike the icon
 * holders its constructor passes no drawable.
 */
package com.lorvodex.alpha.adapter.viewholder.pk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImPKFirstGiftMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.shared.alpha.common.text.NameFormatter;
import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class PKFirstGiftMsgViewHolder extends BaseSimpleMsgViewHolder {
    public HashMap _$_findViewCache;
    public Function1<? super Integer, Unit> clickListener;

    /**
     * Captures the message at bind time and reports its getMsgType() when tapped. The callback
     * itself is read at click time, and a null callback makes the tap a no-op.
     */
    public final class ItemClickListener implements View.OnClickListener {
        public final AlphaBaseImMessage msg;

        public ItemClickListener(AlphaBaseImMessage msg) {
            this.msg = msg;
        }

        public final void onClick(View view) {
            Function1<Integer, Unit> clickListener = PKFirstGiftMsgViewHolder.this.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(Integer.valueOf(this.msg.getMsgType()));
            }
        }
    }

    public PKFirstGiftMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Lazily allocated. A null from findViewById is stored but reads back as a miss, so it is
        // looked up again next time. A null container returns null uncached.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void bindMessageParts(AlphaBaseImMessage alphaBaseImMessage, StyledTextBuilder styledTextBuilder, TextStyle textStyle) {
        // Any other message type appends nothing and leaves the row's previous click listener
        // untouched.
        if (alphaBaseImMessage instanceof AlphaImPKFirstGiftMessage) {
            textStyle.setColor(getWhiteAlphaColor());
            StringBuilder sb = new StringBuilder();
            sb.append("恭喜  @");
            NameFormatter formatter = NameFormatter.INSTANCE;
            MsgSenderProfile senderProfile = alphaBaseImMessage.getSenderProfile();
            // Unlike the PK notify holders, a null nickname is passed to the formatter as is, with
            // no "" fallback.
            String nickName = senderProfile != null ? senderProfile.getNickName() : null;
            // The mask 2 in the $default call tells Kotlin to use the second parameter's default,
            // so the 0 here has no effect.
            sb.append(NameFormatter.format$default(formatter, nickName, 0, 2, null));
            // The trailing space keeps the name apart from the description appended next in a
            // different colour.
            sb.append(' ');
            styledTextBuilder.append(sb.toString(), textStyle);
            // Switches to -1, an ARGB int with all bits set (opaque white), before the description
            // is appended.
            textStyle.setColor(-1);
            styledTextBuilder.append(alphaBaseImMessage.getDesc(), textStyle);
            this.itemView.setOnClickListener(new ItemClickListener(alphaBaseImMessage));
        }
    }

    public final Function1<Integer, Unit> getClickListener() {
        return (Function1<Integer, Unit>) this.clickListener;
    }

    public final void setClickListener(Function1<? super Integer, Unit> clickListener) {
        this.clickListener = clickListener;
    }
}
