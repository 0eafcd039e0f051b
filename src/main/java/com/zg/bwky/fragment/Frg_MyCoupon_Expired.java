/*
 * Pins the shared coupon list to type 3, sent with the request.
 */
package com.zg.bwky.fragment;

/**
 * 已过期 coupons.
 */
public class Frg_MyCoupon_Expired extends Frg_MyCouponList {

    public Frg_MyCoupon_Expired() {
        super(3);
    }
}
