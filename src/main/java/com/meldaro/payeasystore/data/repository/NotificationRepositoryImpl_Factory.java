/*
 * Supplies NotificationRepositoryImpl objects backed by one NotificationDataSource. get() resolves
 * the provider and routes the source through newInstance to the constructor. No token repository
 * is involved, unlike several sibling factories.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.notification.NotificationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NotificationDataSource> notificationNetworkDataSourceProvider;

  public NotificationRepositoryImpl_Factory(
      Provider<NotificationDataSource> notificationNetworkDataSourceProvider) {
    this.notificationNetworkDataSourceProvider = notificationNetworkDataSourceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Each call asks the provider again and returns a new repository, because nothing is cached in
    // this class.
    return newInstance(notificationNetworkDataSourceProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NotificationDataSource> notificationNetworkDataSourceProvider) {
    return new NotificationRepositoryImpl_Factory(notificationNetworkDataSourceProvider);
  }

  public static NotificationRepositoryImpl newInstance(
      NotificationDataSource notificationNetworkDataSource) {
    return new NotificationRepositoryImpl(notificationNetworkDataSource);
  }
}
