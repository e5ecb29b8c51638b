/*
 * Declares the method Hilt calls to inject VerificationTicketActivity's fields.
 */
package com.meldaro.payeasystore.ui.shop;

public interface VerificationTicketActivity_GeneratedInjector {
  void injectVerificationTicketActivity(VerificationTicketActivity verificationTicketActivity);
}
