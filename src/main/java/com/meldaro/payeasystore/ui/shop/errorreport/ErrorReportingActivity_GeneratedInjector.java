/*
 * Declares the method Hilt calls to inject ErrorReportingActivity's fields.
 */
package com.meldaro.payeasystore.ui.shop.errorreport;

public interface ErrorReportingActivity_GeneratedInjector {
  void injectErrorReportingActivity(ErrorReportingActivity errorReportingActivity);
}
