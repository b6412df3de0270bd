/*
 * Maps loaded room info to the recommend list: the bean's own list when its recommend section
 * reports recommendations, otherwise an empty ArrayList.
 */
package com.lorvodex.alpha.end.beforelive;

import androidx.arch.core.util.Function;

import com.lorvodex.alpha.bean.BeforeLiveInfoBean;
import com.lorvodex.alpha.bean.RecommendTelrorio;

import java.util.ArrayList;
import java.util.List;

public final class RecommendListMapper implements Function<BeforeLiveInfoBean, List<RecommendTelrorio>> {

    public static final RecommendListMapper INSTANCE = new RecommendListMapper();

    @Override
    public List<RecommendTelrorio> apply(BeforeLiveInfoBean beforeLiveInfoBean) {
        if (beforeLiveInfoBean.getRecommend().getHasRecommend()) {
            return beforeLiveInfoBean.getRecommend().getRecommendList();
        } else {
            // A new list on each call, so results never share one empty instance.
            return new ArrayList<>();
        }
    }
}
