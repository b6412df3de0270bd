/*
 * Renders a wish-gift setting message as an icon row showing the message description, with taps on
 * the row forwarded to a replaceable no-argument callback. The constructor installs
 * WishGiftSettingNoOpAction, so until setCallback is called a tap runs an action that only returns
 * Unit. bindMessageParts applies the style, appends the description and sets an item click
 * listener that reads the callback at the moment of the tap.
 */
package com.lorvodex.alpha.adapter.viewholder.wishgift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseIconMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

            public final class AlphaWishGiftSettingViewHolder
                    extends BaseIconMsgViewHolder {
                        /**
                         * Runs on each row tap; defaults to the shared setting no-op, and null
                         * causes taps to be skipped.
                         */
                        public Function0<Unit> callback;
                        public HashMap viewCache;

                        public AlphaWishGiftSettingViewHolder(Context context, ViewGroup parent) {
                                    super(context, parent, R.drawable.alpha_ic_wish_gift_msg_guide, false);
                                    callback = WishGiftSettingNoOpAction.INSTANCE;

                          }

                        /**
                         * Looks a view up under the container once, then serves later calls for
                         * the same id from viewCache.
                         */
                        @Override
                        public View _$_findCachedViewById(int id) {
                                    if (viewCache == null) {
                                                viewCache = new HashMap();
                                   }
                                    View view = (View) viewCache.get(Integer.valueOf(id));
                                    View result = view;
                                    if (view == null) {
                                                view = getContainerView();
                                                result = view;
                                                if (view == null) {
                                                            return null;
                                                }
                                                result = view.findViewById(id);
                                                // A null lookup result is cached too, but the get
                                                // above sees it as a miss, so the search is repeated
                                                // on the next call for that id.
                                                viewCache.put(Integer.valueOf(id), result);
                                   }
                                    return result;
                        }

                        @Override
                        public void bindMessageParts(AlphaBaseImMessage message, StyledTextBuilder contentBuilder, TextStyle textStyle) {
                                    // Color and apply are set before append, which is given this
                                    // same TextStyle for the description.
                                    textStyle.setColor(
                                                getYellowAlphaColor(),
                                                false);
                                    textStyle.apply();
                                    // Shows getDesc of whatever message is passed; this method
                                    // does not check the message type.
                                    contentBuilder.append(message.getDesc(), textStyle);
                                    itemView.setOnClickListener(new View.OnClickListener() {

                                              public final void onClick(View view) {
                                                          // Read when the click fires, not at bind time, so a
                                                          // later setCallback applies to rows already bound.
                                                          Function0 action = getCallback();
                                                          if (action != null) {
                                                                    action.invoke();
                                                         }
                                             }

                                   });
                          }

                        public final Function0<Unit> getCallback() {
                                    return callback;
                        }

                        /**
                         * Null disables the tap action, since the click handler checks for null
                         * before invoking.
                         */
                        public final void setCallback(Function0<Unit> action) {
                                    callback = action;
                          }
            }
