package app.di;

import android.app.Application;
import retrofit2.Retrofit;

import app.data.repository.HelperLogRepository;
import app.data.repository.NotificationRepository;
import app.data.repository.ProfileRepository;
import app.data.repository.ReportRepository;
import app.data.repository.SessionRepository;
import app.data.repository.SettingsRepository;
import app.data.repository.UserRepository;
import app.helpers2.AppInfoHelper;
import app.helpers2.BaseHelper;
import app.helpers2.ChatNodeHelper;
import app.helpers2.DeviceInfoHelper;
import app.helpers2.NetworkInfoHelper;
import app.helpers2.PreferencesHelper;
import app.helpers2.SessionHelper;
import app.helpers2.SystemInfoHelper;
import app.helpers2.UserInfoHelper;
import app.ui.chat.admin.ChatAdminPresenter;
import app.ui.chat.admin.ChatAdminPresenterFactory;
import app.users.finance.dues.DuesPresenter;
import app.users.finance.dues.DuesPresenter_Factory;
import app.ui.gymaccess.report.trainerslots.TrainerSlotsPresenter;
import app.ui.gymaccess.report.trainerslots.TrainerSlotsPresenterFactory;
import app.helpers.presenter.HelpersContract;
import parking.reported.WrongParkingPresenter;
import party.detail.PartyPresenter;
import party.detail.PartyPresenterFactory;
import pending.requests.PendingRequestsPresenter;
import pending.requests.PendingRequestsPresenterFactory;
import app.users.visitor.upload.UploadPresenter;
import app.users.visitor.upload.UploadPresenter_Factory;
import app.user.verify.OtpVerifyPresenter;
import app.user.verify.UserAvailabilityPresenter;
import visitor.arrived.ArrivedVisitorsPresenter;
import visitor.arrived.ArrivedVisitorsPresenterFactory;
import helper.checkin.CheckInHelpersPresenter;
import helper.checkin.CheckInHelpersPresenterFactory;
import visitor.declined.DeclinedVisitorsPresenter;
import visitor.declined.DeclinedVisitorsPresenterFactory;
import delivery.list.DeliveriesPresenter;
import delivery.list.DeliveriesPresenterFactory;
import app.visitors.list.VisitorsPresenter;
import app.visitors.list.VisitorsPresenter_Factory;
import app.visitors.notarrived.NotArrivedVisitorsPresenter;
import app.visitors.notarrived.NotArrivedVisitorsPresenter_Factory;
import com.google.gson.Gson;
import com.zenrarex.rehwasi.RehwasiApp;
import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Application-wide dependency graph; providers of shared objects are cached once created.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent implements ApplicationComponent {
  public Provider<Application> applicationProvider;

  public Provider<PreferencesHelper> preferencesProvider;

  public Provider<SystemInfoHelper> localDatabaseProvider;

  public Provider<UserInfoHelper> userRepositoryProvider;

  public Provider<Gson> gsonProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<QApiCallInterface> apiServiceProvider;

  public Provider<HelperLogRepository> userRepositoryImplProvider;

  public NotArrivedVisitorsPresenter_Factory authViewModel;

  public ArrivedVisitorsPresenterFactory splashViewModel;

  public VisitorsPresenter_Factory homeViewModel;

  public Provider<NetworkInfoHelper> cacheSourceProvider;

  public Provider<SettingsRepository> cacheSourceImplProvider;

  public TrainerSlotsPresenterFactory profileViewModel;

  public DeclinedVisitorsPresenterFactory feedViewModel;

  public Provider<AppInfoHelper> orderRepositoryProvider;

  public Provider<SessionRepository> orderRepositoryImplProvider;

  public DuesPresenter_Factory ordersViewModel;

  public Provider<SessionHelper> syncRepositoryProvider;

  public Provider<ReportRepository> syncRepositoryImplProvider;

  public PendingRequestsPresenterFactory checkoutViewModel;

  public Provider<BaseHelper> notificationRepositoryProvider;

  public Provider<NotificationRepository> notificationRepositoryImplProvider;

  public PartyPresenterFactory cartViewModel;

  public Provider<ChatNodeHelper> authRepositoryProvider;

  public Provider<UserRepository> authRepositoryImplProvider;

  public ChatAdminPresenterFactory searchViewModel;

  public DeliveriesPresenterFactory settingsViewModel;

  public Provider<DeviceInfoHelper> imageRepositoryProvider;

  public Provider<ProfileRepository> imageRepositoryImplProvider;

  public UploadPresenter_Factory productViewModel;

  public CheckInHelpersPresenterFactory addressViewModel;

  public AppModule appModule;

  public Provider<UserAvailabilityPresenter> mainViewModel;

  public Provider<OtpVerifyPresenter> wishlistViewModel;

  public Provider<HelpersContract> productDetailViewModel;

  public Provider<WrongParkingPresenter> accountViewModel;

  // Only Builder.build() calls this, after replacing every unset module with a default, so
  // initialize never reads a null module.
  private AppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is created from fields assigned above it, so moving a step before
  // its dependencies would pass null into that factory.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck creates the instance on the first get() and returns that same instance for the
    // life of this component.
    this.applicationProvider =
        DoubleCheck.provider(
            new ApplicationProvider(builder.appContextModule));

    // The preferences helper and the local database below take the Application provider, so they
    // need an AppContextModule that holds an Application.
    this.preferencesProvider =
        DoubleCheck.provider(
            new PreferencesHelperFactory(
                builder.dataModule, applicationProvider));

    this.localDatabaseProvider =
        DoubleCheck.provider(
            new SystemInfoHelperFactory(
                builder.dataModule,
                applicationProvider,
                preferencesProvider));

    this.userRepositoryProvider =
        DoubleCheck.provider(
            new UserInfoHelperFactory(
                builder.dataModule, applicationProvider, localDatabaseProvider));

    this.gsonProvider =
        DoubleCheck.provider(
            new GsonFactory(
                builder.dataModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            new OkHttpClientFactory(
                builder.dataModule));

    // Receives the cached Gson and OkHttpClient providers, so within this component they always
    // hand out the same two instances.
    this.retrofitProvider =
        DoubleCheck.provider(
            new RetrofitFactory(
                builder.dataModule, gsonProvider, okHttpClientProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(
            new ApiServiceFactory(
                builder.dataModule, retrofitProvider));

    this.userRepositoryImplProvider =
        DoubleCheck.provider(
            new HelperLogRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                userRepositoryProvider,
                apiServiceProvider));

    // Presenter factories are stored without DoubleCheck; whether each get() returns a new
    // presenter is up to the factory, not cached here.
    this.authViewModel =
        new NotArrivedVisitorsPresenter_Factory(
            userRepositoryProvider, userRepositoryImplProvider);

    this.splashViewModel =
        new ArrivedVisitorsPresenterFactory(
            userRepositoryProvider, userRepositoryImplProvider);

    this.homeViewModel =
        new VisitorsPresenter_Factory(
            userRepositoryProvider, userRepositoryImplProvider);

    this.cacheSourceProvider =
        DoubleCheck.provider(
            new NetworkInfoHelperFactory(
                builder.dataModule, applicationProvider, localDatabaseProvider));

    this.cacheSourceImplProvider =
        DoubleCheck.provider(
            new SettingsRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                cacheSourceProvider,
                apiServiceProvider));

    this.profileViewModel =
        new TrainerSlotsPresenterFactory(
            cacheSourceProvider, cacheSourceImplProvider);

    this.feedViewModel =
        new DeclinedVisitorsPresenterFactory(
            userRepositoryProvider, userRepositoryImplProvider);

    this.orderRepositoryProvider =
        DoubleCheck.provider(
            new AppInfoHelperFactory(
                builder.dataModule, applicationProvider, localDatabaseProvider));

    this.orderRepositoryImplProvider =
        DoubleCheck.provider(
            new SessionRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                orderRepositoryProvider,
                apiServiceProvider));

    this.ordersViewModel =
        new DuesPresenter_Factory(
            orderRepositoryProvider, orderRepositoryImplProvider);

    this.syncRepositoryProvider =
        DoubleCheck.provider(
            new SessionHelperFactory(
                builder.dataModule, applicationProvider, localDatabaseProvider));

    this.syncRepositoryImplProvider =
        DoubleCheck.provider(
            new ReportRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                syncRepositoryProvider,
                apiServiceProvider,
                localDatabaseProvider));

    this.checkoutViewModel =
        new PendingRequestsPresenterFactory(
            syncRepositoryProvider, syncRepositoryImplProvider);

    this.notificationRepositoryProvider =
        DoubleCheck.provider(
            new BaseHelperFactory(
                builder.dataModule, applicationProvider, localDatabaseProvider));

    this.notificationRepositoryImplProvider =
        DoubleCheck.provider(
            new NotificationRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                notificationRepositoryProvider,
                apiServiceProvider,
                localDatabaseProvider));

    this.cartViewModel =
        new PartyPresenterFactory(
            notificationRepositoryProvider, notificationRepositoryImplProvider);

    this.authRepositoryProvider =
        DoubleCheck.provider(
            new ChatNodeHelperFactory(
                builder.dataModule, applicationProvider, preferencesProvider));

    this.authRepositoryImplProvider =
        DoubleCheck.provider(
            new UserRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                authRepositoryProvider,
                apiServiceProvider));

    this.searchViewModel =
        new ChatAdminPresenterFactory(
            authRepositoryProvider, authRepositoryImplProvider);

    this.settingsViewModel =
        new DeliveriesPresenterFactory(
            userRepositoryProvider, userRepositoryImplProvider);

    this.imageRepositoryProvider =
        DoubleCheck.provider(
            new DeviceInfoHelperFactory(
                builder.dataModule, applicationProvider, preferencesProvider));

    this.imageRepositoryImplProvider =
        DoubleCheck.provider(
            new ProfileRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                imageRepositoryProvider,
                apiServiceProvider));

    this.productViewModel =
        new UploadPresenter_Factory(
            imageRepositoryProvider, imageRepositoryImplProvider);

    this.addressViewModel =
        new CheckInHelpersPresenterFactory(
            userRepositoryProvider, userRepositoryImplProvider);

    // Must be assigned before the four providers below, which capture appModule when constructed;
    // a null here would make their get() throw.
    this.appModule = builder.appModule;

    // Wrapped in DoubleCheck, so each of these four presenters is created once and shared by every
    // caller of this component.
    this.mainViewModel =
        DoubleCheck.provider(
            new UserAvailabilityPresenterProvider(
                appModule, orderRepositoryProvider, orderRepositoryImplProvider));

    this.wishlistViewModel =
        DoubleCheck.provider(
            new OtpVerifyPresenterProvider(
                appModule, orderRepositoryProvider, orderRepositoryImplProvider));

    this.productDetailViewModel =
        DoubleCheck.provider(
            new HelpersPresenterProvider(
                appModule, userRepositoryProvider, userRepositoryImplProvider));

    this.accountViewModel =
        DoubleCheck.provider(
            new WrongParkingPresenterProvider(
                appModule, userRepositoryProvider, userRepositoryImplProvider));
  }

  /** Builds the factory that creates presenters by their class. */
  public final ViewModelMapFactory getViewModelFactory() {
    // Each call builds a new map and factory around the same presenter factories; the size is the
    // expected entry count and matches the twelve puts.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(12);
    // The four DoubleCheck presenters above are not keys here, so requesting them from this
    // factory fails unless a listed key is their subtype.
    mapBuilder.put(NotArrivedVisitorsPresenter.class, authViewModel);
    mapBuilder.put(ArrivedVisitorsPresenter.class, splashViewModel);
    mapBuilder.put(VisitorsPresenter.class, homeViewModel);
    mapBuilder.put(TrainerSlotsPresenter.class, profileViewModel);
    mapBuilder.put(DeclinedVisitorsPresenter.class, feedViewModel);
    mapBuilder.put(DuesPresenter.class, ordersViewModel);
    mapBuilder.put(PendingRequestsPresenter.class, checkoutViewModel);
    mapBuilder.put(PartyPresenter.class, cartViewModel);
    mapBuilder.put(ChatAdminPresenter.class, searchViewModel);
    mapBuilder.put(DeliveriesPresenter.class, settingsViewModel);
    mapBuilder.put(UploadPresenter.class, productViewModel);
    mapBuilder.put(CheckInHelpersPresenter.class, addressViewModel);
    // Kept raw so it can be passed as the generic map ViewModelMapFactory expects; the class-level
    // suppression covers the unchecked conversion.
    Map map = mapBuilder.build();
    return new ViewModelMapFactory(map);
  }

  @Override
  public void inject(RehwasiApp app) {
    // Only forces creation of the cached preferences helper; nothing is assigned on app.
    preferencesProvider.get();
  }

  public static final class Builder {
    private NetworkModule dataModule;

    private AppContextModule appContextModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Needs a module holding an Application; otherwise build() substitutes an empty one and the
     * first Application lookup throws.
     */
    public Builder setAppContextModule(AppContextModule appContextModule) {
      this.appContextModule = appContextModule;
      return this;
    }

    private NetworkModule dataModule() {
      if (dataModule == null) {
        this.dataModule = new NetworkModule();
      }
      return dataModule;
    }

    /**
     * Passing null is allowed: build() then replaces it with a new NetworkModule.
     */
    public Builder setDataModule(NetworkModule dataModule) {
      this.dataModule = dataModule;
      return this;
    }

    private AppContextModule appContextModule() {
      if (appContextModule == null) {
        this.appContextModule = new AppContextModule();
      }
      return appContextModule;
    }

    private AppModule appModule() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return appModule;
    }

    /**
     * Calling build() twice yields two components that share the module instances but hold
     * separate cached objects.
     */
    public ApplicationComponent build() {
        dataModule();
        appContextModule();
        appModule();
      return new AppComponent(this);
    }
  }
}
