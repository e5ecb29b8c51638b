/*
 * Declares the Hilt injection entry point for a MemberCenterFragment.
 */
package com.meldaro.payeasystore.ui.membercenter;

public interface MemberCenterFragment_GeneratedInjector {
  void injectMemberCenterFragment(MemberCenterFragment memberCenterFragment);
}
