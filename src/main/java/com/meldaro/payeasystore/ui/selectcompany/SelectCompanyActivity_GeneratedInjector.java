/*
 * Declares the method Hilt calls to inject SelectCompanyActivity's fields.
 */
package com.meldaro.payeasystore.ui.selectcompany;

public interface SelectCompanyActivity_GeneratedInjector {
  void injectSelectCompanyActivity(SelectCompanyActivity selectCompanyActivity);
}
