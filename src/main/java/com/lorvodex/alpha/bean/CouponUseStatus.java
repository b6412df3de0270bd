/*
 * Annotation with no members, kept only in source and absent at runtime.
 */
package com.lorvodex.alpha.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CouponUseStatus {
}
