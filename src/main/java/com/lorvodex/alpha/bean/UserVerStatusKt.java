/*
 * Int codes for the real-name verification state: zero not verified, one pending, two passed, and
 * negatives for the two rejection outcomes.
 */
package com.lorvodex.alpha.bean;

/**
 * 用户认证状态
 *
 */
public final class UserVerStatusKt {
    public final static int STATUS_VERIFY_NOT = 0;       //未认证
    public final static int STATUS_VERIFY_PENDING = 1;   //认证审核中
    public final static int STATUS_VERIFY_FINISH = 2;    //认证通过
    public final static int STATUS_VERIFY_REJECT = -1;   //返回认证结果，认证资料不通过
    public final static int STATUS_VERIFY_NOT_MATCH = -2; //返回认证结果，认证信息不匹配
}
