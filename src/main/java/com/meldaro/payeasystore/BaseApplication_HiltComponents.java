/*
 * Declares the Hilt component tree for the app: each nested abstract class is a Dagger component
 * with its own lifetime, and each nested module ties a child component to the parent that installs
 * it. SingletonC is the root and installs the data-source, repository and service modules, so
 * their bindings reach every descendant. The tree runs from SingletonC to ServiceC and
 * ActivityRetainedC, from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to
 * FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Activities and fragments are
 * injected through the injector interfaces their component implements, and each ViewModel is
 * listed twice: its KeyModule in ActivityRetainedC and its BindsModule in ViewModelC.
 */
package com.meldaro.payeasystore;

import com.meldaro.payeasystore.data.datasource.di.DataSourceModule;
import com.meldaro.payeasystore.data.datasource.di.DataSourceProvidesModule;
import com.meldaro.payeasystore.data.repository.di.RepositoryModule;
import com.meldaro.payeasystore.data.repository.di.RepositoryProvideModule;
import com.meldaro.payeasystore.data.service.di.ServiceModule;
import com.meldaro.payeasystore.ui.GoogleMapActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.MainActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.appraise.AlbumsActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.appraise.AppraiseActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.appraise.CommentaryDetailActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.appraise.EditPhotoActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.appraise.MyCommentary_GeneratedInjector;
import com.meldaro.payeasystore.ui.appraise.PhotoPageActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.bindthirdpartyaccount.BindThirdPartyAccountViewModel_HiltModules;
import com.meldaro.payeasystore.ui.disablemember.DisableMemberActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.disablemember.DisableMemberViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.FavoriteActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.favorite.FavoriteFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.FavoriteViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.coupon.CouponFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.favorite.coupon.CouponViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.product.ProductFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.favorite.product.ProductViewModel_HiltModules;
import com.meldaro.payeasystore.ui.favorite.store.StoreFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.favorite.store.StoreViewModel_HiltModules;
import com.meldaro.payeasystore.ui.home.HomeFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.home.HomeViewModel_HiltModules;
import com.meldaro.payeasystore.ui.home.NewHomeFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.AuthenticatorActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.login.LoadingActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.login.LoginActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.login.LoginViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.SettingActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.login.captcha.CaptchaActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.login.captcha.CaptchaViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.login.checkPhone.CheckPhoneViewModel_HiltModules;
import com.meldaro.payeasystore.ui.login.oldphone.OidPhoneActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.login.oldphone.OldPhoneViewModel_HiltModules;
import com.meldaro.payeasystore.ui.main.NotificationCenterActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.main.NotificationListActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.main.SuggestActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.membercenter.MemberCenterFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.membercenter.MemberCenterViewModel_HiltModules;
import com.meldaro.payeasystore.ui.search.SearchActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.search.SearchViewModel_HiltModules;
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.setting.BiometricsSettingActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.setting.BiometricsSettingViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.shop.NormalPreferentialContentViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.VIPActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.shop.VerificationTicketActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.shop.errorreport.ErrorReportingViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.shop.search.NewSearchActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.shop.search.NewSearchViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.shop.storedetail.StoreDetailViewModel_HiltModules;
import com.meldaro.payeasystore.ui.shoppingcart.ShoppingCartFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.slidingmenu.SlideMenuFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.slidingmenu.SlideMenuViewModel_HiltModules;
import com.meldaro.payeasystore.ui.travelarea.TravelAreaFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.userinfo.UserInfoActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.userinfo.UserInfoViewModel_HiltModules;
import com.meldaro.payeasystore.ui.webview.WebViewActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.webview.WebViewFragment_GeneratedInjector;
import com.meldaro.payeasystore.ui.welcome.WelcomeActivity_GeneratedInjector;
import com.meldaro.payeasystore.ui.welcome.WelcomeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/** A container of static Components to share across multiple component instances. */
public final class BaseApplication_HiltComponents {
  /**
   * Private so the class serves only as a namespace for its static nested types and is never
   * instantiated.
   */
  private BaseApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ActivityRetainedC sits directly under the application component.
   * It carries the saved-state and retained-lifecycle modules plus every ViewModel KeyModule, and
   * both ActivityC and ViewModelC are declared beneath it, so those two share one retained parent
   * and its bindings.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC implements the HiltWrapper ActivityRetainedComponentBuilderEntryPoint, which
     * returns the generic ActivityRetainedComponentBuilder; this binding supplies
     * ActivityRetainedC.Builder for it, so the retained component is always built from the
     * application component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC is a child of a retained component and sees
   * its bindings as well as the singleton ones. ActivityC then implements one injector interface
   * per activity, from MainActivity to WelcomeActivity, and each of those activities is injected
   * through this component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
     * which hands out the generic ActivityComponentBuilder; this binding resolves it to
     * ActivityC.Builder, and without it an activity could not obtain its component from the
     * retained parent.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, so ViewModelC is a sibling of ActivityC: a
   * ViewModel sees retained and singleton bindings but never activity-, fragment- or view-level
   * ones. The KeyModule list in ActivityRetainedC and the BindsModule list in ViewModelC hold the
   * same 24 ViewModels, one entry each. The two ProductViewModel entries are distinct classes, one
   * in ui.favorite.product and one in ui.shop.productlist; the second is written with its full
   * package name because its simple name clashes with the imported one.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Resolves the generic ViewModelComponentBuilder to ViewModelC.Builder. ActivityC, as a child
     * of ActivityRetainedC, inherits this binding and implements the HiltViewModelFactory
     * activity-creator entry point and the DefaultViewModelFactories entry point; each ViewModelC
     * built from it exposes its ViewModel providers through
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint, which is how the BindsModule entries
     * become reachable.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so a ViewC is a child of an activity component and sees activity,
   * retained and singleton bindings. ViewC adds no modules of its own, so everything it can supply
   * comes from those ancestors.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ActivityC implements ViewComponentManager.ViewComponentBuilderEntryPoint, which hands out
     * the generic ViewComponentBuilder; this binding makes it produce ViewC.Builder, giving views
     * under an activity their own component whose parent is that ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, so every FragmentC is a child of an activity component. Fragments
   * listed on FragmentC, such as HomeFragment, ShoppingCartFragment and WebViewFragment, can
   * therefore receive activity bindings as well as retained and singleton ones, but none from
   * ViewModelC, which is a separate branch.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * ActivityC implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, which
     * returns the generic FragmentComponentBuilder; this binding resolves it to FragmentC.Builder,
     * so a fragment builds its component from the component of its hosting activity.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only by FragmentC, which makes ViewWithFragmentC the deepest level of the tree: a
   * view built under a fragment sees fragment, activity, retained and singleton bindings, while
   * ViewC, declared under ActivityC, sees no fragment bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC implements ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, which
     * hands out the generic builder; this binding supplies ViewWithFragmentC.Builder, so such a
     * view gets a component whose parent is its fragment's FragmentC rather than the activity's
     * ActivityC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @SuppressWarnings("unchecked")
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DataSourceModule.class,
          DataSourceProvidesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class,
          RepositoryProvideModule.class,
          ServiceModule.class
      }
  )
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      SingletonComponent,
      GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @SuppressWarnings("unchecked")
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * A builder of {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of an activity retained instance.
   */
  @SuppressWarnings("unchecked")
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BindThirdPartyAccountViewModel_HiltModules.KeyModule.class,
          BiometricsSettingViewModel_HiltModules.KeyModule.class,
          CaptchaViewModel_HiltModules.KeyModule.class,
          CheckPhoneViewModel_HiltModules.KeyModule.class,
          CouponViewModel_HiltModules.KeyModule.class,
          DisableMemberViewModel_HiltModules.KeyModule.class,
          ErrorReportingViewModel_HiltModules.KeyModule.class,
          FavoriteListViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeComposeViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MemberCenterViewModel_HiltModules.KeyModule.class,
          NewSearchViewModel_HiltModules.KeyModule.class,
          NormalPreferentialContentViewModel_HiltModules.KeyModule.class,
          OldPhoneViewModel_HiltModules.KeyModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SlideMenuViewModel_HiltModules.KeyModule.class,
          StoreDetailViewModel_HiltModules.KeyModule.class,
          StoreViewModel_HiltModules.KeyModule.class,
          UserInfoViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * A builder of {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view model.
   */
  @SuppressWarnings("unchecked")
  @Subcomponent(
      modules = {
          BindThirdPartyAccountViewModel_HiltModules.BindsModule.class,
          BiometricsSettingViewModel_HiltModules.BindsModule.class,
          CaptchaViewModel_HiltModules.BindsModule.class,
          CheckPhoneViewModel_HiltModules.BindsModule.class,
          CouponViewModel_HiltModules.BindsModule.class,
          DisableMemberViewModel_HiltModules.BindsModule.class,
          ErrorReportingViewModel_HiltModules.BindsModule.class,
          FavoriteListViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeComposeViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MemberCenterViewModel_HiltModules.BindsModule.class,
          NewSearchViewModel_HiltModules.BindsModule.class,
          NormalPreferentialContentViewModel_HiltModules.BindsModule.class,
          OldPhoneViewModel_HiltModules.BindsModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          com.meldaro.payeasystore.ui.shop.productlist.ProductViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SlideMenuViewModel_HiltModules.BindsModule.class,
          StoreDetailViewModel_HiltModules.BindsModule.class,
          StoreViewModel_HiltModules.BindsModule.class,
          UserInfoViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of an activity.
   */
  @SuppressWarnings("unchecked")
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      GeneratedComponent,
      GoogleMapActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      AlbumsActivity_GeneratedInjector,
      AppraiseActivity_GeneratedInjector,
      CommentaryDetailActivity_GeneratedInjector,
      EditPhotoActivity_GeneratedInjector,
      MyCommentary_GeneratedInjector,
      PhotoPageActivity_GeneratedInjector,
      BindThirdPartyAccountActivity_GeneratedInjector,
      DisableMemberActivity_GeneratedInjector,
      FavoriteActivity_GeneratedInjector,
      AuthenticatorActivity_GeneratedInjector,
      LoadingActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      CaptchaActivity_GeneratedInjector,
      CheckPhoneActivity_GeneratedInjector,
      OidPhoneActivity_GeneratedInjector,
      NotificationCenterActivity_GeneratedInjector,
      NotificationListActivity_GeneratedInjector,
      SuggestActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SelectCompanyActivity_GeneratedInjector,
      BiometricsSettingActivity_GeneratedInjector,
      NormalPreferentialContentActivity_GeneratedInjector,
      VIPActivity_GeneratedInjector,
      VerificationTicketActivity_GeneratedInjector,
      ErrorReportingActivity_GeneratedInjector,
      ProductListActivity_GeneratedInjector,
      NewSearchActivity_GeneratedInjector,
      ShopDetailActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    /**
     * A builder of {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view.
   */
  @SuppressWarnings("unchecked")
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A builder of {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a fragment.
   */
  @SuppressWarnings("unchecked")
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      GeneratedComponent,
      FavoriteFragment_GeneratedInjector,
      CouponFragment_GeneratedInjector,
      ProductFragment_GeneratedInjector,
      StoreFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      NewHomeFragment_GeneratedInjector,
      MemberCenterFragment_GeneratedInjector,
      ShoppingCartFragment_GeneratedInjector,
      SlideMenuFragment_GeneratedInjector,
      TravelAreaFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    /**
     * A builder of {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a fragment's view.
   */
  @SuppressWarnings("unchecked")
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A builder of {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
