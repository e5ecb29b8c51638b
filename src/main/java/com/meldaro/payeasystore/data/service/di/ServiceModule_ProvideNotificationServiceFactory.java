/*
 * Dagger factory for NotificationService. get() takes a Retrofit from the stored provider on every call and
 * passes it to provideNotificationService, which asks the ServiceModule singleton for the service and refuses a
 * null result. The static method can also be called directly when a Retrofit is already at hand.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideNotificationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideNotificationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideNotificationServiceFactory(retrofitProvider);
  }

  public static NotificationService provideNotificationService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNotificationService(retrofit));
  }
}
