/*
 * Dagger factory for the app's one Retrofit, delegating to ServiceModule.INSTANCE.provideRetrofit()
 * and throwing NullPointerException if that returns null. The factory has no state, so create()
 * always returns the single instance in InstanceHolder; the component wraps the provider in
 * DoubleCheck, so every service is built from the same Retrofit.
 */
package com.meldaro.payeasystore.data.service.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static ServiceModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRetrofit());
  }

  private static final class InstanceHolder {
    private static final ServiceModule_ProvideRetrofitFactory INSTANCE = new ServiceModule_ProvideRetrofitFactory();
  }
}
