/*
 * Hilt base of ShoppingCartFragment, written by hand in the form Hilt's processor generates for an
 * entry point whose superclass WebViewFragment is itself a Hilt entry point: the component context
 * and component manager come from that superclass, and this class only replaces inject() so that
 * ShoppingCartFragment is injected through ShoppingCartFragment_GeneratedInjector.
 */
package com.meldaro.payeasystore.ui.shoppingcart;

import com.meldaro.payeasystore.ui.webview.WebViewFragment;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShoppingCartFragment extends WebViewFragment {
  private boolean injected = false;

  Hilt_ShoppingCartFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShoppingCartFragment_GeneratedInjector) this.generatedComponent()).injectShoppingCartFragment(UnsafeCasts.<ShoppingCartFragment>unsafeCast(this));
    }
  }
}
