/*
 * Hilt base of TravelAreaFragment, written by hand in the form Hilt's processor generates for an
 * entry point whose superclass WebViewFragment is itself a Hilt entry point: the component context
 * and component manager come from that superclass, and this class only replaces inject() so that
 * TravelAreaFragment is injected through TravelAreaFragment_GeneratedInjector.
 */
package com.meldaro.payeasystore.ui.travelarea;

import com.meldaro.payeasystore.ui.webview.WebViewFragment;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TravelAreaFragment extends WebViewFragment {
  private boolean injected = false;

  Hilt_TravelAreaFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TravelAreaFragment_GeneratedInjector) this.generatedComponent()).injectTravelAreaFragment(UnsafeCasts.<TravelAreaFragment>unsafeCast(this));
    }
  }
}
