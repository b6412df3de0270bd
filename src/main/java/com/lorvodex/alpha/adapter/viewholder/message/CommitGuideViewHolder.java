/*
 * Renders a commit-guide card from the layout alpha_item_commit_guide. bindMessageParts fills the
 * header image, main title and subtitle from a dialog message, and bindContent makes the whole row
 * clickable. The builder and style passed to bindMessageParts are not used. Each view is looked up
 * through findCachedView, which keeps findViewById results per id in viewCache. Tapping the row
 * posts the commit-guide event through CommitGuideClickListener.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogMessage;

import java.util.HashMap;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;
import app.share.alpha.util.TextParser;

public final class CommitGuideViewHolder extends BaseMsgViewHolder {
    /**
     * Created on first use; maps a view id to the view found under the container view, for as long
     * as this holder lives.
     */
    public HashMap viewCache;

    public CommitGuideViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.alpha_item_commit_guide, false);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A missing key and a stored null both read as null here, so an id that found no view is
        // searched again on each call.
        if (view == null) {
            View view2 = getContainerView();
            // With no container view, nothing is cached and null is returned, so a later call can
            // still succeed.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void bindContent(SpannableStringBuilder spannableStringBuilder) {
        // Only the click listener is set; this override does not show the passed text, because the
        // card's content comes from bindMessageParts.
        this.itemView.setOnClickListener(CommitGuideClickListener.INSTANCE);
    }

    @Override
    public void bindMessageParts(AlphaBaseImMessage alphaBaseImMessage, StyledTextBuilder styledTextBuilder, TextStyle textStyle) {
        // Other message types leave the card's views unchanged, so they keep whatever was last
        // bound to them.
        if (!(alphaBaseImMessage instanceof AlphaImDialogMessage)) {
            return;
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findCachedView(R.id.headerView);
        AlphaImDialogMessage alphaImDialogMessage = (AlphaImDialogMessage) alphaBaseImMessage;
        AlphaImDialogBean dialogContent = alphaImDialogMessage.getDialogContent();
        String empty = "";
        MsgSenderProfile user;
        String avatar;
        // A null at any step (dialog, user or avatar) falls back to an empty string, so
        // setImageURI always gets a non-null value. For example, a dialog with no user gives "".
        if (dialogContent == null || (user = dialogContent.getUser()) == null || (avatar = user.getAvatar()) == null) {
            avatar = empty;
        }
        simpleDraweeView.setImageURI(avatar);
        TextView textView = (TextView) findCachedView(R.id.mainTitle);
        TextParser textParser = TextParser.INSTANCE;
        View view = this.itemView;
        Context context = view.getContext();
        AlphaImDialogBean dialogContent2 = alphaImDialogMessage.getDialogContent();
        String title;
        // Title and subtitle use the same null fallback and then pass through TextParser with the
        // item's context before they are set.
        if (dialogContent2 == null || (title = dialogContent2.getTitle()) == null) {
            title = empty;
        }
        textView.setText(textParser.parse(context, title));
        TextView textView2 = (TextView) findCachedView(R.id.subTitle);
        TextParser textParser2 = TextParser.INSTANCE;
        View view2 = this.itemView;
        Context context2 = view2.getContext();
        AlphaImDialogBean dialogContent3 = alphaImDialogMessage.getDialogContent();
        String subTitle;
        if (dialogContent3 == null || (subTitle = dialogContent3.getSubTitle()) == null) {
            subTitle = empty;
        }
        // Each getDialogContent call reads the message again, so all three fields come from the
        // same message but are checked for null separately.
        textView2.setText(textParser2.parse(context2, subTitle));
    }
}
