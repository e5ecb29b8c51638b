/*
 * Supplies MemberNetworkDataSource objects to Dagger by taking a MemberService from the stored
 * provider in get() and wrapping it through newInstance, with no caching between calls.
 */
package com.meldaro.payeasystore.data.datasource.member;

import com.meldaro.payeasystore.data.service.MemberService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberNetworkDataSource_Factory implements Factory<MemberNetworkDataSource> {
  private final Provider<MemberService> serviceProvider;

  public MemberNetworkDataSource_Factory(Provider<MemberService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MemberNetworkDataSource get() {
    // A new data source is built every time; only the service provider's scope can make the
    // underlying service shared.
    return newInstance(serviceProvider.get());
  }

  public static MemberNetworkDataSource_Factory create(Provider<MemberService> serviceProvider) {
    return new MemberNetworkDataSource_Factory(serviceProvider);
  }

  public static MemberNetworkDataSource newInstance(MemberService service) {
    return new MemberNetworkDataSource(service);
  }
}
