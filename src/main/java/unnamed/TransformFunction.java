/*
 * One Function1 with five behaviors picked by kind. Kind 0 turns a SandboxViewModel's model map
 * into ConsoleModel rows and posts them to its devicesLive. Kinds 1 and 2 print an argument, kind
 * 3 prepends the owner string, and any other kind maps a Throwable through the owner function.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class TransformFunction implements Function1 {
    public final Object owner;
    private final int kind;

    public TransformFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public TransformFunction(int kind) {
        this.kind = kind;
        owner = "";
    }

    @Override
    public final Object a(Object arg) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        Throwable error = (Throwable) arg;
                        flt handler = fmc.a;
                        Object mapper = this.owner;
                        Object result;
                        try {
                            Throwable throwable = (Throwable) ((Function1) mapper).a(error);
                            result = throwable;
                            // The mapped throwable is kept only if its message equals the
                            // original's message or the original's toString. For example,
                            // "timeout" mapped to "timeout" survives, while "other" becomes null.
                            if (!fhk.b(error.getMessage(), throwable.getMessage())) {
                                if (!fhk.b(throwable.getMessage(), error.toString())) {
                                    result = null;
                                }
                            }
                        } catch (Throwable th) {
                            result = czi.aJ(th);
                        }
                        // A failed mapping yields null.
                        return (Throwable) (result instanceof fdt ? null : result);
                    }
                    String prefix = (String) arg;
                    prefix.getClass();
                    return ((String) this.owner).concat(prefix);
                }
                // An argument that is the owner itself prints as a marker, which stops a
                // collection that contains itself from printing itself.
                return arg == this.owner ? "(this Collection)" : String.valueOf(arg);
            }
            return arg == this.owner ? "(this)" : String.valueOf(arg);
        }
        Map data = (Map) arg;
        data.getClass();
        // An empty map posts the shared empty list instead of building one.
        boolean empty = data.isEmpty();
        Object viewModel = this.owner;
        ImmutableList list;
        if (empty) {
            int i = ImmutableList.d;
            list = RegularImmutableList.EMPTY;
            list.getClass();
        } else {
            Iterable values = data.values();
            Collection arrayList = new ArrayList<>(czi.ai(values));
            for (DeviceModel deviceModel : (Iterable<DeviceModel>) values) {
                // A null name or image URL throws NullPointerException. Every row gets the
                // no-test-result subtitle and the no-result color, because sandbox models have no
                // states.
                String id = Objects.requireNonNull(deviceModel.displayName);
                String modelName = Objects.requireNonNull(deviceModel.imageUrl);
                String string = Objects.requireNonNull(((aar) viewModel).a.getString(R.string.console_no_test_result));
                Object consoleModel = new ConsoleModel(id, deviceModel.modelId, modelName, string, R.color.color_no_result);
                arrayList.add(consoleModel);
            }
            list = ImmutableList.copyOf(arrayList);
        }
        ((SandboxViewModel) viewModel).devicesLive.i(list);
        return Unit.a;
    }
}
