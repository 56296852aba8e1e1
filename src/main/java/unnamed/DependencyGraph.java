/*
 * Builds a fixed object graph of providers and containers in a single constructor, from a root
 * module, an application module, a scoped config holder and several sources passed in, and exposes
 * selected nodes as public final fields. Most nodes are created as locals in dependency order:
 * each constructor call receives nodes already built above it, so a statement can only move to a
 * point below all of its inputs. A few nodes are built once and handed to many consumers, notably
 * dataStore, cacheHolder, container9, container10, container24, container27 and the
 * rendererFactory, sessionProvider and rendererProvider containers. ImmutableList and ImmutableMap
 * builders gather providers into lists and string- or slot-keyed maps. The final adProvider
 * container combines request assembly, render coordination and those keyed maps.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * All state lives in public final fields assigned once in the constructor, so none of these
 * references can be reassigned after construction.
 */
public final class DependencyGraph extends BaseComponent {

  /**
   * Points at the instance itself; it is the first assignment, so it is already set before any
   * other wiring runs.
   */
  public final DependencyGraph self;

  /**
   * Kept as given; the constructor reads most of its stores, sources, settings and the task runner
   * from this module's fields.
   */
  public final RootModule rootModule;

  /**
   * Every ProviderG built here takes this module plus a byte argument, and ProviderJ,
   * ApplicationProvider and the bannerProvider ProviderC also take it.
   */
  public final ApplicationModule applicationModule;

  /**
   * Source for dataStore, sessionProvider, adLoaderProvider, resourceHolder and every ProviderL
   * built here.
   */
  public final ScopedState configHolder;

  /**
   * Consumed by the ProviderP inside routeProvider2 and by the deviceInfoHolder and apiProvider
   * fields.
   */
  public final MultiTypeCallback moduleSource;

  /**
   * The one ConfigProvider over configHolder; the local configProvider is the same object, and it
   * feeds cacheHolder and most of the providers below.
   */
  public final ConfigProvider dataStore;

  /**
   * Assigned before container9 is built, because that constructor reads it through
   * this.cacheHolder; signalProvider, container30, pairProvider and adLoaderProvider take the same
   * instance.
   */
  public final Container cacheHolder;

  /**
   * ServiceFactory over the root module's bannerStore and groupHolder; the ProviderE instances
   * with different byte arguments, and bidProvider, all read from this one container.
   */
  public final Container rendererFactory;

  /**
   * ProviderN over the root module's adStore, dataStore and cacheHolder; three ProviderF instances
   * read it, with byte arguments 2, 1 and 0, the last being executorHolder.
   */
  public final Container signalProvider;

  /**
   * ProviderC over configHolder and the context provider; later code passes it on under the alias
   * sessionProviderRef.
   */
  public final Container sessionProvider;

  /**
   * A one-element list holding NetworkStateChecker.PROVIDER, built by builder(1, 0) and shared by
   * providerO2 and providerA8.
   */
  public final ImmutableList sessionConfig;

  /**
   * Assigned before quadProvider is built, since quadProvider takes it; routeProvider,
   * timingProvider, renderCoordinator and contextBinding2 receive the same container.
   */
  public final Container rendererProvider;

  /**
   * ProviderC over applicationModule and the seven-entry immutableList5; renderCoordinator
   * receives it as bannerProviderRef.
   */
  public final Container bannerProvider;

  /**
   * ProviderC over configHolder and cacheHolder; assigned before providerB2 is built, which takes
   * it, and also passed to routeProvider2, renderCoordinator and adProvider.
   */
  public final Container adLoaderProvider;

  /**
   * AggregateProvider over container45, selectorProvider, scheduling, context and event inputs;
   * dispatchProvider and renderCoordinator both take it.
   */
  public final Container rendererDispatcher;

  /**
   * Must be assigned before container47 is built, because the ServiceAssembler there reads this
   * field.
   */
  public final Container timingProvider;

  /**
   * ComponentRef over eventSource, shared by container47 and routeProvider2.
   */
  public final ComponentRef viewHolder;

  /**
   * Wraps the six-entry renderer map; it is assigned before dispatchProvider and
   * renderCoordinator, which both take it.
   */
  public final Container rendererSelector;

  /**
   * Outermost ServiceAssembler, the last node that draws on the locals built above it.
   */
  public final Container adProvider;

  /**
   * This field and the rest below through fallbackHolder are set in a block at the end of the
   * constructor, and no other node built in the constructor reads them.
   */
  public final ProviderE lazyHolder;

  /**
   * Built from a byte argument alone; cookieHolder, topicsHolder, renderConfigProvider,
   * timeoutHolder and fallbackHolder use the same form with other values.
   */
  public final ProviderJ bridgeProvider;

  /**
   * ProviderH over container27; consentHolder, adUnitHolder and listenerProvider wrap the same
   * container with other byte arguments.
   */
  public final ProviderH settingsProvider;

  public final ProviderE webViewHolder;

  public final ProviderG scheduleProvider;

  /**
   * ScopedStateProvider over configHolder, the only node of that type here.
   */
  public final ScopedStateProvider resourceHolder;

  public final ProviderG urlProvider;

  public final ProviderH consentHolder;

  /**
   * ProviderE over container5; trackingProvider and clickProvider wrap the same container with
   * other byte arguments.
   */
  public final Container loggerProvider;

  public final ProviderE delayedHolder;

  public final ProviderG contextHolder;

  public final ProviderH adUnitHolder;

  public final Container clickProvider;

  public final ProviderE fetchHolder;

  public final ProviderG viewabilityProvider;

  public final ProviderJ cookieHolder;

  public final ProviderJ topicsHolder;

  public final ProviderG measurementProvider;

  public final Container listenerProvider;

  /**
   * ProviderH over container30, the same container that container31 wraps with a different byte
   * argument.
   */
  public final Container mediatorProvider;

  public final Container trackingProvider;

  /**
   * ProviderE over container11, which container12 and container39 also wrap.
   */
  public final Container eventProvider;

  /**
   * ProviderF over container41, the container that container42 wraps for the second provider list.
   */
  public final Container taskProvider;

  /**
   * ProviderF over container33, the same container that container34 places in the bannerProvider
   * list.
   */
  public final Container gestureProvider;

  public final ProviderG networkHolder;

  public final ProviderJ renderConfigProvider;

  /**
   * ProviderI over a list holding two collection entries, built by builder(0, 2).
   */
  public final Container adFormatHolder;

  public final ProviderG emptyHolder;

  /**
   * Built with no arguments, so it takes nothing from the graph.
   */
  public final StaticProvider policyHolder;

  public final ProviderG networkClient;

  /**
   * Takes moduleSource directly, as apiProvider does through CallbackBinding.
   */
  public final CallbackProvider deviceInfoHolder;

  /**
   * Unlike the other ProviderE instances here, this one takes sessionSource and rendererFactory
   * with no byte argument; it is the only use of sessionSource.
   */
  public final ProviderE bidProvider;

  public final ProviderG floorHolder;

  public final ProviderJ storageHolder;

  /**
   * ApplicationProvider over applicationModule alone.
   */
  public final ApplicationProvider sizeHolder;

  public final ProviderG bundleProvider;

  /**
   * ProviderF over signalProvider with byte argument 0.
   */
  public final ProviderF executorHolder;

  public final CallbackBinding apiProvider;

  /**
   * ProviderI over a one-entry list built by builder(0, 1).
   */
  public final Container flagHolder;

  public final ProviderJ timeoutHolder;

  public final ProviderJ fallbackHolder;

  /**
   * externalModule, userData and dateSource are each used in exactly one place, and clubDataHolder
   * in two; dateSource and optionalSource are wrapped with InstanceHolder.ofNullable, the same
   * call that is later given a literal null.
   */
  public DependencyGraph(
      RootModule rootModule,
      ExternalModule externalModule,
      MultiTypeCallback moduleSource,
      SessionSource sessionSource,
      ApplicationModule applicationModule,
      ScopedState configHolder,
      UserData userData,
      ClubDataHolder clubDataHolder,
      EventSource eventSource,
      DateSource dateSource,
      OptionalSource optionalSource) {
    // Set first so the self reference is in place before any other field or node is created.
    this.self = this;
    this.rootModule = rootModule;
    this.applicationModule = applicationModule;
    this.configHolder = configHolder;
    this.moduleSource = moduleSource;
    // Read once here and reused; further down the same root module field is read again into
    // contextProvider2 through contextProvider9.
    ContextProvider contextProvider = rootModule.contextProvider;
    ReportSource reportSource = rootModule.reportSource;
    // This container is shared: providerF, the first entry of the bannerProvider list, wraps it,
    // and aggregateProvider takes it directly.
    Container container = Container.of(new ServiceFactory(contextProvider, reportSource, (byte) 11));
    ProviderF providerF = new ProviderF(container, (byte) 10);
    ProviderA providerA = new ProviderA(contextProvider, (byte) 15);
    // container3 below is only an alias of this container, and requestAssembler receives that
    // alias.
    Container container2 = Container.of(AppUtils.stateHolder);
    ClientInfo clientInfo = rootModule.clientInfo;
    ProviderJ providerJ = ContextChecker.PROVIDER;
    Container container3 = container2;
    // container4 feeds container5, providerC and the ServiceAssembler in container47.
    Container container4 = Container.of(new ProviderB(contextProvider, providerA, clientInfo, providerJ, container3));
    InstanceHolder instanceHolder = InstanceHolder.ofNullable(dateSource);
    // container5 is the base of six wrappers: container6, container35, container50,
    // loggerProvider, clickProvider and trackingProvider, each a ProviderE with its own byte
    // argument.
    Container container5 = Container.of(new ProviderD(container4, instanceHolder, (byte) 1));
    Container container6 = Container.of(new ProviderE(container5, (byte) 9));
    // Must come before cacheHolder, whose ProviderK takes dataStore.
    this.dataStore = new ConfigProvider(configHolder);
    this.cacheHolder = Container.of(new ProviderK(dataStore, (byte) 2));
    Container container7 = rootModule.stateStore;
    ProviderJ providerJ2 = NetworkStateChecker.PROVIDER;
    Container container8 = rootModule.eventStore;
    // container9 is one AssemblyProvider shared by container11, container19, aggregateProvider,
    // routeProvider, renderCoordinator and assemblyProvider.
    Container container9 = Container.of(new AssemblyProvider(contextProvider, container7, reportSource, dataStore, this.cacheHolder, providerJ2, container8));
    // container10 is one ProviderL over configHolder, shared by container11, providerN,
    // aggregateProvider2, pairProvider and requestAssembler.
    Container container10 = Container.of(new ProviderL(configHolder, (byte) 1));
    Container container11 = Container.of(new ProviderM(container9, container7, container10));
    // container11 is also wrapped by container39 and the eventProvider field, each with a
    // different byte argument.
    Container container12 = Container.of(new ProviderE(container11, (byte) 15));
    Container container13 = rootModule.bannerStore;
    InstanceHolder instanceHolder2 = rootModule.groupHolder;
    this.rendererFactory = Container.of(new ServiceFactory(container13, instanceHolder2, (byte) 4));
    ProviderE providerE = new ProviderE(rendererFactory, (byte) 22);
    ProviderG providerG = new ProviderG(applicationModule, (byte) 2);
    Container container14 = rootModule.adStore;
    // Assigned to the field before providerF2 reads it; later nodes read it through
    // signalProviderRef.
    this.signalProvider = Container.of(new ProviderN(container14, dataStore, this.cacheHolder));
    ProviderF providerF2 = new ProviderF(signalProvider, (byte) 2);
    Container container15 = Container.of(SignalDefaults.PROVIDER);
    StateHolder2 stateHolder2 = RendererDefaults.PROVIDER;
    Container signalProviderRef = signalProvider;
    Container container16 = Container.of(stateHolder2);
    int capacityHint = ImmutableMap.CAPACITY_HINT;
    // Providers keyed by slot
    LinkedHashMap map = MapUtils.newLinkedHashMap(2);
    // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when ImmutableMap
    // receives the map.
    Slot slot = Slot.SIGNALS;
    // Each slot key goes through Checks.checkNotNull, labelled "key", before it is put into the
    // map.
    Checks.checkNotNull(slot, "key");
    map.put(slot, container15);
    Slot slot2 = Slot.RENDERER;
    Checks.checkNotNull(slot2, "key");
    map.put(slot2, container16);
    ImmutableMap immutableMap = new ImmutableMap(map);
    // providerC pairs container4 with the two-slot map, and container17 wraps it as the first
    // collection entry of immutableList2.
    ProviderC providerC = new ProviderC(container4, immutableMap, (byte) 19);
    Container container17 = Container.of(new ProviderP(providerC, (byte) 17));
    // The two builder sizes match the calls that follow: two add calls and zero addCollection
    // calls.
    ListBuilder listBuilder = ImmutableList.builder(2, 0);
    listBuilder.add(ContentComposable.PROVIDER);
    listBuilder.add(CoroutineDelegate.PROVIDER);
    ImmutableList immutableList = listBuilder.build();
    Container container18 = rootModule.signalStore;
    // container19 is one ProviderO over container9, the two static providers and the root module's
    // signalStore; container20 wraps it.
    Container container19 = Container.of(new ProviderO(
        container9, immutableList, container18, (byte) 11));
    Container container20 = Container.of(new ProviderE(container19, (byte) 18));
    ProviderE providerE2 = new ProviderE(rendererFactory, (byte) 29);
    Container container21 = Container.of(ComposeUtils.PROVIDER);
    ContextProvider contextProvider2 = rootModule.contextProvider;
    Container rendererFactoryRef = rendererFactory;
    // providerA2 feeds a chain: providerC2 adds formatStore, providerC3 adds settings, providerC4
    // adds container21, and container23 wraps the result; providerC2 is reused by providerB
    // further down.
    ProviderA providerA2 = new ProviderA(contextProvider2, (byte) 19);
    Container container22 = rootModule.formatStore;
    ProviderC providerC2 = new ProviderC(providerA2, container22, (byte) 24);
    Settings settings = rootModule.settings;
    ProviderC providerC3 = new ProviderC(providerC2, settings, (byte) 26);
    ProviderC providerC4 = new ProviderC(container21, providerC3, (byte) 27);
    Container container23 = Container.of(new ProviderP(providerC4, (byte) 19));
    // builder(2, 2) matches two addCollection calls, for container17 and providerE2, and two add
    // calls, for container20 and container23.
    ListBuilder listBuilder2 = ImmutableList.builder(2, 2);
    listBuilder2.addCollection(container17);
    listBuilder2.add(container20);
    listBuilder2.addCollection(providerE2);
    listBuilder2.add(container23);
    ImmutableList immutableList2 = listBuilder2.build();
    ProviderI providerI = new ProviderI(immutableList2, (byte) 24);
    Container taskRunner = rootModule.taskRunner;
    // container24 is one ProviderS over the task runner and providerI; container25,
    // requestAssembler, quadProvider2, quadProvider3, providerB3, renderCoordinator and adProvider
    // all take it.
    Container container24 = Container.of(new ProviderS(taskRunner, providerI));
    this.sessionProvider = Container.of(new ProviderC(configHolder, contextProvider2, (byte) 9));
    // Pairs container24 with sessionProvider for requestAssembler.
    Container container25 = Container.of(new PairProvider(container24, sessionProvider, (byte) 11));
    // The only use of externalModule; providerP is reused by providerO2 and routeProvider2.
    ProviderP providerP = new ProviderP(externalModule, (byte) 1);
    ProviderO providerO = new ProviderO(contextProvider2, dataStore, providerP, (byte) 13);
    ProviderC providerC5 = new ProviderC(providerO, taskRunner, (byte) 3);
    ProviderK providerK = new ProviderK(dataStore, (byte) 3);
    ProviderC providerC6 = new ProviderC(providerK, taskRunner, (byte) 4);
    ListBuilder listBuilder3 = ImmutableList.builder(1, 0);
    listBuilder3.add(providerJ2);
    this.sessionConfig = listBuilder3.build();
    ProviderO providerO2 = new ProviderO(providerP, sessionProvider, sessionConfig, (byte) 25);
    Container taskRunner2 = rootModule.taskRunner;
    Container sessionProviderRef = sessionProvider;
    ProviderC providerC7 = new ProviderC(providerO2, taskRunner2, (byte) 5);
    Container cookieStore = rootModule.cookieStore;
    ContextProvider contextProvider3 = rootModule.contextProvider;
    Container preferenceStore = rootModule.preferenceStore;
    // CompositeSource over cookie, config, context and preference inputs, then paired with
    // taskRunner2 into providerC8.
    CompositeSource compositeSource = new CompositeSource(cookieStore, dataStore, contextProvider3, preferenceStore);
    ProviderC providerC8 = new ProviderC(compositeSource, taskRunner2, (byte) 29);
    // From here to contextBinding the providers are built for the large list below; most wrap a
    // root module store or source and are paired with taskRunner2, several also with clock.
    ProviderR providerR = new ProviderR(contextProvider3, (byte) 3);
    ProviderS providerS = new ProviderS(providerR, taskRunner2, (byte) 9);
    Container profileStore = rootModule.profileStore;
    Container versionStore = rootModule.versionStore;
    Container consentStore = rootModule.consentStore;
    ProviderT providerT = new ProviderT(profileStore, versionStore, consentStore, (byte) 1);
    ProviderS providerS2 = new ProviderS(providerT, taskRunner2, (byte) 0);
    ProviderA providerA3 = new ProviderA(contextProvider3, (byte) 29);
    ProviderS providerS3 = new ProviderS(providerA3, taskRunner2, (byte) 4);
    Container locationStore = rootModule.locationStore;
    Container accountStore = rootModule.accountStore;
    ProviderU providerU = new ProviderU(locationStore, accountStore, contextProvider3);
    Container environmentStore = rootModule.environmentStore;
    Container clock = rootModule.clock;
    ProviderT providerT2 = new ProviderT(providerU, environmentStore, clock, (byte) 5);
    ProviderV providerV = new ProviderV(contextProvider3);
    Container hardwareStore = rootModule.hardwareStore;
    ProviderW providerW = new ProviderW(providerV, hardwareStore, clock, taskRunner2, (byte) 2);
    ClientInfo clientInfo2 = rootModule.clientInfo;
    BackgroundSource backgroundSource = rootModule.backgroundSource;
    ProviderX providerX = new ProviderX(contextProvider3, clientInfo2, backgroundSource);
    Container jobStore = rootModule.jobStore;
    ProviderW providerW2 = new ProviderW(providerX, jobStore, clock, taskRunner2, (byte) 4);
    ServiceFactory serviceFactory = new ServiceFactory(cookieStore, taskRunner2, (byte) 8);
    ProviderY providerY = new ProviderY(contextProvider3);
    Container localeStore = rootModule.localeStore;
    ProviderW providerW3 = new ProviderW(providerY, localeStore, clock, taskRunner2, (byte) 5);
    Container mediaStore = rootModule.mediaStore;
    ServiceFactory serviceFactory2 = new ServiceFactory(mediaStore, taskRunner2, (byte) 7);
    Container networkStore = rootModule.networkStore;
    ProviderT providerT3 = new ProviderT(networkStore, clock, taskRunner2, (byte) 4);
    Container orientationStore = rootModule.orientationStore;
    ProviderR providerR2 = new ProviderR(orientationStore, (byte) 4);
    ProviderS providerS4 = new ProviderS(providerR2, taskRunner2, (byte) 10);
    Container webStore = rootModule.webStore;
    ServiceFactory serviceFactory3 = new ServiceFactory(webStore, contextProvider3, (byte) 9);
    ProviderS providerS5 = new ProviderS(serviceFactory3, taskRunner2, (byte) 12);
    ProviderA providerA4 = new ProviderA(taskRunner2, (byte) 28);
    Container permissionStore = rootModule.permissionStore;
    ProviderR providerR3 = new ProviderR(permissionStore, (byte) 2);
    ProviderS providerS6 = new ProviderS(providerR3, taskRunner2, (byte) 8);
    SuppliedValueProvider suppliedValueProvider = new SuppliedValueProvider(preferenceStore);
    Container rendererStore = rootModule.rendererStore;
    ProviderW providerW4 = new ProviderW(suppliedValueProvider, rendererStore, clock, taskRunner2, (byte) 0);
    ProviderR providerR4 = new ProviderR(contextProvider3, (byte) 6);
    ProviderS providerS7 = new ProviderS(providerR4, taskRunner2, (byte) 13);
    InstanceHolder instanceHolder3 = InstanceHolder.ofNullable(optionalSource);
    ProviderA providerA5 = new ProviderA(instanceHolder3, (byte) 26);
    ProviderS providerS8 = new ProviderS(providerA5, taskRunner2, (byte) 2);
    Container experimentStore = rootModule.experimentStore;
    ProviderQ providerQ = new ProviderQ(experimentStore, dataStore, providerJ2, (byte) 2);
    ProviderS providerS9 = new ProviderS(providerQ, taskRunner2, (byte) 3);
    ProviderA providerA6 = new ProviderA(taskRunner2, (byte) 27);
    ProviderR providerR5 = new ProviderR(container14, (byte) 1);
    ProviderS providerS10 = new ProviderS(providerR5, taskRunner2, (byte) 7);
    ProviderK providerK2 = new ProviderK(dataStore, (byte) 4);
    ProviderS providerS11 = new ProviderS(providerK2, taskRunner2, (byte) 6);
    Container requestStore = rootModule.requestStore;
    ProviderN providerN = new ProviderN(dataStore, requestStore, container10);
    ProviderC providerC9 = new ProviderC(providerN, taskRunner2, (byte) 28);
    ContextSnapshotProvider contextSnapshotProvider = new ContextSnapshotProvider(contextProvider3);
    Container telemetryStore = rootModule.telemetryStore;
    ProviderT providerT4 = new ProviderT(contextSnapshotProvider, telemetryStore, clock, (byte) 3);
    ProviderQ providerQ2 = new ProviderQ(contextProvider3, dataStore, clientInfo2, (byte) 4);
    ProviderS providerS12 = new ProviderS(providerQ2, taskRunner2, (byte) 11);
    ClientInfoProvider clientInfoProvider = new ClientInfoProvider(clientInfo2);
    Container viewStore = rootModule.viewStore;
    ProviderW providerW5 = new ProviderW(clientInfoProvider, viewStore, clock, taskRunner2, (byte) 1);
    ProviderR providerR6 = new ProviderR(contextProvider3, (byte) 0);
    // This is one of the two entries later added with addCollection instead of add, together with
    // providerA6.
    ProviderS providerS13 = new ProviderS(providerR6, contextProvider3, (byte) 5);
    Container windowStore = rootModule.windowStore;
    WindowBinding windowBinding = new WindowBinding(contextProvider3, windowStore);
    Container sessionStore = rootModule.sessionStore;
    ProviderW providerW6 = new ProviderW(windowBinding, sessionStore, clock, taskRunner2, (byte) 3);
    ProviderA providerA7 = new ProviderA(contextProvider3, (byte) 25);
    ProviderS providerS14 = new ProviderS(providerA7, taskRunner2, (byte) 1);
    ReportSource reportSource2 = rootModule.reportSource;
    // signalStoreRef is an alias of container18, the root module's signalStore read earlier.
    Container signalStoreRef = container18;
    Container container26 = Container.of(new ProviderQ(signalStoreRef, reportSource2, dataStore));
    // Same object as dataStore, under a second local name.
    ConfigProvider configProvider = dataStore;
    // container27 is one ProviderZ over the signal store and container26; selectorProvider,
    // aggregateProvider, three ProviderH locals and four ProviderH fields read it.
    Container container27 = Container.of(new ProviderZ(signalStoreRef, container26, (byte) 1));
    // selectorProvider is reused by rendererDispatcher as well as aggregateProvider.
    SelectorProvider selectorProvider = new SelectorProvider(container27, (byte) 12);
    Container scheduleStore = rootModule.scheduleStore;
    Container sizeStore = rootModule.sizeStore;
    Container auctionStore = rootModule.auctionStore;
    AggregateProvider aggregateProvider = new AggregateProvider(contextProvider3, selectorProvider, scheduleStore, container27, container, configProvider, container9, sizeStore, auctionStore);
    ProviderQ providerQ3 = new ProviderQ(signalStoreRef, configProvider, auctionStore, (byte) 1);
    ProviderA providerA8 = new ProviderA(sessionConfig, (byte) 24);
    ProviderL providerL = new ProviderL(configHolder, (byte) 0);
    ProviderP providerP2 = new ProviderP(providerL, (byte) 20);
    ProviderR providerR7 = new ProviderR(instanceHolder, (byte) 5);
    ReportProvider reportProvider = new ReportProvider(configProvider, reportSource2);
    Container eventStore2 = rootModule.eventStore;
    Container container28 = Container.of(new CompositeSource(eventStore2, contextProvider3, configProvider, auctionStore));
    ProviderZ providerZ = new ProviderZ(container28, taskRunner2, (byte) 12);
    // container29 is shared by aggregateProvider2 and providerZ2.
    Container container29 = Container.of(new ProviderA(profileStore, (byte) 22));
    Container routeStore = rootModule.routeStore;
    Container templateStore = rootModule.templateStore;
    AggregateProvider aggregateProvider2 = new AggregateProvider(taskRunner2, providerJ2, routeStore, sessionProviderRef, configProvider, container29, profileStore, templateStore, container10);
    PairProvider pairProvider = new PairProvider(this.cacheHolder, container10, (byte) 14);
    ProviderT providerT5 = new ProviderT(contextProvider3, preferenceStore, taskRunner2, (byte) 2);
    ProviderA providerA9 = new ProviderA(contextProvider3, (byte) 21);
    Settings settings2 = rootModule.settings;
    // providerA9 is also wrapped by providerP3 for the nine-entry settings map.
    ContextBinding contextBinding = new ContextBinding(settings2, contextProvider3, taskRunner2, providerA9, configProvider, clientInfo2, (byte) 6);
    // builder(42, 2) matches the calls that follow: 42 add calls and 2 addCollection calls, for
    // providerA6 and providerS13; keep both counts in step with any added or removed call.
    ListBuilder listBuilder4 = ImmutableList.builder(42, 2);
    listBuilder4.add(providerC5);
    listBuilder4.add(providerC6);
    listBuilder4.add(providerC7);
    listBuilder4.add(providerC8);
    listBuilder4.add(providerS);
    listBuilder4.add(providerS2);
    listBuilder4.add(providerS3);
    listBuilder4.add(providerT2);
    listBuilder4.add(providerW);
    listBuilder4.add(providerW2);
    listBuilder4.add(serviceFactory);
    listBuilder4.add(providerW3);
    listBuilder4.add(serviceFactory2);
    listBuilder4.add(providerT3);
    listBuilder4.add(providerS4);
    listBuilder4.add(providerS5);
    listBuilder4.add(providerA4);
    listBuilder4.add(providerS6);
    listBuilder4.add(providerW4);
    listBuilder4.add(providerS7);
    listBuilder4.add(providerS8);
    listBuilder4.add(providerS9);
    listBuilder4.addCollection(providerA6);
    listBuilder4.add(providerS10);
    listBuilder4.add(providerS11);
    listBuilder4.add(providerC9);
    listBuilder4.add(providerT4);
    listBuilder4.add(providerS12);
    listBuilder4.add(providerW5);
    listBuilder4.addCollection(providerS13);
    listBuilder4.add(providerW6);
    listBuilder4.add(providerS14);
    listBuilder4.add(aggregateProvider);
    listBuilder4.add(providerQ3);
    listBuilder4.add(providerA8);
    listBuilder4.add(providerP2);
    listBuilder4.add(providerR7);
    listBuilder4.add(reportProvider);
    listBuilder4.add(providerZ);
    // The root module's bidStore goes into the list directly, without a wrapper built here.
    listBuilder4.add(rootModule.bidStore);
    listBuilder4.add(aggregateProvider2);
    listBuilder4.add(pairProvider);
    listBuilder4.add(providerT5);
    listBuilder4.add(contextBinding);
    ImmutableList immutableList3 = listBuilder4.build();
    Container uiStore = rootModule.uiStore;
    this.rendererProvider = Container.of(new ProviderR(uiStore, (byte) 11));
    Container cacheStore = rootModule.cacheStore;
    Container rendererProviderRef = rendererProvider;
    // quadProvider receives the whole 44-entry list and reaches the graph only through
    // requestAssembler.
    QuadProvider quadProvider = new QuadProvider(contextProvider2, immutableList3, rendererProviderRef, cacheStore, (byte) 14);
    Container sizeStore2 = rootModule.sizeStore;
    // container30 is a QuadProvider over the signal store, size store, configProvider and
    // cacheHolder, read by container31 and the mediatorProvider field.
    Container container30 = Container.of(new QuadProvider(signalStoreRef, sizeStore2, configProvider, this.cacheHolder, (byte) 3));
    Container container31 = Container.of(new ProviderH(container30, (byte) 21));
    // builder(0, 1) matches its single addCollection call.
    ListBuilder listBuilder5 = ImmutableList.builder(0, 1);
    listBuilder5.addCollection(container31);
    ImmutableList immutableList4 = listBuilder5.build();
    Container container32 = Container.of(new ProviderI(immutableList4, (byte) 16));
    ClientInfo clientInfo3 = rootModule.clientInfo;
    Container locationStore2 = rootModule.locationStore;
    Container accountStore2 = rootModule.accountStore;
    Settings settings3 = rootModule.settings;
    // Twelve inputs, among them providerA and the container3 alias from the first part of the
    // constructor; the result is used by providerB and adProvider.
    RequestAssembler requestAssembler = new RequestAssembler(container24, clientInfo3, locationStore2, providerA, accountStore2,
        container25, settings3, container3,
        quadProvider, configProvider, container32, container10);
    ContextProvider contextProvider4 = rootModule.contextProvider;
    ProviderB providerB = new ProviderB(contextProvider4, requestAssembler, container21, providerC2, settings3);
    Container container33 = Container.of(new ProviderC(providerB, settings3, (byte) 25));
    // container34 wraps container33, and the gestureProvider field wraps container33 too.
    Container container34 = Container.of(new ProviderF(container33, (byte) 7));
    // builder(5, 2) matches five add calls and two addCollection calls, for providerE and
    // providerG.
    ListBuilder listBuilder6 = ImmutableList.builder(5, 2);
    listBuilder6.add(providerF);
    listBuilder6.add(container6);
    listBuilder6.add(container12);
    listBuilder6.addCollection(providerE);
    listBuilder6.addCollection(providerG);
    listBuilder6.add(providerF2);
    listBuilder6.add(container34);
    ImmutableList immutableList5 = listBuilder6.build();
    this.bannerProvider = Container.of(new ProviderC(applicationModule, immutableList5, (byte) 10));
    ProviderH providerH = new ProviderH(container27, (byte) 18);
    Container container35 = Container.of(new ProviderE(container5, (byte) 13));
    ContextProvider contextProvider5 = rootModule.contextProvider;
    Container bannerProviderRef = bannerProvider;
    ClientInfo clientInfo4 = rootModule.clientInfo;
    Settings settings4 = rootModule.settings;
    Container versionStore2 = rootModule.versionStore;
    Container uiStore2 = rootModule.uiStore;
    Container adStore = rootModule.adStore;
    Container container36 = Container.of(new AssemblyProvider(contextProvider5, configProvider, clientInfo4, settings4, versionStore2, uiStore2, adStore));
    Container container37 = Container.of(new SelectorProvider(container36, (byte) 9));
    Container backupStore = rootModule.backupStore;
    Container container38 = Container.of(new ProviderA(backupStore, (byte) 11));
    Container container39 = Container.of(new ProviderE(container11, (byte) 14));
    ProviderE providerE3 = new ProviderE(rendererFactoryRef, (byte) 25);
    ProviderG providerG2 = new ProviderG(applicationModule, (byte) 11);
    ProviderF providerF3 = new ProviderF(signalProviderRef, (byte) 1);
    ServiceFactory serviceFactory4 = new ServiceFactory(contextProvider5, webStore, (byte) 6);
    Container container40 = Container.of(new ProviderP(serviceFactory4, (byte) 18));
    Container container41 = Container.of(new ServiceFactory(contextProvider5, cacheStore, (byte) 5));
    Container container42 = Container.of(new ProviderF(container41, (byte) 4));
    Container container43 = Container.of(new EventBinding(eventSource, (byte) 0));
    // builder(9, 2) matches nine add calls and two addCollection calls, for providerE3 and
    // providerG2.
    ListBuilder listBuilder7 = ImmutableList.builder(9, 2);
    listBuilder7.add(providerH);
    listBuilder7.add(container35);
    listBuilder7.add(container37);
    listBuilder7.add(container38);
    listBuilder7.add(container39);
    listBuilder7.addCollection(providerE3);
    listBuilder7.addCollection(providerG2);
    listBuilder7.add(providerF3);
    listBuilder7.add(container40);
    listBuilder7.add(container42);
    listBuilder7.add(container43);
    ImmutableList immutableList6 = listBuilder7.build();
    // providerI2 is shared by routeProvider and providerC14.
    ProviderI providerI2 = new ProviderI(immutableList6, (byte) 11);

    InstanceHolder groupHolder = rootModule.groupHolder;
    ContextProvider contextProvider6 = rootModule.contextProvider;
    ClientInfo clientInfo5 = rootModule.clientInfo;
    Container taskRunner3 = rootModule.taskRunner;
    Container logStore = rootModule.logStore;
    ProviderJ providerJ3 = NetworkStateChecker.PROVIDER;
    // routeProvider reaches the graph only through adProvider.
    RouteProvider routeProvider = new RouteProvider(groupHolder,
        contextProvider6,
        clientInfo5,
        configProvider,
        providerJ3,
        rendererProviderRef,
        container9,
        taskRunner3,
        logStore,
        providerI2);

    SettingSource settingSource = rootModule.measurementSetting;
    ProviderA providerA10 = new ProviderA(settingSource, (byte) 7);
    ProviderA providerA11 = new ProviderA(container14, (byte) 4);
    // builder(2) matches two entries; the first goes in through put and the second through
    // putProvider.
    SayListCallback sayList = ImmutableMap.builder(2);
    sayList.put("setAppMeasurementNPA", providerA10);
    sayList.putProvider("setInspectorServerData", providerA11);
    ImmutableMap immutableMap2 = sayList.build();
    ProviderH providerH2 = new ProviderH(sessionProviderRef, (byte) 4);
    ProviderA providerA12 = new ProviderA(permissionStore, (byte) 6);
    Container container44 = Container.of(new ProviderA(settings, (byte) 1));
    ProviderA providerA13 = new ProviderA(settings, (byte) 2);
    ProviderA providerA14 = new ProviderA(contextProvider2, (byte) 5);
    ProviderA providerA15 = new ProviderA(container14, (byte) 3);
    ProviderA providerA16 = new ProviderA(container14, (byte) 8);
    // AnalyticsTracker.PROVIDER is passed through ProviderFactory.wrap before it goes into the
    // map.
    DependencyProvider dependencyProvider = ProviderFactory.wrap(AnalyticsTracker.PROVIDER);
    ProviderP providerP3 = new ProviderP(providerA9, (byte) 0);
    // builder(9) matches the nine putProvider calls below.
    SayListCallback sayList2 = ImmutableMap.builder(9);
    sayList2.putProvider("setCookie", providerH2);
    sayList2.putProvider("setRenderInBrowser", providerA12);
    sayList2.putProvider("contentUrlOptedOutSetting", container44);
    sayList2.putProvider("contentVerticalOptedOutSetting", providerA13);
    sayList2.putProvider("setAppMeasurementConsentConfig", providerA14);
    sayList2.putProvider("setInspectorGesture", providerA15);
    sayList2.putProvider("setTestMode", providerA16);
    sayList2.putProvider("setPrivacyPreservingApiConsent", dependencyProvider);
    sayList2.putProvider("invokeGetTopicsApiWithRecordObservation", providerP3);
    ImmutableMap immutableMap3 = sayList2.build();
    // providerC10 combines the two-entry and nine-entry string-keyed maps for adProvider.
    ProviderC providerC10 = new ProviderC(immutableMap2, immutableMap3, (byte) 1);
    Container debugStore = rootModule.debugStore;
    Container outputStore = rootModule.outputStore;
    ProviderT providerT6 = new ProviderT(debugStore, outputStore, cacheStore, (byte) 0);
    // adLoaderProvider is assigned to the field before providerB2 is built, which takes it.
    this.adLoaderProvider = Container.of(new ProviderC(configHolder, this.cacheHolder, (byte) 8));
    Container signalStore2 = rootModule.signalStore;
    Container logStore2 = rootModule.logStore;
    ProviderB providerB2 = new ProviderB(
        userData, signalStore2, providerT6, adLoaderProvider, logStore2);
    Container adLoaderProviderRef = adLoaderProvider;
    // container45 wraps providerB2 and is shared by rendererDispatcher, routeProvider2,
    // dispatchProvider and renderCoordinator.
    Container container45 = Container.of(providerB2);
    ProviderL providerL2 = new ProviderL(configHolder, (byte) 2);
    Container container46 = Container.of(FocusUtils.PROVIDER);
    ClientInfo clientInfo6 = rootModule.clientInfo;
    Container scheduleStore2 = rootModule.scheduleStore;
    ContextProvider contextProvider7 = rootModule.contextProvider;
    Container eventStore3 = rootModule.eventStore;
    this.rendererDispatcher = Container.of(new AggregateProvider(container45, clientInfo6, selectorProvider, scheduleStore2, contextProvider7, providerL2, container46, signalStore2, eventStore3));
    // Hands the instance under construction to InstanceHolder.of; at this point timingProvider,
    // viewHolder, rendererSelector, adProvider and every field from lazyHolder onward are still
    // null. providerD, assemblyProvider, lookupProvider and providerB3 receive it.
    InstanceHolder instanceHolder4 = InstanceHolder.of(this);
    ProviderD providerD = new ProviderD(sessionProviderRef, instanceHolder4, (byte) 4);
    Container profileStore2 = rootModule.profileStore;
    ProviderZ providerZ2 = new ProviderZ(container29, profileStore2, (byte) 11);
    Container engineStore = rootModule.engineStore;
    // quadProvider2 combines container24, engineStore, providerD and providerZ2, and is registered
    // below as RtbRendererBanner.
    QuadProvider quadProvider2 = new QuadProvider(container24, engineStore, providerD, providerZ2, (byte) 1);
    // Both fields must be set before container47 is built, since its ServiceAssembler takes them.
    this.timingProvider = Container.of(new ContextStateProvider(contextProvider2, taskRunner, rendererProviderRef));
    this.viewHolder = new ComponentRef(eventSource);
    Container eventStore4 = rootModule.eventStore;
    ClientInfo clientInfo7 = rootModule.clientInfo;
    InteractionSource interactionSource = rootModule.interactionSource;
    Container metricsStore = rootModule.metricsStore;
    Container notificationStore = rootModule.notificationStore;
    Container cacheStore2 = rootModule.cacheStore;
    Container listenerStore = rootModule.listenerStore;
    // container47 is one ServiceAssembler over eleven inputs, including timingProvider, viewHolder
    // and container4, and assemblyProvider takes it.
    Container container47 = Container.of(new ServiceAssembler(sessionProviderRef,
        eventStore4,
        timingProvider,
        clientInfo7,
        interactionSource,
        container4,
        viewHolder,
        metricsStore,
        notificationStore,
        cacheStore2,
        listenerStore));
    Container container48 = Container.of(new ProviderN(sessionProviderRef, clientInfo7, configProvider));
    Container deviceStore = rootModule.deviceStore;
    AssemblyProvider assemblyProvider = new AssemblyProvider(instanceHolder4,
        sessionProviderRef,
        deviceStore,
        container47,
        configProvider,
        container48,
        container9);
    // providerP4 wraps assemblyProvider and is registered as FirstPartyRendererBanner.
    ProviderP providerP4 = new ProviderP(assemblyProvider, (byte) 5);
    ProviderL providerL3 = new ProviderL(configHolder, (byte) 3);
    HolderProvider holderProvider = new HolderProvider(clubDataHolder, (byte) 1);
    ProviderG providerG3 = new ProviderG(applicationModule, (byte) 14);
    ProviderP providerP5 = new ProviderP(moduleSource, (byte) 9);
    // container49 wraps eventSource as container43 does, with byte argument 1 instead of 0.
    Container container49 = Container.of(new EventBinding(eventSource, (byte) 1));
    InstanceHolder groupHolder2 = rootModule.groupHolder;
    // routeProvider2 takes ten inputs, among them viewHolder, the externalModule-based providerP,
    // container45 and adLoaderProvider.
    RouteProvider routeProvider2 = new RouteProvider(groupHolder2,
        providerL3,
        holderProvider,
        providerG3,
        providerP5,
        viewHolder,
        providerP,
        container49,
        container45,
        adLoaderProviderRef);
    LookupProvider lookupProvider = new LookupProvider(sessionProviderRef,
        instanceHolder4,
        deviceStore,
        (byte) 0);
    Container fallbackStore = rootModule.fallbackStore;
    // quadProvider3 is registered as ThirdPartyRendererBanner and is also wrapped, with
    // routeProvider2, inside providerC11.
    QuadProvider quadProvider3 = new QuadProvider(container24, engineStore, fallbackStore, lookupProvider, (byte) 12);
    ProviderC providerC11 = new ProviderC(routeProvider2, quadProvider3, (byte) 6);
    HolderProvider holderProvider2 = new HolderProvider(clubDataHolder, (byte) 0);
    ProviderB providerB3 = new ProviderB(sessionProviderRef,
        instanceHolder4,
        container24,
        engineStore,
        holderProvider2);
    // Renderers keyed by name
    SayListCallback sayList3 = ImmutableMap.builder(6);
    // builder(6) matches six entries; routeProvider2 and quadProvider3 appear under their own
    // names and again inside the RecursiveRendererSwitcher entry, so the same objects serve both.
    sayList3.putProvider("RtbRendererBanner", quadProvider2);
    sayList3.putProvider("FirstPartyRendererBanner", providerP4);
    sayList3.putProvider("RecursiveRendererSwitcher", providerC11);
    sayList3.putProvider("ThirdPartyRendererBanner", quadProvider3);
    sayList3.putProvider("CustomRenderer", providerB3);
    sayList3.putProvider("RecursiveRendererBanner", routeProvider2);
    ImmutableMap immutableMap4 = sayList3.build();
    this.rendererSelector = Container.of(new ProviderP(immutableMap4, (byte) 7));
    Container taskRunner4 = rootModule.taskRunner;
    // dispatchProvider takes rendererSelector, container45 and rendererDispatcher, so all three
    // must exist before this call.
    DispatchProvider dispatchProvider = new DispatchProvider(taskRunner4, rendererSelector, container45, rendererDispatcher);
    ContextProvider contextProvider8 = rootModule.contextProvider;
    Container logStore3 = rootModule.logStore;
    // renderCoordinator takes twelve inputs, including bannerProvider, rendererSelector,
    // dispatchProvider and container9, and adProvider receives it.
    RenderCoordinator renderCoordinator = new RenderCoordinator(contextProvider8,
        container24,
        container45,
        bannerProviderRef,
        rendererDispatcher,
        logStore3,
        rendererSelector,
        taskRunner4,
        adLoaderProviderRef,
        rendererProviderRef,
        dispatchProvider,
        container9);
    ProviderH providerH3 = new ProviderH(container27, (byte) 19);
    Container container50 = Container.of(new ProviderE(container5, (byte) 11));
    // builder(2, 0) matches two add calls; container51 wraps the resulting list.
    ListBuilder listBuilder8 = ImmutableList.builder(2, 0);
    listBuilder8.add(providerH3);
    listBuilder8.add(container50);
    ImmutableList immutableList7 = listBuilder8.build();
    Container container51 = Container.of(new ProviderI(immutableList7, (byte) 15));
    // InstanceHolder.ofNullable is given a literal null here, and the result is passed to
    // adProvider.
    InstanceHolder emptyInstance = InstanceHolder.ofNullable(null);
    ContextProvider contextProvider9 = rootModule.contextProvider;
    ProviderA providerA17 = new ProviderA(contextProvider9, (byte) 17);
    ViewSource viewSource = rootModule.viewSource;
    ProviderA providerA18 = new ProviderA(viewSource, (byte) 18);
    UpdateSource updateSource = rootModule.updateSource;
    Container widgetStore = rootModule.widgetStore;
    Container uiStore3 = rootModule.uiStore;
    // providerB4 is shared by providerC12 and providerC13.
    ProviderB providerB4 = new ProviderB(contextProvider9,
        updateSource,
        providerA18,
        widgetStore,
        uiStore3,
        (byte) 8);
    ProviderC providerC12 = new ProviderC(providerA17, providerB4, (byte) 23);
    ProviderF providerF4 = new ProviderF(sessionProviderRef, (byte) 6);
    ProviderC providerC13 = new ProviderC(providerF4, providerB4, (byte) 21);
    Container taskRunner5 = rootModule.taskRunner;
    ContextBinding contextBinding2 = new ContextBinding(contextProvider9, configProvider, providerC13, taskRunner5, container21, rendererProviderRef, (byte) 2);
    // A one-entry insertion-ordered map under the key "Network", which MapProvider wraps;
    // providerC14 pairs it with providerI2.
    LinkedHashMap map1 = MapUtils.newLinkedHashMap(1);
    map1.put("Network", contextBinding2);
    MapProvider mapProvider = new MapProvider(map1);
    ProviderC providerC14 = new ProviderC(mapProvider, providerI2, (byte) 22);
    // Every input to adProvider must already exist; the eleven arguments draw on nodes from every
    // earlier part of the constructor.
    this.adProvider = Container.of(new ServiceAssembler(routeProvider,
        configProvider,
        container24,
        providerC10,
        renderCoordinator,
        container51,
        emptyInstance,
        providerC12,
        requestAssembler,
        providerC14,
        adLoaderProviderRef));

    // The remaining fields are built from nodes that already exist: rendererFactory, container5,
    // container11, container27, container30, container33, container41, signalProvider,
    // applicationModule, configHolder and moduleSource.
    this.lazyHolder = new ProviderE(rendererFactoryRef, (byte) 23);
    this.bridgeProvider = new ProviderJ((byte) 20);
    this.settingsProvider = new ProviderH(container27, (byte) 15);
    this.webViewHolder = new ProviderE(rendererFactoryRef, (byte) 21);
    this.scheduleProvider = new ProviderG(applicationModule, (byte) 5);
    this.resourceHolder = new ScopedStateProvider(configHolder);
    this.urlProvider = new ProviderG(applicationModule, (byte) 10);
    this.consentHolder = new ProviderH(container27, (byte) 14);
    this.loggerProvider = Container.of(new ProviderE(container5, (byte) 8));
    this.delayedHolder = new ProviderE(rendererFactoryRef, (byte) 27);
    this.contextHolder = new ProviderG(applicationModule, (byte) 1);
    this.adUnitHolder = new ProviderH(container27, (byte) 16);
    this.clickProvider = Container.of(new ProviderE(container5, (byte) 10));
    this.fetchHolder = new ProviderE(rendererFactoryRef, (byte) 28);
    this.viewabilityProvider = new ProviderG(applicationModule, (byte) 4);
    this.cookieHolder = new ProviderJ((byte) 24);
    this.topicsHolder = new ProviderJ((byte) 26);
    this.measurementProvider = new ProviderG(applicationModule, (byte) 13);
    this.listenerProvider = Container.of(new ProviderH(container27, (byte) 17));
    this.mediatorProvider = Container.of(new ProviderH(container30, (byte) 20));
    this.trackingProvider = Container.of(new ProviderE(container5, (byte) 12));
    this.eventProvider = Container.of(new ProviderE(container11, (byte) 16));
    this.taskProvider = Container.of(new ProviderF(container41, (byte) 3));
    this.gestureProvider = Container.of(new ProviderF(container33, (byte) 8));
    this.networkHolder = new ProviderG(applicationModule, (byte) 9);
    this.renderConfigProvider = new ProviderJ((byte) 22);
    ProviderE providerE4 = new ProviderE(rendererFactoryRef, (byte) 26);
    ProviderG providerG4 = new ProviderG(applicationModule, (byte) 12);
    // builder(0, 2) matches two addCollection calls; adFormatHolder wraps the resulting list in a
    // ProviderI.
    ListBuilder listBuilder9 = ImmutableList.builder(0, 2);
    listBuilder9.addCollection(providerE4);
    listBuilder9.addCollection(providerG4);
    ImmutableList immutableList8 = listBuilder9.build();
    this.adFormatHolder = Container.of(new ProviderI(immutableList8, (byte) 14));
    this.emptyHolder = new ProviderG(applicationModule, (byte) 0);
    this.policyHolder = new StaticProvider();
    this.networkClient = new ProviderG(applicationModule, (byte) 3);
    this.deviceInfoHolder = new CallbackProvider(moduleSource);
    // The only use of sessionSource, paired with rendererFactory.
    this.bidProvider = new ProviderE(sessionSource, rendererFactoryRef);
    this.floorHolder = new ProviderG(applicationModule, (byte) 6);
    this.storageHolder = new ProviderJ(applicationModule);
    this.sizeHolder = new ApplicationProvider(applicationModule);
    this.bundleProvider = new ProviderG(applicationModule, (byte) 7);
    this.executorHolder = new ProviderF(signalProviderRef, (byte) 0);
    this.apiProvider = new CallbackBinding(moduleSource);
    ProviderG providerG5 = new ProviderG(applicationModule, (byte) 8);
    // builder(0, 1) matches its single addCollection call; flagHolder wraps the list in a
    // ProviderI.
    ListBuilder listBuilder10 = ImmutableList.builder(0, 1);
    listBuilder10.addCollection(providerG5);
    ImmutableList immutableList9 = listBuilder10.build();
    this.flagHolder = Container.of(new ProviderI(immutableList9, (byte) 7));
    this.timeoutHolder = new ProviderJ((byte) 25);
    this.fallbackHolder = new ProviderJ((byte) 23);
  }
}
