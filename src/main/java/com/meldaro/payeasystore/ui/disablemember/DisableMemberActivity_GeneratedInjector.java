/*
 * Declares the hook through which Hilt injects the fields of a DisableMemberActivity.
 */
package com.meldaro.payeasystore.ui.disablemember;

public interface DisableMemberActivity_GeneratedInjector {
    void injectDisableMemberActivity(DisableMemberActivity disableMemberActivity);
}
