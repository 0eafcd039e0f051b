/*
 * Pins the shared coupon list to type 1, sent with the request.
 */
package com.zg.bwky.fragment;

/**
 * 未使用 coupons.
 */
public class Frg_MyCoupon_NotUsed extends Frg_MyCouponList {

    public Frg_MyCoupon_NotUsed() {
        super(1);
    }
}
