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

            /**
             * Chat row for a wish-gift setting message; shows the message's desc and runs callback
             * when tapped.
             */
            public final class AlphaWishGiftSettingViewHolder
                    extends BaseIconMsgViewHolder {
                        /**
                         * Starts as a do-nothing action so taps are ignored until a real one is
                         * set.
                         */
                        public Function0<Unit> callback;
                        public HashMap viewCache28;

                        public AlphaWishGiftSettingViewHolder(Context paramContext, ViewGroup paramViewGroup) {
                                    super(paramContext, paramViewGroup, R.drawable.alpha_ic_wish_gift_msg_guide, false);
                                    callback = (Function0) WishGiftSettingNoOpAction.INSTANCE;

                          }

                        /**
                         * Looks a view up under the container once, then serves later calls for
                         * the same id from viewCache28.
                         */
                        @Override
                        public View _$_findCachedViewById(int paramInt) {
                                    if (viewCache28 == null) {
                                                viewCache28 = new HashMap();
                                   }
                                    View localView2 = (View) viewCache28.get(Integer.valueOf(paramInt));
                                    View localView1 = localView2;
                                    if (localView2 == null) {
                                                localView2 = getContainerView();
                                                localView1 = localView2;
                                                // With no container view nothing is cached, so a
                                                // later call after the container appears still does
                                                // the lookup.
                                                if (localView2 == null) {
                                                            return null;
                                                }
                                                localView1 = localView2.findViewById(paramInt);
                                                // A null result from findViewById is cached too, so
                                                // a missing id is not searched again.
                                                viewCache28.put(Integer.valueOf(paramInt), localView1);
                                   }
                                    return localView1;
                        }

                        /**
                         * The message type is not checked; only getDesc is used, so any message
                         * binds.
                         */
                        @Override
                        public void bindMessageParts(AlphaBaseImMessage paramAlphaBaseImMessage, StyledTextBuilder paramStyledTextBuilder, TextStyle paramTextStyle) {
                                    // Colour is set and applied before the append so the text
                                    // takes this style.
                                    paramTextStyle.setColor(
                                                getYellowAlphaColor(),
                                                false);
                                    paramTextStyle.apply();
                                    paramStyledTextBuilder.append(paramAlphaBaseImMessage.getDesc(), paramTextStyle);
                                    itemView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {

                                              public final void onClick(View paramView) {
                                                          // Read at click time, so a callback set after
                                                          // binding is still used; a null one is skipped.
                                                          Function0 localFunction0 = getCallback();
                                                          if (localFunction0 != null) {
                                                                    Unit localUnit = (Unit) localFunction0.invoke();
                                                         }
                                             }

                                   });
                          }

                        public final Function0<Unit> getCallback() {
                                    return callback;
                        }

                        /**
                         * Passing null makes taps do nothing.
                         */
                        public final void setCallback(Function0<Unit> paramFunction0) {
                                    callback = paramFunction0;
                          }
            }
