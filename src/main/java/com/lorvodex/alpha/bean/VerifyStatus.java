/*
 * Source-only annotation with no members, dropped after compilation.
 */
package com.lorvodex.alpha.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerifyStatus {
}
