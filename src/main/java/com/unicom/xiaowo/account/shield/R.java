package com.unicom.xiaowo.account.shield;

public final class R {
}
