/*
 * Holds serialization settings and a shared, read-only list of TypeAdapterFactory objects built
 * once when the class loads. The static block first creates the default instance, then reads its
 * settings to choose several entries: long and number policies, field naming, version, user and
 * hierarchy factories, and the pending stack. FACTORIES therefore reflects those defaults, and its
 * entries follow a fixed sequence that ends with the reflective factory. Every instance field is
 * set only by the no-argument constructor.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class JsonCodec
{
    private static final NamingPolicy DEFAULT_EXCLUDER = NamingPolicy.DEFAULT;
    private static final int DEFAULT_VERSION = 1;
    private static final int DEFAULT_LONG_POLICY = 1;
    private static final int DEFAULT_NUMBER_POLICY = 2;
    /**
     * This registry has no instance creators and no extra entries, and it is shared by the
     * annotation, container and reflective factories below.
     */
    static final ConstructorRegistry EMPTY_REGISTRY;
    static final AnnotationAdapterFactory REGISTRY_WRAPPER;
    /**
     * Built inside the static block before FACTORIES, because the factory choices read its fields.
     */
    static final JsonCodec DEFAULT_INSTANCE;
    /**
     * Trimmed, unmodifiable list that is filled once in the static block.
     */
    static final List FACTORIES;
    final ExclusionFilter fieldNaming;
    final int initialDepth;
    final int version;
    final Map instanceCreators;
    final List factories;
    final List hierarchyFactories;
    final boolean serializeNulls;
    final String datePattern;
    final int dateStyle;
    final int timeStyle;
    final boolean complexMapKeys;
    final boolean escapeHtml;
    final boolean lenient;
    final NamingPolicy excluder;
    final boolean prettyPrinting;
    final int pendingDepth;
    final boolean checkedAccess;
    final int longPolicy;
    final int numberPolicy;
    final ArrayDeque pendingStack;
    
    // Builds the default, ordered list of adapter factories.
    static {
        // EMPTY_REGISTRY must exist before REGISTRY_WRAPPER and the factories that take it are
        // built.
        final Map empty_MAP = Collections.EMPTY_MAP;
        final List empty_LIST = Collections.EMPTY_LIST;
        EMPTY_REGISTRY = new ConstructorRegistry(empty_MAP, empty_LIST);
        REGISTRY_WRAPPER = new AnnotationAdapterFactory(JsonCodec.EMPTY_REGISTRY);
        // The constructor reads only DEFAULT_EXCLUDER, which is initialised earlier in textual
        // order, and the two constant policies, so building the instance here reads no static
        // field before it is set.
        DEFAULT_INSTANCE = new JsonCodec();
        final ArrayList allFactories = new ArrayList<>();
        allFactories.add(BuiltinAdapters.JSON_ELEMENT_FACTORY);
        // With the default long policy of 1, the shared ObjectAdapter.FACTORY is used; any other
        // policy gets a new ObjectAdapterFactory built with 3.
        allFactories.add(JsonCodec.DEFAULT_INSTANCE.longPolicy == 1 ? ObjectAdapter.FACTORY : new ObjectAdapterFactory(3));
        final ExclusionFilter fieldNaming = JsonCodec.DEFAULT_INSTANCE.fieldNaming;
        // The same field-naming filter is both an entry here and an argument of the reflective
        // factory at the end.
        allFactories.add(fieldNaming);
        final List userFactories = JsonCodec.DEFAULT_INSTANCE.factories;
        // User and hierarchy factories are added in reverse of their list order. Both lists are
        // empty in the default instance, so for it these branches add nothing.
        if (!userFactories.isEmpty()) {
            final ArrayList reversed = new ArrayList<>(userFactories);
            Collections.reverse(reversed);
            allFactories.addAll(reversed);
        }
        final List hierarchy = JsonCodec.DEFAULT_INSTANCE.hierarchyFactories;
        if (!hierarchy.isEmpty()) {
            final ArrayList reversed = new ArrayList<>(hierarchy);
            Collections.reverse(reversed);
            allFactories.addAll(reversed);
        }
        final TypeAdapterFactory dateFactory = SqlTypeSupport.DATE_FACTORY;
        allFactories.add(BuiltinAdapters.STRING_FACTORY);
        allFactories.add(BuiltinAdapters.INTEGER_FACTORY);
        allFactories.add(BuiltinAdapters.BOOLEAN_FACTORY);
        allFactories.add(BuiltinAdapters.BYTE_FACTORY);
        allFactories.add(BuiltinAdapters.SHORT_FACTORY);
        final TypeAdapter longAdapter = BuiltinAdapters.LONG;
        // Long, double and float each get one factory that covers both the primitive and its boxed
        // class, with the same 1 and null arguments.
        allFactories.add(new BoxedTypeFactory(long.class, Long.class, longAdapter, 1, null));
        allFactories.add(new BoxedTypeFactory(double.class, Double.class, BuiltinAdapters.DOUBLE, 1, null));
        allFactories.add(new BoxedTypeFactory(float.class, Float.class, BuiltinAdapters.FLOAT, 1, null));
        // Number policy 2, the default, uses the shared NumberAdapter.FACTORY, and any other
        // policy gets a fresh factory.
        allFactories.add(JsonCodec.DEFAULT_INSTANCE.numberPolicy == 2 ? NumberAdapter.FACTORY : NumberAdapter.newFactory());
        allFactories.add(BuiltinAdapters.ATOMIC_INTEGER_FACTORY);
        allFactories.add(BuiltinAdapters.ATOMIC_BOOLEAN_FACTORY);
        // The AtomicLong and AtomicLongArray adapters reuse the LONG adapter and are wrapped by
        // nullSafe, so a null value is written as JSON null.
        allFactories.add(new ClassTypeFactory(AtomicLong.class, new AtomicLongAdapter(longAdapter).nullSafe(), 1));
        allFactories.add(new ClassTypeFactory(AtomicLongArray.class, new AtomicLongArrayAdapter(longAdapter).nullSafe(), 1));
        allFactories.add(BuiltinAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        allFactories.add(BuiltinAdapters.CHARACTER_FACTORY);
        allFactories.add(BuiltinAdapters.STRING_BUILDER_FACTORY);
        allFactories.add(BuiltinAdapters.STRING_BUFFER_FACTORY);
        allFactories.add(BuiltinAdapters.BIG_DECIMAL_FACTORY);
        allFactories.add(BuiltinAdapters.BIG_INTEGER_FACTORY);
        allFactories.add(BuiltinAdapters.LAZILY_PARSED_NUMBER_FACTORY);
        allFactories.add(BuiltinAdapters.URL_FACTORY);
        allFactories.add(BuiltinAdapters.URI_FACTORY);
        allFactories.add(BuiltinAdapters.UUID_FACTORY);
        allFactories.add(BuiltinAdapters.CURRENCY_FACTORY);
        allFactories.add(BuiltinAdapters.LOCALE_FACTORY);
        allFactories.add(BuiltinAdapters.INET_ADDRESS_FACTORY);
        allFactories.add(BuiltinAdapters.BIT_SET_FACTORY);
        allFactories.add(DateAdapter.FACTORY);
        allFactories.add(BuiltinAdapters.CALENDAR_FACTORY);
        final TypeAdapterFactory platformFactory = BuiltinAdapters.platformFactory();
        // platformFactory may return null, and then no entry is added.
        if (platformFactory != null) {
            allFactories.add(platformFactory);
        }
        allFactories.addAll(SqlTypeSupport.FACTORIES);
        allFactories.add(ArrayAdapter.FACTORY);
        allFactories.add(BuiltinAdapters.CLASS_FACTORY);
        // The two container factories share the empty registry and differ only by the int argument
        // 1 or 0.
        allFactories.add(new ContainerAdapterFactory(JsonCodec.EMPTY_REGISTRY, 1));
        allFactories.add(new ContainerAdapterFactory(JsonCodec.EMPTY_REGISTRY, 0));
        allFactories.add(JsonCodec.REGISTRY_WRAPPER);
        allFactories.add(BuiltinAdapters.ENUM_FACTORY);
        final int version = JsonCodec.DEFAULT_INSTANCE.version;
        // The default instance's pending stack starts empty, so the reflective factory receives an
        // empty list.
        final List unmodifiableCopy = unmodifiableCopy(JsonCodec.DEFAULT_INSTANCE.pendingStack);
        allFactories.add(new ReflectiveAdapterFactory(JsonCodec.EMPTY_REGISTRY, version, fieldNaming, JsonCodec.REGISTRY_WRAPPER, unmodifiableCopy));
        // Spare capacity is dropped because the local list is only reachable afterwards through
        // the unmodifiable wrapper.
        allFactories.trimToSize();
        FACTORIES = Collections.unmodifiableList(allFactories);
    }
    
    /**
     * Sets every setting to a fixed default, with the factory lists, the creator map and the
     * pending stack all starting empty.
     */
    public JsonCodec() {
        this.fieldNaming = ExclusionFilter.DEFAULT;
        this.initialDepth = 1;
        this.version = 1;
        this.instanceCreators = new HashMap();
        this.factories = new ArrayList<TypeAdapterFactory>();
        this.hierarchyFactories = new ArrayList<TypeAdapterFactory>();
        this.serializeNulls = false;
        this.datePattern = null;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeys = false;
        this.escapeHtml = false;
        this.lenient = true;
        this.excluder = JsonCodec.DEFAULT_EXCLUDER;
        this.prettyPrinting = false;
        this.pendingDepth = 0;
        this.checkedAccess = true;
        this.longPolicy = JsonCodec.DEFAULT_LONG_POLICY;
        this.numberPolicy = JsonCodec.DEFAULT_NUMBER_POLICY;
        this.pendingStack = new ArrayDeque();
    }
    
    /**
     * Returns a read-only snapshot, so later changes to c are not seen. No elements give the
     * shared empty list and one element gives a singleton list, read with get(0) for a List or
     * through the iterator otherwise. Larger collections become an unmodifiable list over a fresh
     * array copy; for example, a deque holding a then b becomes [a, b] in iteration order.
     */
    static List unmodifiableCopy(final Collection<?> c) {
        if (c.isEmpty()) {
            return Collections.emptyList();
        }
        if (c.size() == 1) {
            Object current;
            if (c instanceof List) {
                current = ((List<Object>)c).get(0);
            }
            else {
                current = c.iterator().next();
            }
            return Collections.singletonList(current);
        }
        return Collections.unmodifiableList(Arrays.asList(c.toArray()));
    }
}
