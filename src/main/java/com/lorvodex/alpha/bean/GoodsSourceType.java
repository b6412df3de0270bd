package com.lorvodex.alpha.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 商品指定的来源类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GoodsSourceType {
}
