/*
 * Supplies NotificationNetworkDataSource objects to Dagger. The factory holds a provider of
 * NotificationService, and each get() pulls a service from it and passes it to newInstance, the
 * one place the constructor is called.
 */
package com.meldaro.payeasystore.data.datasource.notification;

import com.meldaro.payeasystore.data.service.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationNetworkDataSource_Factory implements Factory<NotificationNetworkDataSource> {
  /**
   * Resolved only inside get(), so a service is requested per call and never at construction.
   */
  private final Provider<NotificationService> serviceProvider;

  public NotificationNetworkDataSource_Factory(Provider<NotificationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationNetworkDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static NotificationNetworkDataSource_Factory create(
      Provider<NotificationService> serviceProvider) {
    return new NotificationNetworkDataSource_Factory(serviceProvider);
  }

  public static NotificationNetworkDataSource newInstance(NotificationService service) {
    return new NotificationNetworkDataSource(service);
  }
}
