/*
 * Builds MemberService for Dagger. get() reads a Retrofit from retrofitProvider on every call and
 * gives it to the static provideMemberService, which asks the ServiceModule singleton for the
 * service. create just stores the given provider in a new factory.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.MemberService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMemberServiceFactory implements Factory<MemberService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMemberServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberService get() {
    return provideMemberService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideMemberServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideMemberServiceFactory(retrofitProvider);
  }

  public static MemberService provideMemberService(Retrofit retrofit) {
    // A null from ServiceModule is turned into a NullPointerException at this point, so callers
    // never see null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMemberService(retrofit));
  }
}
