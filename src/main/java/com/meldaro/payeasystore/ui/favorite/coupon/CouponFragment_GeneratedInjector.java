/*
 * Contract through which a component injects dependencies into a CouponFragment.
 */
package com.meldaro.payeasystore.ui.favorite.coupon;

public interface CouponFragment_GeneratedInjector {
  void injectCouponFragment(CouponFragment couponFragment);
}
