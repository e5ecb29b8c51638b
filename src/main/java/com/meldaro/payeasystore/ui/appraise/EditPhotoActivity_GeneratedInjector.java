/*
 * Declares one method taking an EditPhotoActivity for its injection.
 */
package com.meldaro.payeasystore.ui.appraise;

public interface EditPhotoActivity_GeneratedInjector {
  void injectEditPhotoActivity(EditPhotoActivity editPhotoActivity);
}
