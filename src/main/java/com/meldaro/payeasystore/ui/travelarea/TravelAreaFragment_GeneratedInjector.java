/*
 * Declares the hook Hilt uses to inject dependencies into a TravelAreaFragment.
 */
package com.meldaro.payeasystore.ui.travelarea;

public interface TravelAreaFragment_GeneratedInjector {
  void injectTravelAreaFragment(TravelAreaFragment travelAreaFragment);
}
