/*
 * Seller role kinds, each carrying a fixed int code: no shop maps to -1 and the other four to 1
 * through 4.
 */
package com.lorvodex.alpha.bean;

/**
 * 卖家角色类型
 *
 */
public enum SellerRole {
    NO_SHOP(-1),
    OFFICIAL_SHOP(1),
    THRID_SHOP(2),
    ONESELF_SHOP(3),
    VIRTUAL_SHOP(4);

    public final int getValue() {
        return this.value;
    }

    public final int value;

    private SellerRole(int value) {
        this.value = value;
    }
}
