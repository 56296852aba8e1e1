/*
 * Holds fifteen Object-typed fields whose contents depend on which constructor built the instance.
 * The three-argument constructor wires a graph of InstanceProvider and Container objects from an
 * executor, a context and an AppInfo2: each factory is fed providers made before it, several are
 * grouped into ProviderSets, and compositeProvider draws the largest part together. The byte
 * constructor sets the three final fields alone by default; with 5 it gives fourteen fields fresh
 * HashSets, and with 2 it fills every field from vu7.a calls. The add methods cast a field to
 * HashSet, so they work only on an instance built with 5.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.admanager.AppEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * AdManagerComponent's parts that copy library internals (the ad SDK's provider graph and observer
 * sets, and a text-style table) and that nothing in the app constructs or calls. Moved unchanged
 * out of AdManagerComponent.java; the file stays out of the build (build/excluded.txt), like
 * DispatchRunnableLibraryCopies.java.
 */
public final class AdManagerComponentLibraryCopies {
    /**
     * Final, like lifecycleObservers and wrappedSourceProvider, so every constructor path assigns
     * it; the three-argument constructor stores the instance itself here.
     */
    public final Object component;
    /**
     * Holds the context provider in the graph constructor, an empty HashSet with 5, and a
     * ResultDispatcher in the default case.
     */
    public final Object lifecycleObservers;

    public final Object wrappedSourceProvider;

    /**
     * The non-final fields stay null in the default case of the byte constructor, and
     * executorSourceProvider also stays null with 5.
     */
    public Object checkerProvider;
    public Object stateObservers;
    public Object appInfoProvider;
    public Object sourceProvider;
    public Object pairedSourceProvider;
    public Object aggregateProvider;
    public Object eventObservers;
    public Object singleSourceProvider;
    public Object appEventListeners;
    public Object compositeProvider;
    public Object contextSourceProvider;
    public Object executorSourceProvider;

    /**
     * Pairs the observer with the executor it is to be told on; the cast needs eventObservers to
     * be a HashSet, as the byte constructor with 5 leaves it, and throws ClassCastException on a
     * Container from the graph constructor.
     */
    public void addEventObserver(
            final AdEventObserver observer, final Executor executor) {
          ((HashSet)this.eventObservers).add(new ExecutorBoundListener(observer, executor));
    }

    public void addAppEventListener(
            final AppEventListener appEventListener, final Executor executor) {

        ((HashSet)this.appEventListeners).add(new ExecutorBoundListener(appEventListener, executor));
    }

    public void addStateObserver(
            final AdStateObserver observer, final Executor executor) {

        ((HashSet)this.stateObservers).add(new ExecutorBoundListener(observer, executor));
    }

    /**
     * Same pattern for lifecycleObservers, which in the graph constructor holds an
     * InstanceProvider rather than a set.
     */
    public void addLifecycleObserver(final AdLifecycleObserver observer, final Executor executor) {

        ((HashSet)this.lifecycleObservers).add(new ExecutorBoundListener(observer, executor));
    }

    /**
     * Steps run in dependency order: every Container below takes providers already assigned, so
     * moving a step above the ones it reads would hand its factory a null field.
     */
    public AdManagerComponentLibraryCopies(
            ExecutorService executor,
            Context context,
            AppInfo2 info
    ) {
        // The instance itself is later handed to the three EventBuilderFactory objects, before
        // this constructor has finished.
        component = this;
        // The context goes into lifecycleObservers and the executor into stateObservers; nearly
        // every later factory is fed one or both of them, cast back to InstanceProvider.
        lifecycleObservers = InstanceProvider.of(context);
        // A shared InstantAppChecker provider, fed to the first triple factory, the kind 17 linked
        // factory, the kind 18 linked factory in eventObservers and the kind 15 wrapped factory.
        this.checkerProvider = Container.of(InstantAppChecker.INSTANCE);
        stateObservers = InstanceProvider.of(executor);

        // This provider is listed in two ProviderSets below, the four-member one and the
        // seven-member one, so both sets reach the same Container.
        Container tabContentProvider = Container.of(new TripleSourceFactory(
                (InstanceProvider) lifecycleObservers,
                (Container) checkerProvider,
                (InstanceProvider) stateObservers
        ));

        // Both paired factories here take the same context and executor providers and differ only
        // in their byte, 2 and 3.
        Container bannerAdFactoryProvider = Container.of(new PairedSourceFactory(
                (InstanceProvider) lifecycleObservers,
                (InstanceProvider) stateObservers,
                (byte) 2
        ));

        Container tabFactoryProvider = Container.of(new PairedSourceFactory(
                (InstanceProvider) lifecycleObservers,
                (InstanceProvider) stateObservers,
                (byte) 3
        ));

        // Wraps the executor's InstanceProvider once more so the linked factory receives a
        // Container.
        Container executorContainer = Container.of((InstanceProvider) stateObservers);

        Container modelProvider = Container.of(new LinkedSourceFactory(
                executorContainer,
                (Container) checkerProvider,
                (byte) 17
        ));

        Container crashReporterProvider = Container.of(NetworkStateChecker.INSTANCE);

        // The AppInfo2 enters the graph only through this provider, which the later triple,
        // paired, aggregate and tab-bar factories all read.
        this.appInfoProvider = InstanceProvider.of(info);
        this.sourceProvider = Container.of(new TripleSourceFactory(
                modelProvider,
                crashReporterProvider,
                (InstanceProvider) this.appInfoProvider
        ));
        this.pairedSourceProvider = Container.of(new PairedSourceFactory(
                (InstanceProvider) stateObservers,
                (InstanceProvider) this.appInfoProvider,
                (byte) 1
        ));

        // Takes lifecycleObservers without a cast, unlike the other factories, alongside the
        // source, executor, paired and app-info providers.
        this.aggregateProvider = Container.of(new AggregateSourceFactory(
                lifecycleObservers,
                (Container) sourceProvider,
                (InstanceProvider) stateObservers,
                (Container) pairedSourceProvider,
                (InstanceProvider) this.appInfoProvider,
                (byte) 19
        ));

        int initialCount = ProviderSet.initialCount;
        // Four providers: the triple factory, both paired factories and the aggregate; the second
        // list passed to ProviderSet is always empty here.
        List tabsList = new ArrayList<>(4);
        List tabsEmptyList = Collections.EMPTY_LIST;
        tabsList.add(tabContentProvider);
        tabsList.add(bannerAdFactoryProvider);
        tabsList.add(tabFactoryProvider);
        tabsList.add(aggregateProvider);
        ProviderSet tabsComponent = new ProviderSet(tabsList, tabsEmptyList);

        // Three event-builder providers built alike, from EventBuilderFactory bytes 0, 1 and 2 and
        // provider kinds 23, 24 and 25; all three feed adRequestProvider.
        Container registerAdProvider = Container.of(new EventBuilderProvider(
                new EventBuilderFactory(this, (byte) 0),
                (byte) 23
        ));

        Container requestHeadersProvider = Container.of(new EventBuilderProvider(
                new EventBuilderFactory(this, (byte) 1),
                (byte) 24
        ));

        Container createAdProvider = Container.of(new EventBuilderProvider(
                new EventBuilderFactory(this, (byte) 2),
                (byte) 25
        ));

        // eventObservers is assigned here, before adRequestProvider and adSourceProvider read it,
        // and from here on it holds a Container rather than a set.
        this.eventObservers = Container.of(new LinkedSourceFactory(
                (Container) checkerProvider,
                (Container) aggregateProvider,
                (byte) 18
        ));

        Container adRequestProvider = Container.of(new AggregateSourceFactory(
                registerAdProvider,
                requestHeadersProvider,
                createAdProvider,
                (InstanceProvider) stateObservers,
                (Container) eventObservers,
                (byte) 20
        ));

        // adSourceProvider is used twice: as the first member of the tab-bar ProviderSet and
        // directly in compositeProvider.
        Container adSourceProvider = Container.of(new AggregateSourceFactory(
                (InstanceProvider) this.appInfoProvider,
                adRequestProvider,
                (Container) aggregateProvider,
                (InstanceProvider) stateObservers,
                (Container) eventObservers,
                (byte) 21
        ));

        this.singleSourceProvider = Container.of(new SingleSourceFactory(
                (InstanceProvider) stateObservers,
                (byte) 3
        ));

        // This TabBarFactory call takes four providers and no byte, while the two further calls
        // take a byte first and their providers in another order.
        Container tabBarProvider = Container.of(new TabBarFactory(
                (InstanceProvider) lifecycleObservers,
                (Container) eventObservers,
                (InstanceProvider) this.appInfoProvider,
                (Container) singleSourceProvider
        ));

        Container tabBarVariantProvider = Container.of(new TabBarFactory(
                (byte) 2,
                (Container) eventObservers,
                (Container) singleSourceProvider,
                (InstanceProvider) lifecycleObservers,
                (InstanceProvider) this.appInfoProvider
        ));

        // Three providers: the kind 21 aggregate and both tab-bar providers, again with an empty
        // second list.
        List tabBarList = new ArrayList<>(3);
        List tabBarEmptyList = Collections.EMPTY_LIST;
        tabBarList.add(adSourceProvider);
        tabBarList.add(tabBarProvider);
        tabBarList.add(tabBarVariantProvider);
        ProviderSet customTabsComponentProvider = new ProviderSet(tabBarList, tabBarEmptyList);

        // Combines both ProviderSets with the executor and eventObservers, and is one of the
        // inputs of compositeProvider.
        Container providersSetProvider = Container.of(new ProviderSetsFactory(
                tabsComponent,
                customTabsComponentProvider,
                (InstanceProvider) stateObservers,
                (Container) eventObservers,
                (byte) 17
        ));

        Container strictModeCatcherProvider = Container.of(CatchRunner.INSTANCE);

        Container customEventProvider = Container.of(new WrappedSourceFactory(
                (Container) checkerProvider,
                (byte) 15
        ));

        // Seven providers: the CatchRunner provider, the triple factory, both paired factories,
        // the kind 15 wrapped factory and both tab-bar providers.
        List catcherList = new ArrayList<>(7);
        List catcherEmptyList = Collections.EMPTY_LIST;
        catcherList.add(strictModeCatcherProvider);
        catcherList.add(tabContentProvider);
        catcherList.add(bannerAdFactoryProvider);
        catcherList.add(customEventProvider);
        catcherList.add(tabFactoryProvider);
        catcherList.add(tabBarProvider);
        catcherList.add(tabBarVariantProvider);
        ProviderSet customTabsComponentProvider2 = new ProviderSet(catcherList, catcherEmptyList);

        // The CatchRunner provider is passed both directly and inside the seven-member set.
        this.appEventListeners = Container.of(new SetBackedFactory(
                strictModeCatcherProvider,
                customTabsComponentProvider2,
                (byte) 15
        ));

        // Assigned only now because it reads eventObservers; the final field is set exactly once
        // on this path.
        this.wrappedSourceProvider = Container.of(new WrappedSourceFactory(
                (Container) eventObservers,
                (byte) 14
        ));

        // The byte 0 tab bar, fed wrappedSourceProvider, which must already be assigned above.
        Container secondaryTabBarProvider = Container.of(new TabBarFactory(
                (byte) 0,
                (Container) eventObservers,
                (Container) wrappedSourceProvider,
                (InstanceProvider) lifecycleObservers,
                (InstanceProvider) this.appInfoProvider
        ));

        // Seven providers and kind 8: the sets provider, adSourceProvider, appEventListeners,
        // eventObservers, sourceProvider, the byte 0 tab bar and the app-info provider.
        this.compositeProvider = Container.of(new CompositeSourceFactory(
                providersSetProvider,
                adSourceProvider,
                (Container) appEventListeners,
                (Container) eventObservers,
                (Container) sourceProvider,
                secondaryTabBarProvider,
                (InstanceProvider) this.appInfoProvider,
                (byte) 8
        ));

        // Two single-source providers that differ in input and byte: the context with 2 and the
        // executor with 4.
        this.contextSourceProvider = Container.of(new SingleSourceFactory(
                (InstanceProvider) lifecycleObservers,
                (byte) 2
        ));

        this.executorSourceProvider = Container.of(new SingleSourceFactory(
                (InstanceProvider) stateObservers,
                (byte) 4
        ));
    }


    /**
     * Any n other than 2 or 5 takes the default branch.
     */
    public AdManagerComponentLibraryCopies(final byte n) {
        switch (n) {
            // Sets just the three final fields, which Java requires on every path, leaving the
            // twelve other fields null.
            default: {
                this.component = new MapStorage(0);
                this.lifecycleObservers = new ResultDispatcher((byte)17);
                this.wrappedSourceProvider = new CharTree((byte)13);
                return;
            }

            // Fourteen separate empty sets, one per field but executorSourceProvider; these are
            // the sets the add methods cast and fill.
            case 5: {
                this.component = new HashSet<>();
                this.lifecycleObservers = new HashSet<>();
                this.checkerProvider = new HashSet<>();
                this.stateObservers = new HashSet<>();
                this.appInfoProvider = new HashSet<>();
                this.sourceProvider = new HashSet<>();
                this.pairedSourceProvider = new HashSet<>();
                this.aggregateProvider = new HashSet<>();
                this.eventObservers = new HashSet<>();
                this.singleSourceProvider = new HashSet<>();
                this.appEventListeners = new HashSet<>();
                this.wrappedSourceProvider = new HashSet<>();
                this.compositeProvider = new HashSet<>();
                this.contextSourceProvider = new HashSet<>();
                return;
            }

            // Assigns all fifteen fields from vu7.a, each call taking textStyle, five b58 values,
            // null and the same number; fifteen further calls follow whose results are not
            // assigned.
            case 2: {
                final vu7 textStyle = v58.a;
                this.component = vu7.a(textStyle, b58.c, b58.e, b58.a, b58.d, b58.b, null, 16645977);
                this.lifecycleObservers = vu7.a(textStyle, b58.h, b58.j, b58.f, b58.i, b58.g, null, 16645977);
                this.checkerProvider = vu7.a(textStyle, b58.m, b58.o, b58.k, b58.n, b58.l, null, 16645977);
                this.stateObservers = vu7.a(textStyle, b58.r, b58.t, b58.p, b58.s, b58.q, null, 16645977);
                this.appInfoProvider = vu7.a(textStyle, b58.w, b58.y, b58.u, b58.x, b58.v, null, 16645977);
                this.sourceProvider = vu7.a(textStyle, b58.B, b58.D, b58.z, b58.C, b58.A, null, 16645977);
                this.pairedSourceProvider = vu7.a(textStyle, b58.G, b58.I, b58.E, b58.H, b58.F, null, 16645977);
                this.aggregateProvider = vu7.a(textStyle, b58.L, b58.N, b58.J, b58.M, b58.K, null, 16645977);
                this.eventObservers = vu7.a(textStyle, b58.Q, b58.S, b58.O, b58.R, b58.P, null, 16645977);
                this.singleSourceProvider = vu7.a(textStyle, b58.V, b58.X, b58.T, b58.W, b58.U, null, 16645977);
                this.appEventListeners = vu7.a(textStyle, b58.a0, b58.c0, b58.Y, b58.b0, b58.Z, null, 16645977);
                this.wrappedSourceProvider = vu7.a(textStyle, b58.f0, b58.h0, b58.d0, b58.g0, b58.e0, null, 16645977);
                this.compositeProvider = vu7.a(textStyle, b58.k0, b58.m0, b58.i0, b58.l0, b58.j0, null, 16645977);
                this.contextSourceProvider = vu7.a(textStyle, b58.p0, b58.r0, b58.n0, b58.q0, b58.o0, null, 16645977);
                this.executorSourceProvider = vu7.a(textStyle, b58.u0, b58.w0, b58.s0, b58.v0, b58.t0, null, 16645977);
                vu7.a(textStyle, b58.z0, b58.B0, b58.x0, b58.A0, b58.y0, null, 16645977);
                vu7.a(textStyle, b58.E0, b58.G0, b58.C0, b58.F0, b58.D0, null, 16645977);
                vu7.a(textStyle, b58.J0, b58.L0, b58.H0, b58.K0, b58.I0, null, 16645977);
                vu7.a(textStyle, b58.O0, b58.Q0, b58.M0, b58.P0, b58.N0, null, 16645977);
                vu7.a(textStyle, b58.T0, b58.V0, b58.R0, b58.U0, b58.S0, null, 16645977);
                vu7.a(textStyle, b58.Y0, b58.a1, b58.W0, b58.Z0, b58.X0, null, 16645977);
                vu7.a(textStyle, b58.d1, b58.f1, b58.b1, b58.e1, b58.c1, null, 16645977);
                vu7.a(textStyle, b58.i1, b58.k1, b58.g1, b58.j1, b58.h1, null, 16645977);
                vu7.a(textStyle, b58.n1, b58.p1, b58.l1, b58.o1, b58.m1, null, 16645977);
                vu7.a(textStyle, b58.s1, b58.u1, b58.q1, b58.t1, b58.r1, null, 16645977);
                vu7.a(textStyle, b58.x1, b58.z1, b58.v1, b58.y1, b58.w1, null, 16645977);
                vu7.a(textStyle, b58.C1, b58.E1, b58.A1, b58.D1, b58.B1, null, 16645977);
                vu7.a(textStyle, b58.H1, b58.J1, b58.F1, b58.I1, b58.G1, null, 16645977);
                vu7.a(textStyle, b58.M1, b58.O1, b58.K1, b58.N1, b58.L1, null, 16645977);
                vu7.a(textStyle, b58.R1, b58.T1, b58.P1, b58.S1, b58.Q1, null, 16645977);
                return;
            }
        }

    }
}
