/*
 * Creates ErrorReportingViewModel through its no-argument constructor. create always returns one
 * stateless shared factory, but get and newInstance build a new view model on each call.
 */
package com.meldaro.payeasystore.ui.shop.errorreport;

import dagger.internal.Factory;

public final class ErrorReportingViewModel_Factory implements Factory<ErrorReportingViewModel> {
  @Override
  public ErrorReportingViewModel get() {
    return newInstance();
  }

  public static ErrorReportingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorReportingViewModel newInstance() {
    return new ErrorReportingViewModel();
  }

  private static final class InstanceHolder {
    private static final ErrorReportingViewModel_Factory INSTANCE = new ErrorReportingViewModel_Factory();
  }
}
