/*
 * Creates NormalPreferentialContentViewModel through its no-argument constructor. The factory
 * holds no state, so create always returns the single InstanceHolder instance, while get and
 * newInstance build a new view model on every call.
 */
package com.meldaro.payeasystore.ui.shop;

import dagger.internal.Factory;

public final class NormalPreferentialContentViewModel_Factory implements Factory<NormalPreferentialContentViewModel> {
  @Override
  public NormalPreferentialContentViewModel get() {
    return newInstance();
  }

  public static NormalPreferentialContentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NormalPreferentialContentViewModel newInstance() {
    return new NormalPreferentialContentViewModel();
  }

  private static final class InstanceHolder {
    private static final NormalPreferentialContentViewModel_Factory INSTANCE = new NormalPreferentialContentViewModel_Factory();
  }
}
