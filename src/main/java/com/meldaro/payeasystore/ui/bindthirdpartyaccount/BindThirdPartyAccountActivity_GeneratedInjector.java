/*
 * Declares the hook through which Hilt injects the fields of a BindThirdPartyAccountActivity.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount;

public interface BindThirdPartyAccountActivity_GeneratedInjector {
    void injectBindThirdPartyAccountActivity(
            BindThirdPartyAccountActivity bindThirdPartyAccountActivity);
}
