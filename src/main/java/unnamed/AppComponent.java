/*
 * Builds a graph of DependencyProvider objects in the constructor. Its end points are a set of
 * metric services, a string-keyed map of startup listeners and a map of startup components keyed
 * by StartupBindingKey. The MapBuilder argument enters only through moduleInstance, and every
 * other provider comes from it, from holder singletons or from earlier providers, so each provider
 * is created after all the providers it is handed. One cycle is closed later through
 * registryDelegate, which is wired into its consumers before being pointed at the registry. The
 * constructor calls no provider's get method itself, and start does nothing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** Wires the provider graph behind the startup components. */
public final class AppComponent implements Startable {
    /**
     * Holds RootBindingHolder.INSTANCE. Every rootAlias field is copied from it, directly or
     * through an earlier alias, so all of them refer to this same object.
     */
    final DependencyProvider rootBinding;
    final DependencyProvider moduleInstance;
    /**
     * Built from moduleInstance with index 1. At the end of the constructor it is registered under
     * StartupBindingKey.APP_DOCTOR in the startup component map.
     */
    final DependencyProvider appDoctorProvider;
    final DependencyProvider moduleMap;
    final DependencyProvider rootAlias1;
    final DependencyProvider rootAlias2;
    final DependencyProvider rootAlias3;
    final DependencyProvider rootAlias4;
    final DependencyProvider rootAlias5;
    final DependencyProvider rootAlias6;
    final DependencyProvider moduleComponent;
    final DependencyProvider scopedTripleBinding3;
    final DependencyProvider tripleBindingSet;
    final DependencyProvider reusableDerived10;
    final DependencyProvider rootAlias7;
    final DependencyProvider scopedService5;
    final DependencyProvider scopedDerived12;
    final DependencyProvider forwarding;
    final DependencyProvider reusableModuleService18;
    final DependencyProvider moduleScoped;
    final DependencyProvider reusableModuleBinding1;
    final DependencyProvider reusableService20;
    final DependencyProvider reusableService19;
    final DependencyProvider quadBinding;
    final DependencyProvider rootAlias8;
    final DependencyProvider rootAlias9;
    final DependencyProvider rootAlias10;
    final DependencyProvider reusableDerived4;
    final DependencyProvider scopedWideBinding1;
    final DependencyProvider scopedSharedState;
    final DependencyProvider rootAlias11;
    final DependencyProvider scopedService8;
    final DependencyProvider rootAlias12;
    final DependencyProvider contextWrapper;
    final DependencyProvider scopedPaired0;
    final DependencyProvider reusableService11;
    final DependencyProvider scopedDerived7;
    final DependencyProvider scopedDerived8;
    final DependencyProvider scopedPaired3;
    final DependencyProvider rootAlias13;
    final DependencyProvider scopedTripleBinding1;
    final DependencyProvider rootAlias14;
    final DependencyProvider scopedQuadIndexed1;
    final DependencyProvider rootAlias15;
    final DependencyProvider reusableDefaultService;
    final DependencyProvider indexedDefaultService;
    final DependencyProvider reusableService13;
    final DependencyProvider reusableService12;
    final DependencyProvider rootAlias16;
    final DependencyProvider scopedPaired13;
    final DependencyProvider scopedDerived19;
    final DependencyProvider scopedQuadIndexed3;
    final DependencyProvider rootAlias17;
    final DependencyProvider paired14;
    final DependencyProvider hexBinding5;
    final DependencyProvider componentState;
    final DependencyProvider reusableModuleBinding14;
    final DependencyProvider modulePair;
    final DependencyProvider adapter;
    final DependencyProvider scopedDerived11;
    final DependencyProvider reusableModuleBinding10;
    final DependencyProvider reusableModuleService6;
    final DependencyProvider reusableModuleService5;
    final DependencyProvider reusableModuleBinding13;
    final DependencyProvider reusableModuleBinding12;
    final DependencyProvider reusableModuleService3;
    final DependencyProvider reusableModuleService4;
    final DependencyProvider reusableModuleService11;
    final DependencyProvider reusableModuleService9;
    final DependencyProvider reusableModuleBinding11;
    final DependencyProvider reusableModuleService7;
    final DependencyProvider largeBinding;
    final DependencyProvider rootAlias18;
    final DependencyProvider converter;
    final DependencyProvider scopedPaired1;
    final DependencyProvider rootAlias19;
    final DependencyProvider service0;
    final DependencyProvider reusableModuleService20;
    final DependencyProvider paired2;
    final DependencyProvider derived5;
    final DependencyProvider reusableModuleBinding19;
    final DependencyProvider pentaBinding0;
    final DependencyProvider combinedBindingSet;
    final DependencyProvider moduleWrapper;
    final DependencyProvider scopedPentaBinding1;
    final DependencyProvider reusableModuleBinding18;
    final DependencyProvider reusableModuleService10;
    final DependencyProvider reusableModuleService8;
    final DependencyProvider reusableModuleBinding3;
    final DependencyProvider reusableHeptaBinding1;
    final DependencyProvider reusableModuleBinding16;
    final DependencyProvider reusableModuleService15;
    final DependencyProvider reusableModuleService16;
    final DependencyProvider reusableHexBinding1;
    final DependencyProvider reusableService16;
    final DependencyProvider reusableService17;
    final DependencyProvider reusableModuleBinding15;
    final DependencyProvider scopedAggregate1;
    final DependencyProvider derived14;
    final DependencyProvider metricConfig5;
    final DependencyProvider scopedDerived9;
    final DependencyProvider rootAlias20;
    final DependencyProvider bridge;
    final DependencyProvider rootAlias21;
    final DependencyProvider derived6;
    final DependencyProvider scopedQuadIndexed0;
    final DependencyProvider heldMetricConfig;
    final DependencyProvider moduleLink;
    final DependencyProvider decorator;
    final DependencyProvider moduleAdapter;
    final DependencyProvider scopedPentaBinding2;
    final DependencyProvider reusableModuleBinding0;
    final DependencyProvider scopedCoordinator;
    final DependencyProvider paired5;
    final DependencyProvider rootAlias22;
    final DependencyProvider service4;
    final DependencyProvider rootAlias23;
    final DependencyProvider rootAlias24;
    final DependencyProvider scopedDerived15;
    final DependencyProvider scopedPentaBinding3;
    final DependencyProvider paired8;
    final DependencyProvider rootAlias25;
    final DependencyProvider service6;
    final DependencyProvider registryDelegate;
    final DependencyProvider rootAlias26;
    final DependencyProvider scopedTripleBinding2;
    final DependencyProvider listener;
    final DependencyProvider reusableModuleService0;
    final DependencyProvider listenerPair;
    final DependencyProvider reusableModuleBinding4;
    final DependencyProvider linkedPair;
    final DependencyProvider reusableModuleService1;
    final DependencyProvider reusableService14;
    final DependencyProvider scopedDerived13;
    final DependencyProvider quintBinding;
    final DependencyProvider rootAlias27;
    /**
     * The fields from here on are not final, but the constructor assigns them too. The final
     * fields above must each be assigned before any later constructor line reads them by name,
     * which the Java compiler checks.
     */
    DependencyProvider paired9;
    DependencyProvider metricConfig7;
    DependencyProvider service3;
    DependencyProvider rootAlias28;
    DependencyProvider transform;
    DependencyProvider reusableModuleService19;
    DependencyProvider reusableModuleBinding8;
    DependencyProvider reusableModuleBinding7;
    DependencyProvider moduleConfig;
    DependencyProvider moduleSettings;
    DependencyProvider settingsTriple;
    DependencyProvider settingsAggregate;
    DependencyProvider store;
    DependencyProvider reusablePaired4;
    DependencyProvider setConsumer;
    DependencyProvider reusableModuleBinding9;
    DependencyProvider reusableModuleService2;
    DependencyProvider reusableService18;
    DependencyProvider singleInput;
    DependencyProvider scopedController;
    DependencyProvider paired7;
    DependencyProvider metricConfig10;
    DependencyProvider wrapper;
    DependencyProvider derived16;
    DependencyProvider reusableModuleService14;
    DependencyProvider scopedWideBinding0;
    DependencyProvider paired10;
    DependencyProvider rootAlias29;
    DependencyProvider service2;
    DependencyProvider reusableModuleBinding6;
    DependencyProvider moduleTriple;
    DependencyProvider scopedHeptaBinding0;
    DependencyProvider paired6;
    DependencyProvider metricConfig18;
    DependencyProvider service7;
    DependencyProvider tripleLink;
    DependencyProvider reusableDerived0;
    DependencyProvider scopedHeptaBinding2;
    DependencyProvider derived18;
    DependencyProvider metricConfig11;
    DependencyProvider service9;
    DependencyProvider reusableDerived2;
    DependencyProvider scopedHexBinding4;
    DependencyProvider paired11;
    DependencyProvider rootAlias30;
    DependencyProvider service10;
    DependencyProvider reusableDerived3;
    DependencyProvider scopedQuadIndexed2;
    DependencyProvider paired12;
    DependencyProvider metricConfig15;
    DependencyProvider service15;
    DependencyProvider reusableModuleService17;
    DependencyProvider scopedHexBinding0;
    DependencyProvider reusableModuleService12;
    DependencyProvider reusableModuleBinding2;
    DependencyProvider scopedHexBinding2;
    DependencyProvider reusableModuleService13;
    DependencyProvider metricServiceConfig;
    DependencyProvider scopedAggregate0;
    DependencyProvider rootAlias31;
    DependencyProvider derived17;
    DependencyProvider reusableDerived1;
    DependencyProvider scopedPentaBinding4;
    DependencyProvider reusableModuleBinding17;
    DependencyProvider reusableModuleBinding20;
    DependencyProvider reusableModuleBinding5;
    DependencyProvider hexBinding3;
    DependencyProvider metricServicesSet;
    DependencyProvider indexedController;
    DependencyProvider rootAlias32;
    DependencyProvider indexedAggregate;
    DependencyProvider combiner;
    DependencyProvider primesMetricServices;
    DependencyProvider rootAlias33;
    DependencyProvider rootAlias34;
    DependencyProvider activityLifecycleCallbacks;
    DependencyProvider startupListenerMap;
    DependencyProvider startupListeners;
    DependencyProvider uncaughtExceptionHandler;
    DependencyProvider startupComponentMap;
    DependencyProvider scopedStartupComponents;

    /**
     * The module argument is read only once, to create moduleInstance. A non-final field read
     * above its own assignment would pass null into a factory, and a final one would not compile,
     * so keep every line below its inputs.
     */
    public AppComponent(MapBuilder module) {
        this.rootBinding = RootBindingHolder.INSTANCE;
        this.moduleInstance = new ModuleInstanceFactory(module, 0);
        this.appDoctorProvider = new ServiceProvider(moduleInstance, 1);
        // Pairs moduleInstance with MapBindingFactory.EMPTY. It is read again only near the end,
        // by activityLifecycleCallbacks and startupListeners.
        this.moduleMap = new ModuleMapFactory(moduleInstance, MapBindingFactory.EMPTY);
        // Each alias copies the previous reference, so the rootAlias6 passed five times to
        // ModuleComponentFactory below is the same object as rootBinding.
        rootAlias1 = rootBinding;
        rootAlias2 = rootAlias1;
        rootAlias3 = rootAlias2;
        rootAlias4 = rootAlias3;
        rootAlias5 = rootAlias4;
        rootAlias6 = rootAlias5;
        // moduleComponent gets the root binding in all five positions after moduleInstance and
        // feeds only scopedTripleBinding3.
        moduleComponent = new ModuleComponentFactory(moduleInstance, rootAlias6, rootAlias6, rootAlias6, rootAlias6, rootAlias6);
        // The cast null only selects which TripleBindingFactory constructor overload applies. The
        // same class is called elsewhere with a byte[] null and with no trailing argument, so
        // changing the cast type changes the constructor that runs.
        scopedTripleBinding3 = DoubleCheckedProvider.of(new TripleBindingFactory(moduleInstance, rootAlias6, moduleComponent, 3, (int[]) null));
        // Presized to exactly the adds that follow: one single provider and zero collection
        // providers. Raise the size argument along with any provider added here.
        List tripleBindings = ProviderLists.presizedList(1);
        List tripleBindingCollections = ProviderLists.presizedList(0);
        ProviderLists.addProvider(scopedTripleBinding3, tripleBindings);
        // The set's only use is as the input of reusableDerived10, which in turn is the first of
        // the five inputs of componentState.
        tripleBindingSet = new SetBindingFactory(tripleBindings, tripleBindingCollections);
        // Fields named reusable are wrapped with SingleCheckedProvider.of, fields named scoped
        // with DoubleCheckedProvider.of, and all other fields hold the raw factory, which is
        // passed on unwrapped.
        reusableDerived10 = SingleCheckedProvider.of(new DerivedProvider(tripleBindingSet, 10));
        rootAlias7 = rootAlias6;
        scopedService5 = DoubleCheckedProvider.of(new ServiceProvider(rootAlias7, 5));
        scopedDerived12 = DoubleCheckedProvider.of(new DerivedProvider(moduleInstance, 12));
        // forwarding and the later adapter both wrap scopedDerived12. forwarding feeds
        // scopedWideBinding1, largeBinding, pentaBinding0 and scopedPentaBinding2.
        forwarding = new ForwardingFactory(scopedDerived12);
        reusableModuleService18 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 18));
        moduleScoped = new ModuleScopedFactory(moduleInstance);
        reusableModuleBinding1 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 1));
        reusableService20 = SingleCheckedProvider.of(new ServiceProvider(moduleInstance, 20));
        reusableService19 = SingleCheckedProvider.of(new ServiceProvider(moduleInstance, 19));
        // Bundles moduleScoped with three reusable providers and is consumed only by
        // scopedWideBinding1.
        quadBinding = new QuadBindingFactory(moduleScoped, reusableModuleBinding1, reusableService20, reusableService19);
        rootAlias8 = rootAlias7;
        rootAlias9 = rootAlias8;
        rootAlias10 = rootAlias9;
        reusableDerived4 = SingleCheckedProvider.of(new DerivedProvider(moduleInstance, 4));
        // Gets the root binding in its sixth, seventh and eighth positions, then index 1 and a
        // null. The result is the second input of componentState.
        scopedWideBinding1 = DoubleCheckedProvider.of(new WideBindingFactory(moduleInstance, scopedService5, forwarding, reusableModuleService18, quadBinding, rootAlias10, rootAlias10, rootAlias10, reusableDerived4, 1, null));
        scopedSharedState = DoubleCheckedProvider.of(SharedStateHolder.INSTANCE);
        rootAlias11 = rootAlias10;
        scopedService8 = DoubleCheckedProvider.of(new ServiceProvider(rootAlias11, 8));
        rootAlias12 = rootAlias11;
        contextWrapper = new ContextWrapperFactory(rootAlias12);
        // scopedPaired0 pairs scopedService8 with contextWrapper, both built from the root
        // binding. It is passed to more than ten later providers, so it must stay near the top of
        // the constructor.
        scopedPaired0 = DoubleCheckedProvider.of(new PairedProvider(scopedService8, contextWrapper, 0));
        reusableService11 = SingleCheckedProvider.of(new ServiceProvider(moduleInstance, 11));
        scopedDerived7 = DoubleCheckedProvider.of(new DerivedProvider(reusableService11, 7));
        // Part of a chain: reusableService11 feeds scopedDerived7, which feeds scopedDerived8,
        // which feeds scopedPaired3. Each link needs the previous one to be assigned first.
        scopedDerived8 = DoubleCheckedProvider.of(new DerivedProvider(scopedDerived7, 8));
        scopedPaired3 = DoubleCheckedProvider.of(new PairedProvider(moduleInstance, scopedDerived8, 3, null));
        rootAlias13 = rootAlias12;
        scopedTripleBinding1 = DoubleCheckedProvider.of(new TripleBindingFactory(scopedPaired0, scopedPaired3, rootAlias13, 1, (byte[]) null));
        rootAlias14 = rootAlias13;
        // Reuses scopedTripleBinding1 and scopedPaired0. scopedQuadIndexed1 then becomes an input
        // of more than a dozen later providers, from hexBinding5 down to scopedPentaBinding4.
        scopedQuadIndexed1 = DoubleCheckedProvider.of(new QuadIndexedFactory(scopedTripleBinding1, scopedPaired0, scopedService8, rootAlias13, 1, (byte[]) null));
        rootAlias15 = rootAlias13;
        // reusableDefaultService feeds indexedDefaultService here and uncaughtExceptionHandler at
        // the end. reusableService13, built from indexedDefaultService, and reusableService12,
        // built from reusableService13, are shared inputs of many providers below.
        reusableDefaultService = SingleCheckedProvider.of(DefaultServiceHolder.INSTANCE);
        indexedDefaultService = new IndexedProvider(reusableDefaultService, 1, null);
        reusableService13 = SingleCheckedProvider.of(new ServiceProvider(indexedDefaultService, 13));
        reusableService12 = SingleCheckedProvider.of(new ServiceProvider(reusableService13, 12));
        rootAlias16 = rootAlias15;
        scopedPaired13 = DoubleCheckedProvider.of(new PairedProvider(rootAlias16, reusableService12, 13));
        scopedDerived19 = DoubleCheckedProvider.of(new DerivedProvider(reusableService13, 19));
        // Needs scopedPaired13 and scopedDerived19, which are built just above from
        // reusableService12 and reusableService13.
        scopedQuadIndexed3 = DoubleCheckedProvider.of(new QuadIndexedFactory(rootAlias16, reusableService12, scopedPaired13, scopedDerived19, 3, (short[]) null));
        rootAlias17 = rootAlias16;
        paired14 = new PairedProvider(reusableService13, rootAlias17, 14, null);
        // Joins both indexed quad providers with paired14 and the default factory holder. It is
        // the fourth input of componentState.
        hexBinding5 = new HexBindingFactory(moduleInstance, scopedQuadIndexed1, scopedQuadIndexed3, (DependencyProvider) DefaultFactoryHolder.INSTANCE, rootAlias17, paired14, 5, (boolean[]) null);
        // Combines five providers built above. componentState is then passed to the aggregate,
        // coordinator, registry, settings aggregate, controller and several other bindings below,
        // so all of them reach everything gathered here.
        componentState = new ComponentStateFactory(reusableDerived10, scopedWideBinding1, scopedSharedState, hexBinding5, scopedService5);
        reusableModuleBinding14 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 14));
        modulePair = new ModulePairFactory(moduleInstance, reusableModuleBinding14);
        adapter = new AdapterFactory(scopedDerived12);
        scopedDerived11 = DoubleCheckedProvider.of(new DerivedProvider(moduleInstance, 11));
        reusableModuleBinding10 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 10));
        reusableModuleService6 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 6));
        reusableModuleService5 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 5));
        reusableModuleBinding13 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 13));
        reusableModuleBinding12 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 12));
        reusableModuleService3 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 3));
        reusableModuleService4 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 4));
        reusableModuleService11 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 11));
        reusableModuleService9 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 9));
        reusableModuleBinding11 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 11));
        reusableModuleService7 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 7));
        // Collects modulePair, forwarding, adapter, scopedDerived11 and the eleven reusable module
        // providers created just above, all keyed off moduleInstance. largeBinding is consumed
        // only by scopedAggregate1.
        largeBinding = new LargeBindingFactory(moduleInstance, modulePair, forwarding, adapter, scopedDerived11, reusableModuleBinding10, reusableModuleService6, reusableModuleService5, reusableModuleBinding13, reusableModuleBinding12, reusableModuleService3, reusableModuleService4, reusableModuleService11, reusableModuleService9,
                reusableModuleBinding11, reusableModuleService7);
        rootAlias18 = rootAlias17;
        converter = new ConverterFactory(rootAlias18);
        // scopedPaired1 is also read later by moduleLink and tripleLink, besides scopedAggregate1.
        scopedPaired1 = DoubleCheckedProvider.of(new PairedProvider(moduleInstance, converter, 1, null));
        rootAlias19 = rootAlias18;
        service0 = new ServiceProvider(rootAlias19, 0);
        reusableModuleService20 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 20));
        paired2 = new PairedProvider(reusableService13, reusableModuleService20, 2, null);
        derived5 = new DerivedProvider(service0, 5);
        reusableModuleBinding19 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 19));
        pentaBinding0 = new PentaBindingFactory(moduleInstance, forwarding, adapter, scopedDerived11, reusableModuleBinding19, 0);
        // Three single providers, added in the order paired2, derived5, pentaBinding0, and no
        // collection providers. The resulting set feeds only scopedPentaBinding1.
        List combinedBindings = ProviderLists.presizedList(3);
        List combinedBindingCollections = ProviderLists.presizedList(0);
        ProviderLists.addProvider(paired2, combinedBindings);
        ProviderLists.addProvider(derived5, combinedBindings);
        ProviderLists.addProvider(pentaBinding0, combinedBindings);
        combinedBindingSet = new SetBindingFactory(combinedBindings, combinedBindingCollections);
        moduleWrapper = new ModuleWrapperFactory(moduleInstance);
        scopedPentaBinding1 = DoubleCheckedProvider.of(new PentaBindingFactory(scopedQuadIndexed1, combinedBindingSet, moduleWrapper, reusableService13, reusableModuleService20, 1, (byte[]) null));
        reusableModuleBinding18 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 18));
        reusableModuleService10 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 10));
        reusableModuleService8 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 8));
        reusableModuleBinding3 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 3));
        // Chain: scopedPentaBinding1 feeds reusableHeptaBinding1, which feeds reusableHexBinding1,
        // which feeds scopedAggregate1. scopedAggregate1 is wrapped by derived14, the first
        // collection provider of the metric service set.
        reusableHeptaBinding1 = SingleCheckedProvider.of(new HeptaBindingFactory(scopedPentaBinding1, rootAlias19, reusableService13, reusableModuleBinding18, reusableModuleService10, reusableModuleService8, reusableModuleBinding3, 1, (byte[]) null));
        reusableModuleBinding16 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 16));
        reusableModuleService15 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 15));
        reusableModuleService16 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 16));
        reusableHexBinding1 = SingleCheckedProvider.of(new HexBindingFactory(reusableHeptaBinding1, scopedPaired0, reusableService12, reusableModuleBinding16, reusableModuleService15, reusableModuleService16, 1, (byte[]) null));
        reusableService16 = SingleCheckedProvider.of(new ServiceProvider(moduleInstance, 16));
        reusableService17 = SingleCheckedProvider.of(new ServiceProvider(moduleInstance, 17));
        reusableModuleBinding15 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 15));
        // Takes eleven providers, from componentState through reusableModuleBinding15, plus index
        // 1 and a null.
        scopedAggregate1 = DoubleCheckedProvider.of(new AggregateBindingFactory(componentState, moduleInstance, scopedQuadIndexed1, largeBinding, scopedPaired1, service0, scopedPentaBinding1, reusableHexBinding1, reusableService16, reusableService17, reusableModuleBinding15, 1, null));
        derived14 = new DerivedProvider(scopedAggregate1, 14);
        // Wraps MetricConfigHolder5.INSTANCE at index 0. The same object feeds both
        // heldMetricConfig and paired5.
        metricConfig5 = new IndexedProvider(MetricConfigHolder5.INSTANCE, 0);
        scopedDerived9 = DoubleCheckedProvider.of(new DerivedProvider(moduleInstance, 9));
        rootAlias20 = rootAlias19;
        bridge = new BridgeFactory(rootAlias20);
        rootAlias21 = rootAlias20;
        derived6 = new DerivedProvider(rootAlias21, 6);
        scopedQuadIndexed0 = DoubleCheckedProvider.of(new QuadIndexedFactory(scopedPaired3, scopedDerived9, bridge, derived6, 0));
        heldMetricConfig = new HolderFactory(metricConfig5);
        moduleLink = new ModuleLinkFactory(moduleInstance, scopedPaired1);
        decorator = new DecoratorFactory(moduleLink);
        moduleAdapter = new ModuleAdapterFactory(moduleInstance);
        scopedPentaBinding2 = DoubleCheckedProvider.of(new PentaBindingFactory(forwarding, moduleAdapter, reusableService13, heldMetricConfig, moduleInstance, 2, (char[]) null));
        reusableModuleBinding0 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 0));
        // Joins componentState with nine providers. On the next line it is paired with
        // metricConfig5 as paired5, which becomes a collection provider of the metric service set.
        scopedCoordinator = DoubleCheckedProvider.of(new CoordinatorFactory(componentState, moduleInstance, scopedPaired3, scopedQuadIndexed0, scopedPaired0, heldMetricConfig, decorator, scopedPentaBinding2, reusableModuleBinding0, scopedQuadIndexed1));
        paired5 = new PairedProvider(metricConfig5, scopedCoordinator, 5);
        rootAlias22 = rootAlias21;
        service4 = new ServiceProvider(rootAlias22, 4);
        rootAlias23 = rootAlias22;
        rootAlias24 = rootAlias23;
        scopedDerived15 = DoubleCheckedProvider.of(new DerivedProvider(rootAlias24, 15));
        scopedPentaBinding3 = DoubleCheckedProvider.of(new PentaBindingFactory(componentState, service4, rootAlias24, scopedQuadIndexed1, scopedPaired3, 3, (short[]) null));
        paired8 = new PairedProvider(rootAlias24, scopedPentaBinding3, 8);
        rootAlias25 = rootAlias24;
        service6 = new ServiceProvider(rootAlias25, 6);
        // Created with no target so it can be handed to scopedTripleBinding2 and linkedPair, both
        // of which are inputs of the registry built below. The registry cannot be built first
        // because it needs them.
        registryDelegate = new DelegateProvider();
        rootAlias26 = rootAlias25;
        scopedTripleBinding2 = DoubleCheckedProvider.of(new TripleBindingFactory(registryDelegate, rootAlias26, scopedQuadIndexed1, 2, (byte[]) null));
        listener = new ListenerFactory(reusableService13);
        reusableModuleService0 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 0));
        listenerPair = new ListenerPairFactory(scopedDerived15, scopedPaired0);
        reusableModuleBinding4 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 4));
        linkedPair = new LinkedPairFactory(registryDelegate, scopedDerived15);
        reusableModuleService1 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 1));
        reusableService14 = SingleCheckedProvider.of(new ServiceProvider(reusableService13, 14));
        scopedDerived13 = DoubleCheckedProvider.of(new DerivedProvider(reusableService14, 13));
        quintBinding = new QuintBindingFactory(moduleInstance, reusableModuleService1, scopedDerived13, scopedPaired0, service6);
        rootAlias27 = rootAlias26;
        // The registry is kept only in this local. After the delegate is set, it is reachable only
        // through registryDelegate.
        DependencyProvider registry = DoubleCheckedProvider.of(new RegistryFactory(componentState, moduleInstance, scopedPaired3, service6, scopedTripleBinding2, listener, reusableModuleService0, scopedQuadIndexed1, listenerPair, reusableModuleBinding4, linkedPair, quintBinding,
                rootAlias27));
        // The delegate closes a dependency cycle and may be set only once.
        if (((DelegateProvider) registryDelegate).delegate != null) {
            throw new IllegalStateException();
        }
        ((DelegateProvider) registryDelegate).delegate = registry;
        // registryDelegate now forwards to the registry, and paired9 pairs it with the root
        // binding as a collection provider of the metric set.
        paired9 = new PairedProvider(rootAlias27, registryDelegate, 9);
        // Same holder-at-index-0 pattern as metricConfig5. config7, config10 and config11 are each
        // paired with a scoped component for the metric collections, while config15 and config18
        // feed only service providers.
        IndexedProvider config7 = new IndexedProvider(MetricConfigHolder7.INSTANCE, 0);
        metricConfig7 = config7;
        this.service3 = new ServiceProvider(config7, 3);
        this.rootAlias28 = rootAlias27;
        this.transform = new TransformFactory(reusableService12);
        this.reusableModuleService19 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 19));
        this.reusableModuleBinding8 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 8));
        this.reusableModuleBinding7 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 7));
        this.moduleConfig = new ModuleConfigFactory(moduleInstance);
        // The concretely typed locals here and below, such as settingsFactory, storeFactory and
        // wrapperFactory, hold the same object as the field assigned next to them, so passing
        // either one is equivalent.
        ModuleSettingsFactory settingsFactory = new ModuleSettingsFactory(moduleInstance);
        moduleSettings = settingsFactory;
        SettingsTripleFactory settingsTripleFactory = new SettingsTripleFactory(moduleConfig, settingsFactory, reusableModuleBinding7);
        settingsTriple = settingsTripleFactory;
        // Receives settingsTripleFactory along with moduleConfig and settingsFactory again, which
        // are also inside that triple. The result feeds only scopedController.
        this.settingsAggregate = new SettingsAggregateFactory(settingsTripleFactory, moduleConfig, settingsFactory, scopedQuadIndexed1, service3, componentState, reusableModuleBinding7);
        StoreFactory storeFactory = new StoreFactory(moduleInstance, scopedQuadIndexed0, bridge);
        store = storeFactory;
        // Built on the store. reusablePaired4 is shared by setConsumer, scopedWideBinding0 and
        // scopedHexBinding2.
        this.reusablePaired4 = SingleCheckedProvider.of(new PairedProvider(storeFactory, moduleInstance, 4));
        this.setConsumer = new SetConsumerFactory(reusablePaired4, SetBindingFactory.EMPTY);
        this.reusableModuleBinding9 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 9));
        this.reusableModuleService2 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 2));
        reusableService18 = SingleCheckedProvider.of(new ServiceProvider(moduleInstance, 18));
        SingleInputFactory singleInputFactory = new SingleInputFactory(reusableService18);
        singleInput = singleInputFactory;
        // Sixteen inputs, including the root binding twice (rootAlias28 and rootAlias27).
        // reusableModuleBinding7 arrives directly and also inside settingsAggregate. The result
        // feeds paired7 and indexedController.
        this.scopedController = DoubleCheckedProvider.of(new ControllerFactory(componentState, scopedQuadIndexed1, service3, rootAlias28, scopedPaired3, scopedQuadIndexed0, transform, reusableModuleService19, reusableModuleBinding8, reusableModuleBinding7, settingsAggregate, setConsumer,
                rootAlias27, reusableModuleBinding9, reusableModuleService2, singleInputFactory));
        paired7 = new PairedProvider(config7, scopedController, 7);
        IndexedProvider config10 = new IndexedProvider(MetricConfigHolder10.INSTANCE, 0);
        metricConfig10 = config10;
        WrapperFactory wrapperFactory = new WrapperFactory(config10);
        wrapper = wrapperFactory;
        // scopedWideBinding0 below receives both wrapperFactory and this derived16, which wraps
        // it.
        this.derived16 = new DerivedProvider(wrapperFactory, 16);
        reusableModuleService14 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 14));
        // Collects componentState, both indexed quad providers, scopedPaired0 and reusablePaired4,
        // among others. It is paired with config10 as paired10.
        scopedWideBinding0 = DoubleCheckedProvider.of(new WideBindingFactory(componentState, moduleInstance, scopedQuadIndexed0, scopedPaired0, wrapperFactory, derived16, reusableModuleService14, scopedQuadIndexed1, reusablePaired4, 0));
        paired10 = new PairedProvider(config10, scopedWideBinding0, 10);
        rootAlias29 = rootAlias27;
        this.service2 = new ServiceProvider(rootAlias27, 2);
        this.reusableModuleBinding6 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 6));
        // service2 reaches scopedHeptaBinding0 both directly and inside this triple.
        ModuleTripleFactory moduleTripleFactory = new ModuleTripleFactory(reusableService13, service2, moduleInstance);
        moduleTriple = moduleTripleFactory;
        scopedHeptaBinding0 = DoubleCheckedProvider.of(new HeptaBindingFactory(componentState, moduleInstance, scopedPaired0, service2, reusableModuleBinding6, reusableService13, moduleTripleFactory, 0));
        paired6 = new PairedProvider(rootAlias27, scopedHeptaBinding0, 6);
        IndexedProvider config18 = new IndexedProvider(MetricConfigHolder18.INSTANCE, 0);
        metricConfig18 = config18;
        this.service7 = new ServiceProvider(config18, 7);
        this.tripleLink = new TripleLinkFactory(moduleInstance, reusableService13, scopedPaired1);
        reusableDerived0 = SingleCheckedProvider.of(new DerivedProvider(moduleInstance, 0));
        scopedHeptaBinding2 = DoubleCheckedProvider.of(new HeptaBindingFactory(componentState, moduleInstance, scopedQuadIndexed0, scopedQuadIndexed1, service7, tripleLink, reusableDerived0, 2, (char[]) null));
        derived18 = new DerivedProvider(scopedHeptaBinding2, 18);
        IndexedProvider config11 = new IndexedProvider(MetricConfigHolder11.INSTANCE, 0);
        metricConfig11 = config11;
        this.service9 = new ServiceProvider(config11, 9);
        reusableDerived2 = SingleCheckedProvider.of(new DerivedProvider(moduleInstance, 2));
        scopedHexBinding4 = DoubleCheckedProvider.of(new HexBindingFactory(componentState, scopedQuadIndexed1, service9, scopedService5, reusableDerived2, transform, 4, (int[]) null));
        paired11 = new PairedProvider(config11, scopedHexBinding4, 11);
        rootAlias30 = rootAlias27;
        this.service10 = new ServiceProvider(rootAlias27, 10);
        reusableDerived3 = SingleCheckedProvider.of(new DerivedProvider(moduleInstance, 3));
        scopedQuadIndexed2 = DoubleCheckedProvider.of(new QuadIndexedFactory(componentState, scopedPaired0, service10, reusableDerived3, 2, (char[]) null));
        paired12 = new PairedProvider(rootAlias27, scopedQuadIndexed2, 12);
        IndexedProvider config15 = new IndexedProvider(MetricConfigHolder15.INSTANCE, 0);
        metricConfig15 = config15;
        this.service15 = new ServiceProvider(config15, 15);
        reusableModuleService17 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 17));
        // scopedHexBinding0 and scopedHexBinding2 both take service15, built from config15, and
        // both feed scopedAggregate0.
        this.scopedHexBinding0 = DoubleCheckedProvider.of(new HexBindingFactory(scopedQuadIndexed0, scopedPaired0, scopedQuadIndexed1, service15, reusableModuleService17, reusableService12, 0));
        this.reusableModuleService12 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 12));
        reusableModuleBinding2 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 2));
        this.scopedHexBinding2 = DoubleCheckedProvider.of(new HexBindingFactory(service15, moduleInstance, reusableModuleService18, reusableModuleService12, reusableModuleBinding2, reusablePaired4, 2, (char[]) null));
        this.reusableModuleService13 = SingleCheckedProvider.of(new ModuleServiceProvider(moduleInstance, 13));
        // The same IndexedProvider is passed to scopedAggregate0 here and to primesMetricServices
        // at the end.
        IndexedProvider serviceConfig = new IndexedProvider(MetricServiceConfigHolder.INSTANCE, 1, null);
        this.metricServiceConfig = serviceConfig;
        // scopedAggregate0 is the first single provider of the metric service set and is also
        // wrapped at index 0 as indexedAggregate for the combiner.
        this.scopedAggregate0 = DoubleCheckedProvider.of(new AggregateBindingFactory(componentState, reusableService13, moduleInstance, scopedHexBinding0, scopedPaired0, service15, scopedHexBinding2, scopedSharedState, reusableModuleService13, scopedQuadIndexed1, serviceConfig, 0));
        rootAlias31 = rootAlias27;
        this.derived17 = new DerivedProvider(rootAlias27, 17);
        reusableDerived1 = SingleCheckedProvider.of(new DerivedProvider(moduleInstance, 1));
        this.scopedPentaBinding4 = DoubleCheckedProvider.of(new PentaBindingFactory(componentState, scopedPaired0, scopedQuadIndexed1, derived17, reusableDerived1, 4, (int[]) null));
        this.reusableModuleBinding17 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 17));
        this.reusableModuleBinding20 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 20));
        reusableModuleBinding5 = SingleCheckedProvider.of(new ModuleBindingProvider(moduleInstance, 5));
        // hexBinding3 is the second single provider of the metric service set.
        hexBinding3 = new HexBindingFactory(scopedQuadIndexed0, scopedPentaBinding4, reusableModuleBinding17, reusableModuleBinding20, reusableModuleBinding5, scopedService5, 3, (short[]) null);
        // Two single metric services plus ten collections of them.
        List metricServices = ProviderLists.presizedList(2);
        // Collection providers go in the order derived14, paired5, paired8, paired9, paired7,
        // paired10, paired6, derived18, paired11, paired12, which differs from the order they were
        // created. Sizes of 2 and 10 match the adds below.
        List metricServiceCollections = ProviderLists.presizedList(10);
        ProviderLists.addCollectionProvider(derived14, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired5, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired8, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired9, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired7, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired10, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired6, metricServiceCollections);
        ProviderLists.addCollectionProvider(derived18, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired11, metricServiceCollections);
        ProviderLists.addCollectionProvider(paired12, metricServiceCollections);
        ProviderLists.addProvider(this.scopedAggregate0, metricServices);
        ProviderLists.addProvider(hexBinding3, metricServices);
        this.metricServicesSet = new SetBindingFactory(metricServices, metricServiceCollections);
        // indexedController and indexedAggregate both wrap at index 0 and go into the combiner
        // together with the root binding.
        this.indexedController = new IndexedProvider(scopedController, 0);
        this.rootAlias32 = rootAlias27;
        IndexedProvider aggregateConfig = new IndexedProvider(scopedAggregate0, 0);
        indexedAggregate = aggregateConfig;
        CombinerFactory combinerFactory = new CombinerFactory(indexedController, rootAlias32, aggregateConfig);
        combiner = combinerFactory;
        // Joins the metric set, the combiner and metricServiceConfig. The result is registered
        // below under the key "PrimesMetricServices".
        primesMetricServices = new TripleBindingFactory(metricServicesSet, combinerFactory, metricServiceConfig, 0);
        rootAlias33 = rootAlias27;
        rootAlias34 = rootAlias27;
        // Built from two empty set bindings, the root binding twice and moduleMap. It becomes the
        // second entry of the startup listener map.
        activityLifecycleCallbacks = new HexBindingFactory(moduleInstance, (DependencyProvider) SetBindingFactory.EMPTY, (DependencyProvider) SetBindingFactory.EMPTY, rootAlias27, moduleMap, rootAlias27, 6, (float[]) null);
        // Sized for the two string-keyed puts that follow. startupListeners then wraps the
        // resulting map with moduleMap and MapBindingFactory.EMPTY.
        MapBuilder startupListenerEntries = new MapBuilder(2, null);
        startupListenerEntries.put("PrimesMetricServices", primesMetricServices);
        startupListenerEntries.put("ActivityLifecycleCallbacks", activityLifecycleCallbacks);
        ProviderMapFactory listenerMapFactory = new ProviderMapFactory(startupListenerEntries.map);
        startupListenerMap = listenerMapFactory;
        startupListeners = new TripleBindingFactory(moduleMap, MapBindingFactory.EMPTY, (DependencyProvider) listenerMapFactory, 4, (int[]) null);
        // Reuses reusableDefaultService from early in the constructor, paired with an empty set
        // binding.
        uncaughtExceptionHandler = new PairedProvider(SetBindingFactory.EMPTY, reusableDefaultService, 16);
        // Sized for three puts keyed by StartupBindingKey: APP_DOCTOR, STARTUP_LISTENERS and
        // UNCAUGHT_EXCEPTION_HANDLER.
        MapBuilder startupComponentEntries = new MapBuilder(3, null);
        startupComponentEntries.put(StartupBindingKey.APP_DOCTOR, appDoctorProvider);
        startupComponentEntries.put(StartupBindingKey.STARTUP_LISTENERS, startupListeners);
        startupComponentEntries.put(StartupBindingKey.UNCAUGHT_EXCEPTION_HANDLER, uncaughtExceptionHandler);
        MapBindingFactory componentMapFactory = new MapBindingFactory(startupComponentEntries.map);
        startupComponentMap = componentMapFactory;
        // The last provider built wraps the component map, paired with the root binding. Nothing
        // in the constructor reads it afterwards.
        scopedStartupComponents = DoubleCheckedProvider.of(new PairedProvider(rootAlias27, componentMapFactory, 15, null));
    }

    /**
     * All wiring happens in the constructor, so calling start leaves every provider untouched.
     */
    @Override
    public final void start() {}
}
