/*
 * Dagger factory for the shared Gson, delegating to RepositoryProvideModule.INSTANCE.provideGson()
 * and throwing NullPointerException if that returns null. The factory has no state, so create()
 * always returns the single instance in InstanceHolder, which the JVM builds on first access.
 */
package com.meldaro.payeasystore.data.repository.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvideModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static RepositoryProvideModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(RepositoryProvideModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final RepositoryProvideModule_ProvideGsonFactory INSTANCE = new RepositoryProvideModule_ProvideGsonFactory();
  }
}
