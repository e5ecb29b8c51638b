/*
 * Declares one method taking a PhotoPageActivity for its injection.
 */
package com.meldaro.payeasystore.ui.appraise;

public interface PhotoPageActivity_GeneratedInjector {
  void injectPhotoPageActivity(PhotoPageActivity photoPageActivity);
}
