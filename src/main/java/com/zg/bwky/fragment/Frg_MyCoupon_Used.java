/*
 * Pins the shared coupon list to type 2, sent with the request.
 */
package com.zg.bwky.fragment;

/**
 * 已使用 coupons.
 */
public class Frg_MyCoupon_Used extends Frg_MyCouponList {

    public Frg_MyCoupon_Used() {
        super(2);
    }
}
