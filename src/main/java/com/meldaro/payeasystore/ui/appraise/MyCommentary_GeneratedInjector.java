/*
 * Declares one method taking a MyCommentary for its injection.
 */
package com.meldaro.payeasystore.ui.appraise;

public interface MyCommentary_GeneratedInjector {
  void injectMyCommentary(MyCommentary myCommentary);
}
