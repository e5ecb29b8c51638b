/*
 * Wires the whole app's object graph by hand-written-style nested components: a singleton
 * component owns long-lived network services, data sources and repositories, and child components
 * for retained activity state, activities, fragments, views, view models and services hang beneath
 * it. Each child is made by a builder that takes the parent component objects plus one required
 * Android object, and each child keeps references to all its ancestors so deeper providers can
 * reach singleton bindings directly. Objects are created lazily by integer-keyed SwitchingProvider
 * classes whose get() switches on an id, and DoubleCheck wrappers turn selected providers into
 * once-per-component instances. View models are found by fully qualified class name through
 * LazyClassKeyMap, with one fresh view model built per provider call. The only order the code
 * needs is that a component's initialize runs before any provider in it is asked for a value,
 * which the constructors guarantee.
 */
package com.meldaro.payeasystore;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenDataSource;
import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.app.AppDataSource;
import com.meldaro.payeasystore.data.datasource.app.AppNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.banner.BannerDataSource;
import com.meldaro.payeasystore.data.datasource.banner.BannerNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.di.DataSourceProvidesModule_ProvideFusedLocationProviderClientFactory;
import com.meldaro.payeasystore.data.datasource.di.DataSourceProvidesModule_ProvideStringSharedPreferencesDataSourceFactory;
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteDataSource;
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.location.LocationDataSource;
import com.meldaro.payeasystore.data.datasource.location.LocationGMSDataSource;
import com.meldaro.payeasystore.data.datasource.member.MemberDataSource;
import com.meldaro.payeasystore.data.datasource.member.MemberNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.menu.MenuDataSource;
import com.meldaro.payeasystore.data.datasource.menu.MenuNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.notification.NotificationDataSource;
import com.meldaro.payeasystore.data.datasource.notification.NotificationNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.other.OtherDataSource;
import com.meldaro.payeasystore.data.datasource.other.OtherNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.product.ProductDataSource;
import com.meldaro.payeasystore.data.datasource.product.ProductNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource;
import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartDataSource;
import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.store.StoreDataSource;
import com.meldaro.payeasystore.data.datasource.store.StoreNetworkDataSource;
import com.meldaro.payeasystore.data.datasource.travel.TravelDataSource;
import com.meldaro.payeasystore.data.datasource.travel.TravelNetworkDataSource;
import com.meldaro.payeasystore.data.repository.AccessTokenRepositoryImpl;
import com.meldaro.payeasystore.data.repository.AppRepositoryImpl;
import com.meldaro.payeasystore.data.repository.BannerRepositoryImpl;
import com.meldaro.payeasystore.data.repository.FavoriteRepositoryImpl;
import com.meldaro.payeasystore.data.repository.LocationRepositoryImpl;
import com.meldaro.payeasystore.data.repository.MemberRepositoryImpl;
import com.meldaro.payeasystore.data.repository.MenuRepositoryImpl;
import com.meldaro.payeasystore.data.repository.NotificationRepositoryImpl;
import com.meldaro.payeasystore.data.repository.OtherRepositoryImpl;
import com.meldaro.payeasystore.data.repository.ProductRepositoryImpl;
import com.meldaro.payeasystore.data.repository.ShoppingCartRepositoryImpl;
import com.meldaro.payeasystore.data.repository.StoreRepositoryImpl;
import com.meldaro.payeasystore.data.repository.TravelRepositoryImpl;
import com.meldaro.payeasystore.data.repository.di.RepositoryProvideModule_ProvideGsonFactory;
import com.meldaro.payeasystore.data.service.AccessTokenService;
import com.meldaro.payeasystore.data.service.AppService;
import com.meldaro.payeasystore.data.service.BannerService;
import com.meldaro.payeasystore.data.service.FavoriteService;
import com.meldaro.payeasystore.data.service.MemberService;
import com.meldaro.payeasystore.data.service.MenuService;
import com.meldaro.payeasystore.data.service.NotificationService;
import com.meldaro.payeasystore.data.service.OtherService;
import com.meldaro.payeasystore.data.service.ProductService;
import com.meldaro.payeasystore.data.service.ShoppingCartService;
import com.meldaro.payeasystore.data.service.StoreService;
import com.meldaro.payeasystore.data.service.TravelService;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideAccessTokenServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideAppServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideBannerServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideFavoriteServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideMemberServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideMenuServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideNotificationServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideOtherServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideProductServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideRetrofitFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideShoppingCartServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideStoreServiceFactory;
import com.meldaro.payeasystore.data.service.di.ServiceModule_ProvideTravelServiceFactory;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.AppRepository;
import com.meldaro.payeasystore.domain.repository.BannerRepository;
import com.meldaro.payeasystore.domain.repository.FavoriteRepository;
import com.meldaro.payeasystore.domain.repository.LocationRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;
import com.meldaro.payeasystore.domain.repository.MenuRepository;
import com.meldaro.payeasystore.domain.repository.NotificationRepository;
import com.meldaro.payeasystore.domain.repository.OtherRepository;
import com.meldaro.payeasystore.domain.repository.ProductRepository;
import com.meldaro.payeasystore.domain.repository.ShoppingCartRepository;
import com.meldaro.payeasystore.domain.repository.StoreRepository;
import com.meldaro.payeasystore.domain.repository.TravelRepository;
import com.meldaro.payeasystore.ui.GoogleMapActivity;
import com.meldaro.payeasystore.ui.MainActivity;
import com.meldaro.payeasystore.ui.appraise.AlbumsActivity;
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity;
import com.meldaro.payeasystore.ui.appraise.CommentaryDetailActivity;
import com.meldaro.payeasystore.ui.appraise.EditPhotoActivity;
import com.meldaro.payeasystore.ui.appraise.MyCommentary;
import com.meldaro.payeasystore.ui.appraise.PhotoPageActivity;
import com.meldaro.payeasystore.ui.base.di.StringResourcesProvider;
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountActivity;
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountViewModel;
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountViewModel_HiltModules;
import com.meldaro.payeasystore.ui.disablemember.DisableMemberActivity;
import com.meldaro.payeasystore.ui.disablemember.DisableMemberViewModel;
import com.meldaro.payeasystore.ui.disablemember.DisableMemberViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.FavoriteActivity;
import com.meldaro.payeasystore.ui.favorite.FavoriteFragment;
import com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel;
import com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.FavoriteViewModel;
import com.meldaro.payeasystore.ui.favorite.FavoriteViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.coupon.CouponFragment;
import com.meldaro.payeasystore.ui.favorite.coupon.CouponViewModel;
import com.meldaro.payeasystore.ui.favorite.coupon.CouponViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.product.ProductFragment;
import com.meldaro.payeasystore.ui.favorite.product.ProductViewModel;
import com.meldaro.payeasystore.ui.favorite.store.StoreFragment;
import com.meldaro.payeasystore.ui.favorite.store.StoreViewModel;
import com.meldaro.payeasystore.ui.favorite.store.StoreViewModel_HiltModules;
import com.meldaro.payeasystore.ui.home.HomeFragment;
import com.meldaro.payeasystore.ui.home.HomeViewModel;
import com.meldaro.payeasystore.ui.home.HomeViewModel_HiltModules;
import com.meldaro.payeasystore.ui.home.NewHomeFragment;
import com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel;
import com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.AuthenticatorActivity;
import com.meldaro.payeasystore.ui.login.LoadingActivity;
import com.meldaro.payeasystore.ui.login.LoginActivity;
import com.meldaro.payeasystore.ui.login.LoginViewModel;
import com.meldaro.payeasystore.ui.login.LoginViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.SettingActivity;
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity;
import com.meldaro.payeasystore.ui.login.captcha.CaptchaViewModel;
import com.meldaro.payeasystore.ui.login.captcha.CaptchaViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneActivity;
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneViewModel;
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.oldphone.OidPhoneActivity;
import com.meldaro.payeasystore.ui.login.oldphone.OldPhoneViewModel;
import com.meldaro.payeasystore.ui.login.oldphone.OldPhoneViewModel_HiltModules;
import com.meldaro.payeasystore.ui.main.NotificationCenterActivity;
import com.meldaro.payeasystore.ui.main.NotificationListActivity;
import com.meldaro.payeasystore.ui.main.SuggestActivity;
import com.meldaro.payeasystore.ui.membercenter.MemberCenterFragment;
import com.meldaro.payeasystore.ui.membercenter.MemberCenterViewModel;
import com.meldaro.payeasystore.ui.membercenter.MemberCenterViewModel_HiltModules;
import com.meldaro.payeasystore.ui.search.SearchActivity;
import com.meldaro.payeasystore.ui.search.SearchViewModel;
import com.meldaro.payeasystore.ui.search.SearchViewModel_HiltModules;
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity;
import com.meldaro.payeasystore.ui.setting.BiometricsSettingActivity;
import com.meldaro.payeasystore.ui.setting.BiometricsSettingViewModel;
import com.meldaro.payeasystore.ui.setting.BiometricsSettingViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentActivity;
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentViewModel;
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.VIPActivity;
import com.meldaro.payeasystore.ui.shop.VerificationTicketActivity;
import com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingActivity;
import com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingViewModel;
import com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity;
import com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.search.NewSearchActivity;
import com.meldaro.payeasystore.ui.shop.search.NewSearchViewModel;
import com.meldaro.payeasystore.ui.shop.search.NewSearchViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity;
import com.meldaro.payeasystore.ui.shop.storedetail.StoreDetailViewModel;
import com.meldaro.payeasystore.ui.shop.storedetail.StoreDetailViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shoppingcart.ShoppingCartFragment;
import com.meldaro.payeasystore.ui.slidingmenu.SlideMenuFragment;
import com.meldaro.payeasystore.ui.slidingmenu.SlideMenuViewModel;
import com.meldaro.payeasystore.ui.slidingmenu.SlideMenuViewModel_HiltModules;
import com.meldaro.payeasystore.ui.travelarea.TravelAreaFragment;
import com.meldaro.payeasystore.ui.userinfo.UserInfoActivity;
import com.meldaro.payeasystore.ui.userinfo.UserInfoViewModel;
import com.meldaro.payeasystore.ui.userinfo.UserInfoViewModel_HiltModules;
import com.meldaro.payeasystore.ui.webview.WebViewActivity;
import com.meldaro.payeasystore.ui.webview.WebViewFragment;
import com.meldaro.payeasystore.ui.welcome.WelcomeActivity;
import com.meldaro.payeasystore.ui.welcome.WelcomeViewModel;
import com.meldaro.payeasystore.ui.welcome.WelcomeViewModel_HiltModules;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Root holder for every component and builder; the class itself is never instantiated, and all use
 * begins with builder(), whose result produces the singleton component that every other component
 * descends from.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  // Private so the only way in is the static builder() method; no state lives on this outer class,
  // everything sits in the nested component objects.
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  // Returns a new, independent Builder each call, so two calls can produce two unrelated singleton
  // graphs, each with its own Retrofit, repositories and shared preferences source.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root graph cannot make for itself; the application context it
  // carries is the only outside input that the singleton providers use (ids 7, 36 and 39).
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null is rejected at once by checkNotNull, so a missing context surfaces here rather than
     * later inside a provider that reads applicationContextModule; calling this twice simply keeps
     * the last module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fails through checkBuilderRequirement if applicationContextModule was never set, so the
     * SingletonCImpl constructor always receives a non-null module; a successful call builds all
     * singleton providers but creates no service or repository yet, since they are made on first
     * get().
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Produces a view component scoped under a fragment, carrying the full chain singleton,
  // retained, activity and fragment so the view level can reach any binding above it; only the
  // View is supplied by the caller.
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The View must be non-null; a null is refused here so build() never sees a half-filled
      // builder because of a null argument.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // build() refuses to run until view(View) has been called; the parent component references
      // are fixed by the constructor and need no check.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same role as ViewWithFragmentCBuilder but for a view attached straight to an activity, so its
  // chain stops at ActivityCImpl and has no fragment link.
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Collects the two per-view-model inputs, SavedStateHandle and ViewModelLifecycle, and pairs
  // them with the singleton and retained components; a new builder is made for every factory
  // request in ActivityCImpl, so no builder state is shared between view models.
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle at the setter, which keeps the later build() check focused only on
      // whether the setter was called at all.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Both inputs are checked in this order, so if neither was set the failure names
      // SavedStateHandle first; only when both are present is a ViewModelCImpl made, which then
      // creates its 24 view model providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for the component of an Android Service; services hang directly off the singleton
  // component, with no retained or activity level in between.
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // build() fails unless service(Service) was called first with a non-null service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for a view inside a fragment; it holds references to every ancestor so any provider
  // added at this level could read singleton, retained, activity or fragment bindings without
  // extra plumbing.
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept alongside the ancestor fields so this level follows the same pattern as
     * the others, where a component passes itself to its own child builders and providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Component for a view attached directly to an activity; like ViewWithFragmentCImpl it only
  // stores its ancestor chain and defines no bindings of its own.
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-view-model component: one instance is built for each view model request, and it exposes a
  // map from view model class to a provider that constructs that view model from singleton
  // repositories.
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these fields holds a SwitchingProvider with a fixed id; none is wrapped in
     * DoubleCheck, so every get() on one of them builds a brand-new view model while the
     * repositories passed in stay the shared singleton instances.
     */
    private Provider<BindThirdPartyAccountViewModel> bindThirdPartyAccountViewModelProvider;

    private Provider<BiometricsSettingViewModel> biometricsSettingViewModelProvider;

    private Provider<CaptchaViewModel> captchaViewModelProvider;

    private Provider<CheckPhoneViewModel> checkPhoneViewModelProvider;

    private Provider<CouponViewModel> couponViewModelProvider;

    private Provider<DisableMemberViewModel> disableMemberViewModelProvider;

    private Provider<ErrorReportingViewModel> errorReportingViewModelProvider;

    private Provider<FavoriteListViewModel> favoriteListViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<HomeComposeViewModel> homeComposeViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MemberCenterViewModel> memberCenterViewModelProvider;

    private Provider<NewSearchViewModel> newSearchViewModelProvider;

    private Provider<NormalPreferentialContentViewModel> normalPreferentialContentViewModelProvider;

    private Provider<OldPhoneViewModel> oldPhoneViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    /**
     * A second ProductViewModel provider is needed because two classes share the simple name: the
     * imported ProductViewModel belongs to ui.favorite.product (id 16) while this one is
     * ui.shop.productlist (id 17), so the type is written out in full.
     */
    private Provider<com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel> productViewModelProvider2;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SlideMenuViewModel> slideMenuViewModelProvider;

    private Provider<StoreDetailViewModel> storeDetailViewModelProvider;

    private Provider<StoreViewModel> storeViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * Stores the two ancestors before initialize runs, because the providers made in initialize
     * capture singletonCImpl and activityRetainedCImpl at construction time and would otherwise
     * capture null.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds one SwitchingProvider per view model with ids 0 to 23; each id must match the case in
     * SwitchingProvider.get that constructs the field's type, otherwise the unchecked cast there
     * hands back an object of the wrong class. Creating the providers does no work, so the order
     * of these lines carries no meaning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.bindThirdPartyAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.biometricsSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.captchaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.checkPhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.couponViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.disableMemberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.errorReportingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.favoriteListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.memberCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.newSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.normalPreferentialContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.oldPhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.productViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      // Id 17 maps to the shop.productlist ProductViewModel case; swapping it with id 16 would
      // compile but make each ProductViewModel lookup return the other class.
      this.productViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.slideMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.storeDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.storeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
    }

    /**
     * Builds a string-keyed map of 24 entries from each fully qualified class name to its
     * provider, and LazyClassKeyMap.of presents it as a map keyed by Class; the expected size 24
     * equals the number of put calls, so a new view model should add both an entry and a matching
     * count. The raw Provider casts let the typed providers sit in a map of Provider<ViewModel>; a
     * duplicate key in the ImmutableMap builder would fail at build().
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(24).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_bindthirdpartyaccount_BindThirdPartyAccountViewModel, ((Provider) bindThirdPartyAccountViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_setting_BiometricsSettingViewModel, ((Provider) biometricsSettingViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_captcha_CaptchaViewModel, ((Provider) captchaViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_checkPhone_CheckPhoneViewModel, ((Provider) checkPhoneViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_coupon_CouponViewModel, ((Provider) couponViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_disablemember_DisableMemberViewModel, ((Provider) disableMemberViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_errorreport_ErrorReportingViewModel, ((Provider) errorReportingViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_FavoriteListViewModel, ((Provider) favoriteListViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_FavoriteViewModel, ((Provider) favoriteViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_home_components_HomeComposeViewModel, ((Provider) homeComposeViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_home_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_membercenter_MemberCenterViewModel, ((Provider) memberCenterViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_search_NewSearchViewModel, ((Provider) newSearchViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_NormalPreferentialContentViewModel, ((Provider) normalPreferentialContentViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_oldphone_OldPhoneViewModel, ((Provider) oldPhoneViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_product_ProductViewModel, ((Provider) productViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_productlist_ProductViewModel, ((Provider) productViewModelProvider2)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_search_SearchViewModel, ((Provider) searchViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_slidingmenu_SlideMenuViewModel, ((Provider) slideMenuViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_storedetail_StoreDetailViewModel, ((Provider) storeDetailViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_store_StoreViewModel, ((Provider) storeViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_userinfo_UserInfoViewModel, ((Provider) userInfoViewModelProvider)).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_welcome_WelcomeViewModel, ((Provider) welcomeViewModelProvider)).build());
    }

    /**
     * Always empty, so no view model in this graph is created through an assisted factory; every
     * one comes from the provider map above.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class stands in for all 24 view model providers and chooses what to build by id, which
     * avoids a separate provider class per view model; it holds the component chain so each case
     * can read singleton providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and never changed, so a given provider always builds the same view
       * model type.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call runs the switch and constructs a new object; repository arguments come from
       * singleton DoubleCheck providers, so two view models built here share one MemberRepository
       * or AccessTokenRepository instance rather than each getting its own.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountViewModel 
          // Asking for this view model pulls bindMemberRepositoryProvider first, which on the very
          // first call builds MemberRepositoryImpl and, through it, the access token repository
          // too, before the second argument simply returns that cached access token repository.
          return (T) new BindThirdPartyAccountViewModel(singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 1: // com.meldaro.payeasystore.ui.setting.BiometricsSettingViewModel 
          return (T) new BiometricsSettingViewModel(singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 2: // com.meldaro.payeasystore.ui.login.captcha.CaptchaViewModel 
          return (T) new CaptchaViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get(), singletonCImpl.bindMemberRepositoryProvider.get());

          case 3: // com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneViewModel 
          return (T) new CheckPhoneViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get(), singletonCImpl.bindMemberRepositoryProvider.get());

          case 4: // com.meldaro.payeasystore.ui.favorite.coupon.CouponViewModel 
          return (T) new CouponViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get(), singletonCImpl.bindFavoriteRepositoryProvider.get());

          case 5: // com.meldaro.payeasystore.ui.disablemember.DisableMemberViewModel 
          return (T) new DisableMemberViewModel(singletonCImpl.bindMemberRepositoryProvider.get());

          case 6: // com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingViewModel 
          // Takes no constructor arguments, so this case never touches the singleton graph and
          // cannot trigger network or preferences setup.
          return (T) new ErrorReportingViewModel();

          case 7: // com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel 
          return (T) new FavoriteListViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 8: // com.meldaro.payeasystore.ui.favorite.FavoriteViewModel 
          return (T) new FavoriteViewModel();

          case 9: // com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel 
          // Pulls eight repositories, so the first HomeComposeViewModel creation can build most of
          // the singleton graph at once: member, notification, other, banner, menu, product and
          // travel chains, each sharing the single Retrofit and access token repository.
          return (T) new HomeComposeViewModel(singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindNotificationRepositoryProvider.get(), singletonCImpl.bindOtherRepositoryProvider.get(), singletonCImpl.bindBannerRepositoryProvider.get(), singletonCImpl.bindMenuRepositoryProvider.get(), singletonCImpl.bindProductRepositoryProvider.get(), singletonCImpl.bindTravelRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 10: // com.meldaro.payeasystore.ui.home.HomeViewModel 
          return (T) new HomeViewModel(singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindMenuRepositoryProvider.get(), singletonCImpl.bindProductRepositoryProvider.get(), singletonCImpl.bindBannerRepositoryProvider.get(), singletonCImpl.bindNotificationRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 11: // com.meldaro.payeasystore.ui.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get(), singletonCImpl.bindMemberRepositoryProvider.get());

          case 12: // com.meldaro.payeasystore.ui.membercenter.MemberCenterViewModel 
          return (T) new MemberCenterViewModel(singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindShoppingCartRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 13: // com.meldaro.payeasystore.ui.shop.search.NewSearchViewModel 
          return (T) new NewSearchViewModel(singletonCImpl.bindMemberRepositoryProvider.get());

          case 14: // com.meldaro.payeasystore.ui.shop.NormalPreferentialContentViewModel 
          return (T) new NormalPreferentialContentViewModel();

          case 15: // com.meldaro.payeasystore.ui.login.oldphone.OldPhoneViewModel 
          return (T) new OldPhoneViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get(), singletonCImpl.bindMemberRepositoryProvider.get());

          case 16: // com.meldaro.payeasystore.ui.favorite.product.ProductViewModel 
          return (T) new ProductViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get(), singletonCImpl.bindFavoriteRepositoryProvider.get());

          case 17: // com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel 
          // Fully qualified because the simple name ProductViewModel is bound by the import to the
          // favorite.product class built in case 16.
          return (T) new com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel(singletonCImpl.bindProductRepositoryProvider.get(), singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 18: // com.meldaro.payeasystore.ui.search.SearchViewModel 
          // The only view model that takes StringResourcesProvider, a singleton built from the
          // application context in singleton id 36, alongside four repositories and the access
          // token repository.
          return (T) new SearchViewModel(singletonCImpl.bindProductRepositoryProvider.get(), singletonCImpl.bindStoreRepositoryProvider.get(), singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindMenuRepositoryProvider.get(), singletonCImpl.stringResourcesProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 19: // com.meldaro.payeasystore.ui.slidingmenu.SlideMenuViewModel 
          return (T) new SlideMenuViewModel(singletonCImpl.bindBannerRepositoryProvider.get(), singletonCImpl.bindMenuRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 20: // com.meldaro.payeasystore.ui.shop.storedetail.StoreDetailViewModel 
          return (T) new StoreDetailViewModel(singletonCImpl.bindStoreRepositoryProvider.get());

          case 21: // com.meldaro.payeasystore.ui.favorite.store.StoreViewModel 
          // The only view model here that reaches the location chain: LocationRepository, then
          // LocationGMSDataSource, then a FusedLocationProviderClient made from the application
          // context, all created once on first use.
          return (T) new StoreViewModel(singletonCImpl.bindAccessTokenRepositoryProvider.get(), singletonCImpl.bindFavoriteRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get());

          case 22: // com.meldaro.payeasystore.ui.userinfo.UserInfoViewModel 
          return (T) new UserInfoViewModel(singletonCImpl.bindMemberRepositoryProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 23: // com.meldaro.payeasystore.ui.welcome.WelcomeViewModel 
          // Needs only the App repository, whose first creation builds AppNetworkDataSource and
          // AppService over the shared Retrofit and also resolves the shared access token
          // repository.
          return (T) new WelcomeViewModel(singletonCImpl.bindAppRepositoryProvider.get());

          // Any id outside 0 to 23 reaches here and throws an AssertionError carrying the id, so a
          // provider created with a mismatched id fails on its first get() rather than returning a
          // wrong object.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Holds the fully qualified class names used as keys in getHiltViewModelMap; keeping them as
     * strings lets LazyClassKeyMap match a requested Class by its name, so each string must equal
     * the class's real name exactly, including package case such as login.checkPhone.
     */
    private static final class LazyClassKeyProvider {
      static String com_meldaro_payeasystore_ui_userinfo_UserInfoViewModel = "com.meldaro.payeasystore.ui.userinfo.UserInfoViewModel";

      static String com_meldaro_payeasystore_ui_membercenter_MemberCenterViewModel = "com.meldaro.payeasystore.ui.membercenter.MemberCenterViewModel";

      static String com_meldaro_payeasystore_ui_shop_search_NewSearchViewModel = "com.meldaro.payeasystore.ui.shop.search.NewSearchViewModel";

      static String com_meldaro_payeasystore_ui_login_checkPhone_CheckPhoneViewModel = "com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneViewModel";

      static String com_meldaro_payeasystore_ui_shop_NormalPreferentialContentViewModel = "com.meldaro.payeasystore.ui.shop.NormalPreferentialContentViewModel";

      static String com_meldaro_payeasystore_ui_home_HomeViewModel = "com.meldaro.payeasystore.ui.home.HomeViewModel";

      static String com_meldaro_payeasystore_ui_login_LoginViewModel = "com.meldaro.payeasystore.ui.login.LoginViewModel";

      static String com_meldaro_payeasystore_ui_setting_BiometricsSettingViewModel = "com.meldaro.payeasystore.ui.setting.BiometricsSettingViewModel";

      static String com_meldaro_payeasystore_ui_welcome_WelcomeViewModel = "com.meldaro.payeasystore.ui.welcome.WelcomeViewModel";

      static String com_meldaro_payeasystore_ui_shop_productlist_ProductViewModel = "com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel";

      static String com_meldaro_payeasystore_ui_favorite_FavoriteListViewModel = "com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel";

      static String com_meldaro_payeasystore_ui_disablemember_DisableMemberViewModel = "com.meldaro.payeasystore.ui.disablemember.DisableMemberViewModel";

      static String com_meldaro_payeasystore_ui_login_oldphone_OldPhoneViewModel = "com.meldaro.payeasystore.ui.login.oldphone.OldPhoneViewModel";

      static String com_meldaro_payeasystore_ui_favorite_FavoriteViewModel = "com.meldaro.payeasystore.ui.favorite.FavoriteViewModel";

      static String com_meldaro_payeasystore_ui_shop_errorreport_ErrorReportingViewModel = "com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingViewModel";

      static String com_meldaro_payeasystore_ui_shop_storedetail_StoreDetailViewModel = "com.meldaro.payeasystore.ui.shop.storedetail.StoreDetailViewModel";

      static String com_meldaro_payeasystore_ui_favorite_coupon_CouponViewModel = "com.meldaro.payeasystore.ui.favorite.coupon.CouponViewModel";

      static String com_meldaro_payeasystore_ui_favorite_store_StoreViewModel = "com.meldaro.payeasystore.ui.favorite.store.StoreViewModel";

      static String com_meldaro_payeasystore_ui_home_components_HomeComposeViewModel = "com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel";

      static String com_meldaro_payeasystore_ui_bindthirdpartyaccount_BindThirdPartyAccountViewModel = "com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountViewModel";

      static String com_meldaro_payeasystore_ui_slidingmenu_SlideMenuViewModel = "com.meldaro.payeasystore.ui.slidingmenu.SlideMenuViewModel";

      static String com_meldaro_payeasystore_ui_favorite_product_ProductViewModel = "com.meldaro.payeasystore.ui.favorite.product.ProductViewModel";

      static String com_meldaro_payeasystore_ui_search_SearchViewModel = "com.meldaro.payeasystore.ui.search.SearchViewModel";

      static String com_meldaro_payeasystore_ui_login_captcha_CaptchaViewModel = "com.meldaro.payeasystore.ui.login.captcha.CaptchaViewModel";

      UserInfoViewModel com_meldaro_payeasystore_ui_userinfo_UserInfoViewModelInstance;

      MemberCenterViewModel com_meldaro_payeasystore_ui_membercenter_MemberCenterViewModelInstance;

      NewSearchViewModel com_meldaro_payeasystore_ui_shop_search_NewSearchViewModelInstance;

      CheckPhoneViewModel com_meldaro_payeasystore_ui_login_checkPhone_CheckPhoneViewModelInstance;

      NormalPreferentialContentViewModel com_meldaro_payeasystore_ui_shop_NormalPreferentialContentViewModelInstance;

      HomeViewModel com_meldaro_payeasystore_ui_home_HomeViewModelInstance;

      LoginViewModel com_meldaro_payeasystore_ui_login_LoginViewModelInstance;

      BiometricsSettingViewModel com_meldaro_payeasystore_ui_setting_BiometricsSettingViewModelInstance;

      WelcomeViewModel com_meldaro_payeasystore_ui_welcome_WelcomeViewModelInstance;

      com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel com_meldaro_payeasystore_ui_shop_productlist_ProductViewModelInstance;

      FavoriteListViewModel com_meldaro_payeasystore_ui_favorite_FavoriteListViewModelInstance;

      DisableMemberViewModel com_meldaro_payeasystore_ui_disablemember_DisableMemberViewModelInstance;

      OldPhoneViewModel com_meldaro_payeasystore_ui_login_oldphone_OldPhoneViewModelInstance;

      FavoriteViewModel com_meldaro_payeasystore_ui_favorite_FavoriteViewModelInstance;

      ErrorReportingViewModel com_meldaro_payeasystore_ui_shop_errorreport_ErrorReportingViewModelInstance;

      StoreDetailViewModel com_meldaro_payeasystore_ui_shop_storedetail_StoreDetailViewModelInstance;

      CouponViewModel com_meldaro_payeasystore_ui_favorite_coupon_CouponViewModelInstance;

      StoreViewModel com_meldaro_payeasystore_ui_favorite_store_StoreViewModelInstance;

      HomeComposeViewModel com_meldaro_payeasystore_ui_home_components_HomeComposeViewModelInstance;

      BindThirdPartyAccountViewModel com_meldaro_payeasystore_ui_bindthirdpartyaccount_BindThirdPartyAccountViewModelInstance;

      SlideMenuViewModel com_meldaro_payeasystore_ui_slidingmenu_SlideMenuViewModelInstance;

      ProductViewModel com_meldaro_payeasystore_ui_favorite_product_ProductViewModelInstance;

      SearchViewModel com_meldaro_payeasystore_ui_search_SearchViewModelInstance;

      CaptchaViewModel com_meldaro_payeasystore_ui_login_captcha_CaptchaViewModelInstance;
    }
  }

  // Per-activity component: it hands out builders for view model, fragment and view components and
  // supplies the view model factory used by activities and, through delegation, their fragments.
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The inject methods of this class leave the passed activity untouched; the activity still
     * gets view models through getHiltInternalFactoryFactory, which is independent of these
     * methods.
     */
    @Override
    public void injectAlbumsActivity(AlbumsActivity albumsActivity) {
    }

    @Override
    public void injectAppraiseActivity(AppraiseActivity appraiseActivity) {
    }

    @Override
    public void injectAuthenticatorActivity(AuthenticatorActivity authenticatorActivity) {
    }

    @Override
    public void injectBindThirdPartyAccountActivity(
        BindThirdPartyAccountActivity bindThirdPartyAccountActivity) {
    }

    @Override
    public void injectBiometricsSettingActivity(BiometricsSettingActivity biometricsSettingActivity) {
    }

    @Override
    public void injectCaptchaActivity(CaptchaActivity captchaActivity) {
    }

    @Override
    public void injectCheckPhoneActivity(CheckPhoneActivity checkPhoneActivity) {
    }

    @Override
    public void injectCommentaryDetailActivity(
        CommentaryDetailActivity commentaryDetailActivity) {
    }

    @Override
    public void injectDisableMemberActivity(DisableMemberActivity disableMemberActivity) {
    }

    @Override
    public void injectEditPhotoActivity(EditPhotoActivity editPhotoActivity) {
    }

    @Override
    public void injectErrorReportingActivity(ErrorReportingActivity errorReportingActivity) {
    }

    @Override
    public void injectFavoriteActivity(FavoriteActivity favoriteActivity) {
    }

    @Override
    public void injectGoogleMapActivity(GoogleMapActivity googleMapActivity) {
    }

    @Override
    public void injectLoadingActivity(LoadingActivity loadingActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectMyCommentary(MyCommentary myCommentary) {
    }

    @Override
    public void injectNewSearchActivity(NewSearchActivity newSearchActivity) {
    }

    @Override
    public void injectNormalPreferentialContentActivity(
        NormalPreferentialContentActivity normalPreferentialContentActivity) {
    }

    @Override
    public void injectNotificationCenterActivity(
        NotificationCenterActivity notificationCenterActivity) {
    }

    @Override
    public void injectNotificationListActivity(NotificationListActivity notificationListActivity) {
    }

    @Override
    public void injectOidPhoneActivity(OidPhoneActivity oidPhoneActivity) {
    }

    @Override
    public void injectPhotoPageActivity(PhotoPageActivity photoPageActivity) {
    }

    @Override
    public void injectProductListActivity(ProductListActivity productListActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectSelectCompanyActivity(SelectCompanyActivity selectCompanyActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectShopDetailActivity(ShopDetailActivity shopDetailActivity) {
    }

    @Override
    public void injectSuggestActivity(SuggestActivity suggestActivity) {
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity userInfoActivity) {
    }

    @Override
    public void injectVIPActivity(VIPActivity vIPActivity) {
    }

    @Override
    public void injectVerificationTicketActivity(
        VerificationTicketActivity verificationTicketActivity) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
    }

    /**
     * Returns a fresh builder per call tied to this activity's singleton and retained components,
     * so every view model built from it reads the same singleton repositories regardless of which
     * activity asked.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes activityCImpl so fragment components can delegate view model factory requests back
      // to this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached to the activity get a builder that carries the activity chain but no
      // fragment, unlike viewWithFragmentComponentBuilder on FragmentCImpl.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a 24-entry map from each view model's class name to the Boolean returned by its
     * KeyModule.provide(), wrapped by LazyClassKeyMap so callers look up by Class. Note the name
     * clash: the unqualified ProductViewModel_HiltModules is the imported shop.productlist one, so
     * the favorite.product key has to spell out its package; mixing these two would attach each
     * key to the other class's module.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(24).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_bindthirdpartyaccount_BindThirdPartyAccountViewModel, BindThirdPartyAccountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_setting_BiometricsSettingViewModel, BiometricsSettingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_captcha_CaptchaViewModel, CaptchaViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_checkPhone_CheckPhoneViewModel, CheckPhoneViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_coupon_CouponViewModel, CouponViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_disablemember_DisableMemberViewModel, DisableMemberViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_errorreport_ErrorReportingViewModel, ErrorReportingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_FavoriteListViewModel, FavoriteListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_FavoriteViewModel, FavoriteViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_home_components_HomeComposeViewModel, HomeComposeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_membercenter_MemberCenterViewModel, MemberCenterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_search_NewSearchViewModel, NewSearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_NormalPreferentialContentViewModel, NormalPreferentialContentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_login_oldphone_OldPhoneViewModel, OldPhoneViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_product_ProductViewModel, com.meldaro.payeasystore.ui.favorite.product.ProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_productlist_ProductViewModel, ProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_search_SearchViewModel, SearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_slidingmenu_SlideMenuViewModel, SlideMenuViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_shop_storedetail_StoreDetailViewModel, StoreDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_favorite_store_StoreViewModel, StoreViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_userinfo_UserInfoViewModel, UserInfoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_meldaro_payeasystore_ui_welcome_WelcomeViewModel, WelcomeViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Combines the key set above with a new ViewModelCBuilder into the factory-of-factories that
     * creates view models; both arguments are rebuilt on every call, so no key map or builder
     * state survives between calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * A separate copy of the class-name keys for the activity level; its strings must match those
     * in ViewModelCImpl.LazyClassKeyProvider, since a name present in one map but spelled
     * differently in the other would leave the key set and provider map out of step.
     */
    private static final class LazyClassKeyProvider {
      static String com_meldaro_payeasystore_ui_userinfo_UserInfoViewModel = "com.meldaro.payeasystore.ui.userinfo.UserInfoViewModel";

      static String com_meldaro_payeasystore_ui_membercenter_MemberCenterViewModel = "com.meldaro.payeasystore.ui.membercenter.MemberCenterViewModel";

      static String com_meldaro_payeasystore_ui_shop_search_NewSearchViewModel = "com.meldaro.payeasystore.ui.shop.search.NewSearchViewModel";

      static String com_meldaro_payeasystore_ui_login_checkPhone_CheckPhoneViewModel = "com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneViewModel";

      static String com_meldaro_payeasystore_ui_shop_NormalPreferentialContentViewModel = "com.meldaro.payeasystore.ui.shop.NormalPreferentialContentViewModel";

      static String com_meldaro_payeasystore_ui_home_HomeViewModel = "com.meldaro.payeasystore.ui.home.HomeViewModel";

      static String com_meldaro_payeasystore_ui_login_LoginViewModel = "com.meldaro.payeasystore.ui.login.LoginViewModel";

      static String com_meldaro_payeasystore_ui_setting_BiometricsSettingViewModel = "com.meldaro.payeasystore.ui.setting.BiometricsSettingViewModel";

      static String com_meldaro_payeasystore_ui_welcome_WelcomeViewModel = "com.meldaro.payeasystore.ui.welcome.WelcomeViewModel";

      static String com_meldaro_payeasystore_ui_shop_productlist_ProductViewModel = "com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel";

      static String com_meldaro_payeasystore_ui_favorite_FavoriteListViewModel = "com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel";

      static String com_meldaro_payeasystore_ui_disablemember_DisableMemberViewModel = "com.meldaro.payeasystore.ui.disablemember.DisableMemberViewModel";

      static String com_meldaro_payeasystore_ui_login_oldphone_OldPhoneViewModel = "com.meldaro.payeasystore.ui.login.oldphone.OldPhoneViewModel";

      static String com_meldaro_payeasystore_ui_favorite_FavoriteViewModel = "com.meldaro.payeasystore.ui.favorite.FavoriteViewModel";

      static String com_meldaro_payeasystore_ui_shop_errorreport_ErrorReportingViewModel = "com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingViewModel";

      static String com_meldaro_payeasystore_ui_shop_storedetail_StoreDetailViewModel = "com.meldaro.payeasystore.ui.shop.storedetail.StoreDetailViewModel";

      static String com_meldaro_payeasystore_ui_favorite_coupon_CouponViewModel = "com.meldaro.payeasystore.ui.favorite.coupon.CouponViewModel";

      static String com_meldaro_payeasystore_ui_favorite_store_StoreViewModel = "com.meldaro.payeasystore.ui.favorite.store.StoreViewModel";

      static String com_meldaro_payeasystore_ui_home_components_HomeComposeViewModel = "com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel";

      static String com_meldaro_payeasystore_ui_bindthirdpartyaccount_BindThirdPartyAccountViewModel = "com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountViewModel";

      static String com_meldaro_payeasystore_ui_slidingmenu_SlideMenuViewModel = "com.meldaro.payeasystore.ui.slidingmenu.SlideMenuViewModel";

      static String com_meldaro_payeasystore_ui_favorite_product_ProductViewModel = "com.meldaro.payeasystore.ui.favorite.product.ProductViewModel";

      static String com_meldaro_payeasystore_ui_search_SearchViewModel = "com.meldaro.payeasystore.ui.search.SearchViewModel";

      static String com_meldaro_payeasystore_ui_login_captcha_CaptchaViewModel = "com.meldaro.payeasystore.ui.login.captcha.CaptchaViewModel";

      UserInfoViewModel com_meldaro_payeasystore_ui_userinfo_UserInfoViewModelInstance;

      MemberCenterViewModel com_meldaro_payeasystore_ui_membercenter_MemberCenterViewModelInstance;

      NewSearchViewModel com_meldaro_payeasystore_ui_shop_search_NewSearchViewModelInstance;

      CheckPhoneViewModel com_meldaro_payeasystore_ui_login_checkPhone_CheckPhoneViewModelInstance;

      NormalPreferentialContentViewModel com_meldaro_payeasystore_ui_shop_NormalPreferentialContentViewModelInstance;

      HomeViewModel com_meldaro_payeasystore_ui_home_HomeViewModelInstance;

      LoginViewModel com_meldaro_payeasystore_ui_login_LoginViewModelInstance;

      BiometricsSettingViewModel com_meldaro_payeasystore_ui_setting_BiometricsSettingViewModelInstance;

      WelcomeViewModel com_meldaro_payeasystore_ui_welcome_WelcomeViewModelInstance;

      com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel com_meldaro_payeasystore_ui_shop_productlist_ProductViewModelInstance;

      FavoriteListViewModel com_meldaro_payeasystore_ui_favorite_FavoriteListViewModelInstance;

      DisableMemberViewModel com_meldaro_payeasystore_ui_disablemember_DisableMemberViewModelInstance;

      OldPhoneViewModel com_meldaro_payeasystore_ui_login_oldphone_OldPhoneViewModelInstance;

      FavoriteViewModel com_meldaro_payeasystore_ui_favorite_FavoriteViewModelInstance;

      ErrorReportingViewModel com_meldaro_payeasystore_ui_shop_errorreport_ErrorReportingViewModelInstance;

      StoreDetailViewModel com_meldaro_payeasystore_ui_shop_storedetail_StoreDetailViewModelInstance;

      CouponViewModel com_meldaro_payeasystore_ui_favorite_coupon_CouponViewModelInstance;

      StoreViewModel com_meldaro_payeasystore_ui_favorite_store_StoreViewModelInstance;

      HomeComposeViewModel com_meldaro_payeasystore_ui_home_components_HomeComposeViewModelInstance;

      BindThirdPartyAccountViewModel com_meldaro_payeasystore_ui_bindthirdpartyaccount_BindThirdPartyAccountViewModelInstance;

      SlideMenuViewModel com_meldaro_payeasystore_ui_slidingmenu_SlideMenuViewModelInstance;

      ProductViewModel com_meldaro_payeasystore_ui_favorite_product_ProductViewModelInstance;

      SearchViewModel com_meldaro_payeasystore_ui_search_SearchViewModelInstance;

      CaptchaViewModel com_meldaro_payeasystore_ui_login_captcha_CaptchaViewModelInstance;
    }
  }

  // Per-fragment component; it stores the activity chain so fragment-level views can be built and
  // so view model requests can be forwarded to the parent activity component.
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Like the activity inject methods, the fragment inject methods set nothing on the fragment
     * they receive.
     */
    @Override
    public void injectStoreFragment(StoreFragment storeFragment) {
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
    }

    @Override
    public void injectTravelAreaFragment(TravelAreaFragment travelAreaFragment) {
    }

    @Override
    public void injectCouponFragment(CouponFragment couponFragment) {
    }

    @Override
    public void injectProductFragment(ProductFragment productFragment) {
    }

    @Override
    public void injectMemberCenterFragment(MemberCenterFragment memberCenterFragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
    }

    @Override
    public void injectShoppingCartFragment(ShoppingCartFragment shoppingCartFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectSlideMenuFragment(SlideMenuFragment slideMenuFragment) {
    }

    @Override
    public void injectNewHomeFragment(NewHomeFragment newHomeFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as fragmentCImpl so a view built from here carries the full chain down to
      // this fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the owning activity component, so a fragment's view models use the same key map
     * and the same retained and singleton components as its activity, and a fragment cannot
     * register a view model the activity does not know.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  // Component for an Android Service; it keeps only the singleton reference and defines no
  // bindings of its own.
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component holding every application-wide binding: one Retrofit, one service per API area
  // built from it, one network data source per service, one repository per data source, plus
  // shared preferences, Gson, string resources and location client. Everything is created lazily
  // on first get() and then cached by DoubleCheck.
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Providers named after concrete classes (for example memberNetworkDataSourceProvider) are raw
     * SwitchingProviders that build a new object per call; they are only used as the inner
     * provider of a DoubleCheck-wrapped bind provider, which is what the rest of the graph reads.
     */
    private Provider<MemberNetworkDataSource> memberNetworkDataSourceProvider;

    private Provider<MemberRepositoryImpl> memberRepositoryImplProvider;

    private Provider<AccessTokenNetworkDataSource> accessTokenNetworkDataSourceProvider;

    private Provider<AccessTokenRepositoryImpl> accessTokenRepositoryImplProvider;

    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

    private Provider<FavoriteNetworkDataSource> favoriteNetworkDataSourceProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<NotificationNetworkDataSource> notificationNetworkDataSourceProvider;

    private Provider<OtherRepositoryImpl> otherRepositoryImplProvider;

    private Provider<OtherNetworkDataSource> otherNetworkDataSourceProvider;

    private Provider<BannerRepositoryImpl> bannerRepositoryImplProvider;

    private Provider<BannerNetworkDataSource> bannerNetworkDataSourceProvider;

    private Provider<MenuRepositoryImpl> menuRepositoryImplProvider;

    private Provider<MenuNetworkDataSource> menuNetworkDataSourceProvider;

    private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

    private Provider<ProductNetworkDataSource> productNetworkDataSourceProvider;

    private Provider<TravelRepositoryImpl> travelRepositoryImplProvider;

    private Provider<TravelNetworkDataSource> travelNetworkDataSourceProvider;

    private Provider<ShoppingCartRepositoryImpl> shoppingCartRepositoryImplProvider;

    private Provider<ShoppingCartNetworkDataSource> shoppingCartNetworkDataSourceProvider;

    private Provider<StoreRepositoryImpl> storeRepositoryImplProvider;

    private Provider<StoreNetworkDataSource> storeNetworkDataSourceProvider;

    private Provider<StringResourcesProvider> stringResourcesProvider;

    private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    private Provider<LocationGMSDataSource> locationGMSDataSourceProvider;

    private Provider<AppRepositoryImpl> appRepositoryImplProvider;

    private Provider<AppNetworkDataSource> appNetworkDataSourceProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so all twelve service providers (member, access token,
     * favorite, notification, other, banner, menu, product, travel, shopping cart, store, app)
     * receive the same Retrofit instance.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<MemberService> provideMemberServiceProvider;

    private Provider<MemberDataSource> bindMemberDataSourceProvider;

    private Provider<AccessTokenService> provideAccessTokenServiceProvider;

    private Provider<AccessTokenDataSource> bindAccessTokenDataSourceProvider;

    private Provider<GenericSharedPreferencesDataSource<String>> provideStringSharedPreferencesDataSourceProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * The most widely shared binding: MemberRepositoryImpl and seven other repositories plus most
     * view models take this provider's single cached AccessTokenRepository.
     */
    private Provider<AccessTokenRepository> bindAccessTokenRepositoryProvider;

    private Provider<MemberRepository> bindMemberRepositoryProvider;

    private Provider<FavoriteService> provideFavoriteServiceProvider;

    private Provider<FavoriteDataSource> bindFavoriteDataSourceProvider;

    private Provider<FavoriteRepository> bindFavoriteRepositoryProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<NotificationDataSource> bindNotificationDataSourceProvider;

    private Provider<NotificationRepository> bindNotificationRepositoryProvider;

    private Provider<OtherService> provideOtherServiceProvider;

    private Provider<OtherDataSource> bindOtherDataSourceProvider;

    private Provider<OtherRepository> bindOtherRepositoryProvider;

    private Provider<BannerService> provideBannerServiceProvider;

    private Provider<BannerDataSource> bindBannerDataSourceProvider;

    private Provider<BannerRepository> bindBannerRepositoryProvider;

    private Provider<MenuService> provideMenuServiceProvider;

    private Provider<MenuDataSource> bindMenuDataSourceProvider;

    private Provider<MenuRepository> bindMenuRepositoryProvider;

    private Provider<ProductService> provideProductServiceProvider;

    private Provider<ProductDataSource> bindProductDataSourceProvider;

    private Provider<ProductRepository> bindProductRepositoryProvider;

    private Provider<TravelService> provideTravelServiceProvider;

    private Provider<TravelDataSource> bindTravelDataSourceProvider;

    private Provider<TravelRepository> bindTravelRepositoryProvider;

    private Provider<ShoppingCartService> provideShoppingCartServiceProvider;

    private Provider<ShoppingCartDataSource> bindShoppingCartDataSourceProvider;

    private Provider<ShoppingCartRepository> bindShoppingCartRepositoryProvider;

    private Provider<StoreService> provideStoreServiceProvider;

    private Provider<StoreDataSource> bindStoreDataSourceProvider;

    private Provider<StoreRepository> bindStoreRepositoryProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<LocationDataSource> bindLocationDataSourceProvider;

    private Provider<LocationRepository> bindLocationRepositoryProvider;

    private Provider<AppService> provideAppServiceProvider;

    private Provider<AppDataSource> bindAppDataSourceProvider;

    private Provider<AppRepository> bindAppRepositoryProvider;

    /**
     * Stores the module first because providers with ids 7, 36 and 39 read
     * applicationContextModule when they run; initialize only sets up providers and does not call
     * any of them.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Sets every provider field; no line here calls get(), and SwitchingProvider reads the other
     * fields only when its own get() runs, so the line order does not matter as long as every
     * field is set before the constructor returns. Adding a binding means adding a field here, a
     * case in SwitchingProvider.get with the same id, and a DoubleCheck wrapper if it must be
     * shared.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider memoizes the first result with double-checked locking, so even
      // concurrent first calls from several threads end with one Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideMemberServiceProvider = DoubleCheck.provider(new SwitchingProvider<MemberService>(singletonCImpl, 2));
      // Example of the recurring three-step pattern: the raw provider for id 1 builds
      // MemberNetworkDataSource, and the next line wraps it so MemberDataSource is built once; ids
      // 2 and 3 feed it the member service and the shared Retrofit.
      this.memberNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 1);
      this.bindMemberDataSourceProvider = DoubleCheck.provider((Provider) memberNetworkDataSourceProvider);
      this.provideAccessTokenServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenService>(singletonCImpl, 6));
      this.accessTokenNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 5);
      this.bindAccessTokenDataSourceProvider = DoubleCheck.provider((Provider) accessTokenNetworkDataSourceProvider);
      this.provideStringSharedPreferencesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GenericSharedPreferencesDataSource<String>>(singletonCImpl, 7));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 8));
      // The access token repository (id 4) depends on ids 5, 7 and 8, so its cached instance
      // combines the network data source, the string shared preferences source and the single
      // Gson.
      this.accessTokenRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 4);
      this.bindAccessTokenRepositoryProvider = DoubleCheck.provider((Provider) accessTokenRepositoryImplProvider);
      // Id 0 is MemberRepositoryImpl, which needs both bindMemberDataSourceProvider and
      // bindAccessTokenRepositoryProvider; the first member request thus builds ids 0 through 8 in
      // one go.
      this.memberRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.bindMemberRepositoryProvider = DoubleCheck.provider((Provider) memberRepositoryImplProvider);
      this.provideFavoriteServiceProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteService>(singletonCImpl, 11));
      this.favoriteNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 10);
      this.bindFavoriteDataSourceProvider = DoubleCheck.provider((Provider) favoriteNetworkDataSourceProvider);
      this.favoriteRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 9);
      this.bindFavoriteRepositoryProvider = DoubleCheck.provider((Provider) favoriteRepositoryImplProvider);
      this.provideNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationService>(singletonCImpl, 14));
      this.notificationNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.bindNotificationDataSourceProvider = DoubleCheck.provider((Provider) notificationNetworkDataSourceProvider);
      this.notificationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 12);
      this.bindNotificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      this.provideOtherServiceProvider = DoubleCheck.provider(new SwitchingProvider<OtherService>(singletonCImpl, 17));
      this.otherNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.bindOtherDataSourceProvider = DoubleCheck.provider((Provider) otherNetworkDataSourceProvider);
      this.otherRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 15);
      this.bindOtherRepositoryProvider = DoubleCheck.provider((Provider) otherRepositoryImplProvider);
      this.provideBannerServiceProvider = DoubleCheck.provider(new SwitchingProvider<BannerService>(singletonCImpl, 20));
      this.bannerNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 19);
      this.bindBannerDataSourceProvider = DoubleCheck.provider((Provider) bannerNetworkDataSourceProvider);
      this.bannerRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.bindBannerRepositoryProvider = DoubleCheck.provider((Provider) bannerRepositoryImplProvider);
      this.provideMenuServiceProvider = DoubleCheck.provider(new SwitchingProvider<MenuService>(singletonCImpl, 23));
      this.menuNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 22);
      this.bindMenuDataSourceProvider = DoubleCheck.provider((Provider) menuNetworkDataSourceProvider);
      this.menuRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindMenuRepositoryProvider = DoubleCheck.provider((Provider) menuRepositoryImplProvider);
      this.provideProductServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProductService>(singletonCImpl, 26));
      this.productNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 25);
      this.bindProductDataSourceProvider = DoubleCheck.provider((Provider) productNetworkDataSourceProvider);
      this.productRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.bindProductRepositoryProvider = DoubleCheck.provider((Provider) productRepositoryImplProvider);
      this.provideTravelServiceProvider = DoubleCheck.provider(new SwitchingProvider<TravelService>(singletonCImpl, 29));
      this.travelNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 28);
      this.bindTravelDataSourceProvider = DoubleCheck.provider((Provider) travelNetworkDataSourceProvider);
      this.travelRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 27);
      this.bindTravelRepositoryProvider = DoubleCheck.provider((Provider) travelRepositoryImplProvider);
      this.provideShoppingCartServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShoppingCartService>(singletonCImpl, 32));
      this.shoppingCartNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 31);
      this.bindShoppingCartDataSourceProvider = DoubleCheck.provider((Provider) shoppingCartNetworkDataSourceProvider);
      this.shoppingCartRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 30);
      this.bindShoppingCartRepositoryProvider = DoubleCheck.provider((Provider) shoppingCartRepositoryImplProvider);
      this.provideStoreServiceProvider = DoubleCheck.provider(new SwitchingProvider<StoreService>(singletonCImpl, 35));
      this.storeNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 34);
      this.bindStoreDataSourceProvider = DoubleCheck.provider((Provider) storeNetworkDataSourceProvider);
      this.storeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 33);
      this.bindStoreRepositoryProvider = DoubleCheck.provider((Provider) storeRepositoryImplProvider);
      // StringResourcesProvider has no interface binding, so the DoubleCheck wrapper is applied
      // straight to its SwitchingProvider to keep one instance for the app.
      this.stringResourcesProvider = DoubleCheck.provider(new SwitchingProvider<StringResourcesProvider>(singletonCImpl, 36));
      // The location chain follows the same pattern with ids 39, 38 and 37; the client is built
      // from the application context, not from any activity.
      this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderClient>(singletonCImpl, 39));
      this.locationGMSDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 38);
      this.bindLocationDataSourceProvider = DoubleCheck.provider((Provider) locationGMSDataSourceProvider);
      this.locationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 37);
      this.bindLocationRepositoryProvider = DoubleCheck.provider((Provider) locationRepositoryImplProvider);
      this.provideAppServiceProvider = DoubleCheck.provider(new SwitchingProvider<AppService>(singletonCImpl, 42));
      this.appNetworkDataSourceProvider = new SwitchingProvider<>(singletonCImpl, 41);
      this.bindAppDataSourceProvider = DoubleCheck.provider((Provider) appNetworkDataSourceProvider);
      this.appRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 40);
      this.bindAppRepositoryProvider = DoubleCheck.provider((Provider) appRepositoryImplProvider);
    }

    /**
     * Forwards to injectBaseApplication2; the wrapper exists to satisfy the component interface
     * while the helper returns the instance.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
      injectBaseApplication2(baseApplication);
    }

    /**
     * Always an empty set, so no entry here changes how fragments obtain their context.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, so each retained component gets its own
      // ActivityRetainedLifecycle while sharing this singleton graph.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components are built straight from the root, with no retained or activity level
      // between them.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's member repository from the cached singleton provider; because this is
     * the first consumer on app start, calling it constructs the member and access token chains,
     * Retrofit included, right here.
     */
    private BaseApplication injectBaseApplication2(BaseApplication instance) {
      BaseApplication_MembersInjector.injectMemberRepository(instance, bindMemberRepositoryProvider.get());
      return instance;
    }

    /**
     * Builds every singleton-level object by id (0 to 42); ids run in groups where a repository is
     * followed by its data source and then its service, for example 9 FavoriteRepository, 10
     * FavoriteDataSource, 11 FavoriteService.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.meldaro.payeasystore.domain.repository.MemberRepository 
          // Takes the member data source and the access token repository; both are DoubleCheck
          // fields, so rebuilding a MemberRepositoryImpl would still reuse the same data source
          // and token repository.
          return (T) new MemberRepositoryImpl(singletonCImpl.bindMemberDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 1: // com.meldaro.payeasystore.data.datasource.member.MemberDataSource 
          return (T) new MemberNetworkDataSource(singletonCImpl.provideMemberServiceProvider.get());

          case 2: // com.meldaro.payeasystore.data.service.MemberService 
          return (T) ServiceModule_ProvideMemberServiceFactory.provideMemberService(singletonCImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // The only case with no dependencies at all; every API service in cases 2 to 42 passes
          // through this single Retrofit via provideRetrofitProvider.
          return (T) ServiceModule_ProvideRetrofitFactory.provideRetrofit();

          case 4: // com.meldaro.payeasystore.domain.repository.AccessTokenRepository 
          // Combines three cached inputs: the access token network source (id 5), the string
          // preferences source built on the app context (id 7) and the shared Gson (id 8).
          return (T) new AccessTokenRepositoryImpl(singletonCImpl.bindAccessTokenDataSourceProvider.get(), singletonCImpl.provideStringSharedPreferencesDataSourceProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 5: // com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenDataSource 
          return (T) new AccessTokenNetworkDataSource(singletonCImpl.provideAccessTokenServiceProvider.get());

          case 6: // com.meldaro.payeasystore.data.service.AccessTokenService 
          return (T) ServiceModule_ProvideAccessTokenServiceFactory.provideAccessTokenService(singletonCImpl.provideRetrofitProvider.get());

          case 7: // com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource<java.lang.String> 
          // Obtains the application context from the module given to the Builder and passes it on;
          // this is why build() insists on that module being set.
          return (T) DataSourceProvidesModule_ProvideStringSharedPreferencesDataSourceFactory.provideStringSharedPreferencesDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.google.gson.Gson 
          // Gson has no dependencies; being wrapped in DoubleCheck, one Gson is used by the access
          // token repository.
          return (T) RepositoryProvideModule_ProvideGsonFactory.provideGson();

          case 9: // com.meldaro.payeasystore.domain.repository.FavoriteRepository 
          // Unlike most repositories, FavoriteRepositoryImpl takes only its data source and no
          // access token repository; NotificationRepositoryImpl (12), ShoppingCartRepositoryImpl
          // (30) and LocationRepositoryImpl (37) likewise take a single argument.
          return (T) new FavoriteRepositoryImpl(singletonCImpl.bindFavoriteDataSourceProvider.get());

          case 10: // com.meldaro.payeasystore.data.datasource.favorite.FavoriteDataSource 
          return (T) new FavoriteNetworkDataSource(singletonCImpl.provideFavoriteServiceProvider.get());

          case 11: // com.meldaro.payeasystore.data.service.FavoriteService 
          return (T) ServiceModule_ProvideFavoriteServiceFactory.provideFavoriteService(singletonCImpl.provideRetrofitProvider.get());

          case 12: // com.meldaro.payeasystore.domain.repository.NotificationRepository 
          return (T) new NotificationRepositoryImpl(singletonCImpl.bindNotificationDataSourceProvider.get());

          case 13: // com.meldaro.payeasystore.data.datasource.notification.NotificationDataSource 
          return (T) new NotificationNetworkDataSource(singletonCImpl.provideNotificationServiceProvider.get());

          case 14: // com.meldaro.payeasystore.data.service.NotificationService 
          return (T) ServiceModule_ProvideNotificationServiceFactory.provideNotificationService(singletonCImpl.provideRetrofitProvider.get());

          case 15: // com.meldaro.payeasystore.domain.repository.OtherRepository 
          return (T) new OtherRepositoryImpl(singletonCImpl.bindOtherDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 16: // com.meldaro.payeasystore.data.datasource.other.OtherDataSource 
          return (T) new OtherNetworkDataSource(singletonCImpl.provideOtherServiceProvider.get());

          case 17: // com.meldaro.payeasystore.data.service.OtherService 
          return (T) ServiceModule_ProvideOtherServiceFactory.provideOtherService(singletonCImpl.provideRetrofitProvider.get());

          case 18: // com.meldaro.payeasystore.domain.repository.BannerRepository 
          return (T) new BannerRepositoryImpl(singletonCImpl.bindBannerDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 19: // com.meldaro.payeasystore.data.datasource.banner.BannerDataSource 
          return (T) new BannerNetworkDataSource(singletonCImpl.provideBannerServiceProvider.get());

          case 20: // com.meldaro.payeasystore.data.service.BannerService 
          return (T) ServiceModule_ProvideBannerServiceFactory.provideBannerService(singletonCImpl.provideRetrofitProvider.get());

          case 21: // com.meldaro.payeasystore.domain.repository.MenuRepository 
          return (T) new MenuRepositoryImpl(singletonCImpl.bindMenuDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 22: // com.meldaro.payeasystore.data.datasource.menu.MenuDataSource 
          return (T) new MenuNetworkDataSource(singletonCImpl.provideMenuServiceProvider.get());

          case 23: // com.meldaro.payeasystore.data.service.MenuService 
          return (T) ServiceModule_ProvideMenuServiceFactory.provideMenuService(singletonCImpl.provideRetrofitProvider.get());

          case 24: // com.meldaro.payeasystore.domain.repository.ProductRepository 
          return (T) new ProductRepositoryImpl(singletonCImpl.bindProductDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 25: // com.meldaro.payeasystore.data.datasource.product.ProductDataSource 
          return (T) new ProductNetworkDataSource(singletonCImpl.provideProductServiceProvider.get());

          case 26: // com.meldaro.payeasystore.data.service.ProductService 
          return (T) ServiceModule_ProvideProductServiceFactory.provideProductService(singletonCImpl.provideRetrofitProvider.get());

          case 27: // com.meldaro.payeasystore.domain.repository.TravelRepository 
          return (T) new TravelRepositoryImpl(singletonCImpl.bindTravelDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 28: // com.meldaro.payeasystore.data.datasource.travel.TravelDataSource 
          return (T) new TravelNetworkDataSource(singletonCImpl.provideTravelServiceProvider.get());

          case 29: // com.meldaro.payeasystore.data.service.TravelService 
          return (T) ServiceModule_ProvideTravelServiceFactory.provideTravelService(singletonCImpl.provideRetrofitProvider.get());

          case 30: // com.meldaro.payeasystore.domain.repository.ShoppingCartRepository 
          // Built only when MemberCenterViewModel is first created in this graph, since that is
          // the only consumer of bindShoppingCartRepositoryProvider shown.
          return (T) new ShoppingCartRepositoryImpl(singletonCImpl.bindShoppingCartDataSourceProvider.get());

          case 31: // com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartDataSource 
          return (T) new ShoppingCartNetworkDataSource(singletonCImpl.provideShoppingCartServiceProvider.get());

          case 32: // com.meldaro.payeasystore.data.service.ShoppingCartService 
          return (T) ServiceModule_ProvideShoppingCartServiceFactory.provideShoppingCartService(singletonCImpl.provideRetrofitProvider.get());

          case 33: // com.meldaro.payeasystore.domain.repository.StoreRepository 
          return (T) new StoreRepositoryImpl(singletonCImpl.bindStoreDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 34: // com.meldaro.payeasystore.data.datasource.store.StoreDataSource 
          return (T) new StoreNetworkDataSource(singletonCImpl.provideStoreServiceProvider.get());

          case 35: // com.meldaro.payeasystore.data.service.StoreService 
          return (T) ServiceModule_ProvideStoreServiceFactory.provideStoreService(singletonCImpl.provideRetrofitProvider.get());

          case 36: // com.meldaro.payeasystore.ui.base.di.StringResourcesProvider 
          // Wraps the application context, so strings resolved through it follow the application's
          // configuration rather than an activity's.
          return (T) new StringResourcesProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // com.meldaro.payeasystore.domain.repository.LocationRepository 
          return (T) new LocationRepositoryImpl(singletonCImpl.bindLocationDataSourceProvider.get());

          case 38: // com.meldaro.payeasystore.data.datasource.location.LocationDataSource 
          return (T) new LocationGMSDataSource(singletonCImpl.provideFusedLocationProviderClientProvider.get());

          case 39: // com.google.android.gms.location.FusedLocationProviderClient 
          // The location client is created from the application context, so its lifetime matches
          // the singleton component and is not tied to any screen.
          return (T) DataSourceProvidesModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 40: // com.meldaro.payeasystore.domain.repository.AppRepository 
          // The last repository group (ids 40 to 42); like most repositories it also takes the
          // shared access token repository.
          return (T) new AppRepositoryImpl(singletonCImpl.bindAppDataSourceProvider.get(), singletonCImpl.bindAccessTokenRepositoryProvider.get());

          case 41: // com.meldaro.payeasystore.data.datasource.app.AppDataSource 
          return (T) new AppNetworkDataSource(singletonCImpl.provideAppServiceProvider.get());

          case 42: // com.meldaro.payeasystore.data.service.AppService 
          return (T) ServiceModule_ProvideAppServiceFactory.provideAppService(singletonCImpl.provideRetrofitProvider.get());

          // An id outside 0 to 42 throws AssertionError with that id on the first get(), which
          // catches a provider created with a missing case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Requires a SavedStateHandleHolder before building the retained component; the singleton
  // reference comes from retainedComponentBuilder.
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is refused at the setter; build() then only has to confirm the setter was called.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // build() fails until savedStateHandleHolder(...) has been given a value, so a retained
      // component is never built without that input.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Retained-activity component sitting between the singleton and the activity components; its
  // only own binding is the ActivityRetainedLifecycle, and it is the parent passed to activity and
  // view model builders.
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck so every getActivityRetainedLifecycle call on one retained
      // component returns the same lifecycle object, while different retained components each get
      // their own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a new ActivityCBuilder bound to this retained component, so several
      // activity components can share one retained parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through id 0; later calls return that cached value.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Retained-level provider with a single id; it keeps the same layout as the other
     * SwitchingProviders so further retained bindings can be added as new cases.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the lifecycle from the library's factory with no arguments; caching comes from
          // the DoubleCheck wrapper around this provider, not from the factory.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for an activity component, holding the singleton and retained parents; only the
  // Activity itself is supplied by the caller.
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Fails if activity(...) was never called; on success the new ActivityCImpl receives both
      // parent components, which it later hands to view model, fragment and view builders.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for a fragment component, made by ActivityCImpl.fragmentComponentBuilder so it always
  // carries the owning activity component.
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Fails if fragment(...) was never called; the new FragmentCImpl keeps activityCImpl so its
      // view model factory requests resolve through that activity.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }
}
