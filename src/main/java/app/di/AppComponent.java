/*
 * Wires the application's object graph by hand. A Builder collects three modules and fills any
 * left unset with defaults, then the private constructor runs initialize, which turns each module
 * factory into a Provider field. Gson, OkHttp, Retrofit, the API interface, the helpers and the
 * repositories are wrapped in DoubleCheck, so the first get() creates the instance and later calls
 * return it; presenter factories are stored unwrapped. Providers are chained rather than called,
 * so nothing is built until something asks for it through inject or the map from
 * getViewModelFactory. The assignment order inside initialize matters because each provider
 * captures fields assigned before it.
 */
package app.di;

import android.app.Application;
import retrofit2.Retrofit;

import app.data.repository.HelperLogRepository;
import app.data.repository.PartyRepository;
import app.data.repository.VisitorUploadRepository;
import app.data.repository.PendingRequestRepository;
import app.data.repository.SessionRepository;
import app.data.repository.TrainerSlotRepository;
import app.data.repository.ChatRepository;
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
  // Root of most provider chains below; once a non-null Application has been returned, the
  // DoubleCheck wrapper reuses it and ApplicationProvider's null check does not run again.
  public Provider<Application> applicationProvider;

  public Provider<PreferencesHelper> preferencesProvider;

  public Provider<SystemInfoHelper> systemInfoHelperProvider;

  public Provider<UserInfoHelper> userInfoHelperProvider;

  public Provider<Gson> gsonProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<QApiCallInterface> apiServiceProvider;

  public Provider<HelperLogRepository> helperLogRepositoryProvider;

  // Presenter factories such as this one are kept unwrapped and become map values in
  // getViewModelFactory, keyed by presenter class.
  public NotArrivedVisitorsPresenter_Factory notArrivedVisitorsPresenterFactory;

  public ArrivedVisitorsPresenterFactory arrivedVisitorsPresenterFactory;

  public VisitorsPresenter_Factory visitorsPresenterFactory;

  public Provider<NetworkInfoHelper> networkInfoHelperProvider;

  public Provider<TrainerSlotRepository> trainerSlotRepositoryProvider;

  public TrainerSlotsPresenterFactory trainerSlotsPresenterFactory;

  public DeclinedVisitorsPresenterFactory declinedVisitorsPresenterFactory;

  public Provider<AppInfoHelper> appInfoHelperProvider;

  public Provider<SessionRepository> sessionRepositoryProvider;

  public DuesPresenter_Factory duesPresenterFactory;

  public Provider<SessionHelper> sessionHelperProvider;

  public Provider<PendingRequestRepository> pendingRequestRepositoryProvider;

  public PendingRequestsPresenterFactory pendingRequestsPresenterFactory;

  public Provider<BaseHelper> baseHelperProvider;

  public Provider<PartyRepository> partyRepositoryProvider;

  public PartyPresenterFactory partyPresenterFactory;

  public Provider<ChatNodeHelper> chatNodeHelperProvider;

  public Provider<ChatRepository> chatRepositoryProvider;

  public ChatAdminPresenterFactory chatAdminPresenterFactory;

  public DeliveriesPresenterFactory deliveriesPresenterFactory;

  public Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  public Provider<VisitorUploadRepository> visitorUploadRepositoryProvider;

  public UploadPresenter_Factory uploadPresenterFactory;

  public CheckInHelpersPresenterFactory checkInHelpersPresenterFactory;

  // Kept so the four presenter providers at the end of initialize can take it; Builder has no
  // setter for it, so it is always the default instance.
  public AppModule appModule;

  // Unlike the factories above, these four presenter providers are DoubleCheck-wrapped, so each
  // hands out one shared presenter for the component's lifetime, and none of them is in the
  // view-model map.
  public Provider<UserAvailabilityPresenter> userAvailabilityPresenterProvider;

  public Provider<OtpVerifyPresenter> otpVerifyPresenterProvider;

  public Provider<HelpersContract> helpersPresenterProvider;

  public Provider<WrongParkingPresenter> wrongParkingPresenterProvider;

  // Private so instances come only from Builder.build, which makes every module reference non-null
  // before initialize reads them.
  private AppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assigns every provider field in dependency order: each factory constructor receives the
  // current value of the fields it depends on, so moving an assignment above its dependencies
  // would pass null to that factory. For example, retrofitProvider must follow gsonProvider and
  // okHttpClientProvider, and apiServiceProvider must follow retrofitProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // If no Application was supplied, the default AppContextModule made by Builder holds null, and
    // the first get() on this provider throws NullPointerException.
    this.applicationProvider =
        DoubleCheck.provider(
            new ApplicationProvider(builder.appContextModule));

    // The preferences helper and the system info helper below take the Application provider, so they
    // need an AppContextModule that holds an Application.
    this.preferencesProvider =
        DoubleCheck.provider(
            new PreferencesHelperFactory(
                builder.dataModule, applicationProvider));

    this.systemInfoHelperProvider =
        DoubleCheck.provider(
            new SystemInfoHelperFactory(
                builder.dataModule,
                applicationProvider,
                preferencesProvider));

    // Needs both the Application and the system info helper, so it has to come after
    // systemInfoHelperProvider.
    this.userInfoHelperProvider =
        DoubleCheck.provider(
            new UserInfoHelperFactory(
                builder.dataModule, applicationProvider, systemInfoHelperProvider));

    // Gson and OkHttpClient depend only on the data module, so they come before retrofitProvider,
    // which combines them.
    this.gsonProvider =
        DoubleCheck.provider(
            new GsonFactory(
                builder.dataModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            new OkHttpClientFactory(
                builder.dataModule));

    this.retrofitProvider =
        DoubleCheck.provider(
            new RetrofitFactory(
                builder.dataModule, gsonProvider, okHttpClientProvider));

    // One cached API interface is shared by every repository below, so they all go through the
    // same Retrofit instance and OkHttp client.
    this.apiServiceProvider =
        DoubleCheck.provider(
            new ApiServiceFactory(
                builder.dataModule, retrofitProvider));

    // Shared by six presenter factories and two AppModule presenter providers, each of which pairs
    // it with userInfoHelperProvider.
    this.helperLogRepositoryProvider =
        DoubleCheck.provider(
            new HelperLogRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                userInfoHelperProvider,
                apiServiceProvider));

    // Each presenter factory takes one helper provider and one repository provider, both cached,
    // so the presenters it produces share those instances.
    this.notArrivedVisitorsPresenterFactory =
        new NotArrivedVisitorsPresenter_Factory(
            userInfoHelperProvider, helperLogRepositoryProvider);

    this.arrivedVisitorsPresenterFactory =
        new ArrivedVisitorsPresenterFactory(
            userInfoHelperProvider, helperLogRepositoryProvider);

    this.visitorsPresenterFactory =
        new VisitorsPresenter_Factory(
            userInfoHelperProvider, helperLogRepositoryProvider);

    // Needs systemInfoHelperProvider and is used by trainerSlotRepositoryProvider, so it must stay
    // between them.
    this.networkInfoHelperProvider =
        DoubleCheck.provider(
            new NetworkInfoHelperFactory(
                builder.dataModule, applicationProvider, systemInfoHelperProvider));

    this.trainerSlotRepositoryProvider =
        DoubleCheck.provider(
            new TrainerSlotRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                networkInfoHelperProvider,
                apiServiceProvider));

    this.trainerSlotsPresenterFactory =
        new TrainerSlotsPresenterFactory(
            networkInfoHelperProvider, trainerSlotRepositoryProvider);

    this.declinedVisitorsPresenterFactory =
        new DeclinedVisitorsPresenterFactory(
            userInfoHelperProvider, helperLogRepositoryProvider);

    this.appInfoHelperProvider =
        DoubleCheck.provider(
            new AppInfoHelperFactory(
                builder.dataModule, applicationProvider, systemInfoHelperProvider));

    // Feeds duesPresenterFactory and, later, the user-availability and OTP presenter providers, so
    // it must be assigned before those too.
    this.sessionRepositoryProvider =
        DoubleCheck.provider(
            new SessionRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                appInfoHelperProvider,
                apiServiceProvider));

    this.duesPresenterFactory =
        new DuesPresenter_Factory(
            appInfoHelperProvider, sessionRepositoryProvider);

    this.sessionHelperProvider =
        DoubleCheck.provider(
            new SessionHelperFactory(
                builder.dataModule, applicationProvider, systemInfoHelperProvider));

    // Takes five arguments including systemInfoHelperProvider; partyRepositoryProvider below has
    // the same shape, with baseHelperProvider in place of the session helper.
    this.pendingRequestRepositoryProvider =
        DoubleCheck.provider(
            new PendingRequestRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                sessionHelperProvider,
                apiServiceProvider,
                systemInfoHelperProvider));

    this.pendingRequestsPresenterFactory =
        new PendingRequestsPresenterFactory(
            sessionHelperProvider, pendingRequestRepositoryProvider);

    this.baseHelperProvider =
        DoubleCheck.provider(
            new BaseHelperFactory(
                builder.dataModule, applicationProvider, systemInfoHelperProvider));

    this.partyRepositoryProvider =
        DoubleCheck.provider(
            new PartyRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                baseHelperProvider,
                apiServiceProvider,
                systemInfoHelperProvider));

    this.partyPresenterFactory =
        new PartyPresenterFactory(
            baseHelperProvider, partyRepositoryProvider);

    // The chat node helper and the device info helper take preferencesProvider rather than
    // systemInfoHelperProvider, unlike the other helpers here.
    this.chatNodeHelperProvider =
        DoubleCheck.provider(
            new ChatNodeHelperFactory(
                builder.dataModule, applicationProvider, preferencesProvider));

    this.chatRepositoryProvider =
        DoubleCheck.provider(
            new ChatRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                chatNodeHelperProvider,
                apiServiceProvider));

    this.chatAdminPresenterFactory =
        new ChatAdminPresenterFactory(
            chatNodeHelperProvider, chatRepositoryProvider);

    this.deliveriesPresenterFactory =
        new DeliveriesPresenterFactory(
            userInfoHelperProvider, helperLogRepositoryProvider);

    this.deviceInfoHelperProvider =
        DoubleCheck.provider(
            new DeviceInfoHelperFactory(
                builder.dataModule, applicationProvider, preferencesProvider));

    this.visitorUploadRepositoryProvider =
        DoubleCheck.provider(
            new VisitorUploadRepositoryFactory(
                builder.dataModule,
                applicationProvider,
                deviceInfoHelperProvider,
                apiServiceProvider));

    this.uploadPresenterFactory =
        new UploadPresenter_Factory(
            deviceInfoHelperProvider, visitorUploadRepositoryProvider);

    this.checkInHelpersPresenterFactory =
        new CheckInHelpersPresenterFactory(
            userInfoHelperProvider, helperLogRepositoryProvider);

    // Copied from the builder before the providers that need it; build has already replaced a null
    // appModule with a default.
    this.appModule = builder.appModule;

    this.userAvailabilityPresenterProvider =
        DoubleCheck.provider(
            new UserAvailabilityPresenterProvider(
                appModule, appInfoHelperProvider, sessionRepositoryProvider));

    this.otpVerifyPresenterProvider =
        DoubleCheck.provider(
            new OtpVerifyPresenterProvider(
                appModule, appInfoHelperProvider, sessionRepositoryProvider));

    this.helpersPresenterProvider =
        DoubleCheck.provider(
            new HelpersPresenterProvider(
                appModule, userInfoHelperProvider, helperLogRepositoryProvider));

    this.wrongParkingPresenterProvider =
        DoubleCheck.provider(
            new WrongParkingPresenterProvider(
                appModule, userInfoHelperProvider, helperLogRepositoryProvider));
  }

  /** Builds the factory that creates presenters by their class. */
  public final ViewModelMapFactory getViewModelFactory() {
    // Expected size 12 matches the put calls below; registering another presenter means one more
    // put and a larger size.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(12);
    mapBuilder.put(NotArrivedVisitorsPresenter.class, notArrivedVisitorsPresenterFactory);
    mapBuilder.put(ArrivedVisitorsPresenter.class, arrivedVisitorsPresenterFactory);
    mapBuilder.put(VisitorsPresenter.class, visitorsPresenterFactory);
    mapBuilder.put(TrainerSlotsPresenter.class, trainerSlotsPresenterFactory);
    mapBuilder.put(DeclinedVisitorsPresenter.class, declinedVisitorsPresenterFactory);
    mapBuilder.put(DuesPresenter.class, duesPresenterFactory);
    mapBuilder.put(PendingRequestsPresenter.class, pendingRequestsPresenterFactory);
    mapBuilder.put(PartyPresenter.class, partyPresenterFactory);
    mapBuilder.put(ChatAdminPresenter.class, chatAdminPresenterFactory);
    mapBuilder.put(DeliveriesPresenter.class, deliveriesPresenterFactory);
    mapBuilder.put(UploadPresenter.class, uploadPresenterFactory);
    mapBuilder.put(CheckInHelpersPresenter.class, checkInHelpersPresenterFactory);
    // A new map and factory are built on every call, but the values are the same factory fields,
    // so presenters still get the same cached helpers and repositories.
    Map map = mapBuilder.build();
    return new ViewModelMapFactory(map);
  }

  // Forces creation of the cached preferences helper, which in turn resolves the Application, so a
  // missing Application throws here at startup rather than on first use.
  @Override
  public void inject(RehwasiApp app) {
    preferencesProvider.get();
  }

  // Only the data and context modules can be set from outside; build supplies defaults for any
  // still null.
  public static final class Builder {
    private NetworkModule dataModule;

    private AppContextModule appContextModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder setAppContextModule(AppContextModule appContextModule) {
      this.appContextModule = appContextModule;
      return this;
    }

    /**
     * Lazy default: creates a NetworkModule only when setDataModule was never called or was called
     * with null.
     */
    private NetworkModule dataModule() {
      if (dataModule == null) {
        this.dataModule = new NetworkModule();
      }
      return dataModule;
    }

    public Builder setDataModule(NetworkModule dataModule) {
      this.dataModule = dataModule;
      return this;
    }

    /**
     * The default here has no Application, so the component still builds, but applicationProvider
     * throws on its first get().
     */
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
     * The three calls run for their side effect of filling null fields; their return values are
     * ignored, and the constructor reads the fields directly.
     */
    public ApplicationComponent build() {
        dataModule();
        appContextModule();
        appModule();
      return new AppComponent(this);
    }
  }
}
