/*
 * Observer callback whose kind picks one of three reactions to a changed value. Kinds 0 and 2
 * rebuild the console view model's device list from a device map and a details map, using the
 * fresh value for one map and the current live value for the other. Kind 1 pushes a finished list
 * into the console activity's adapter.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

import java.util.List;
import java.util.Map;

public final class ConsoleCallback implements abt {
    public final Object target;
    private final int kind;
    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0:
                Map map = (Map) o;
                // getClass() only forces a NullPointerException when the map is null.
                map.getClass();
                ConsoleViewModel consoleViewModel = (ConsoleViewModel) target;
                ImmutableList buildItems = consoleViewModel.buildModelList(map, (Map) consoleViewModel.deviceDetailsLive.getValue());
                consoleViewModel.devicesLive.setValue(buildItems);
                return;
            case 1:
                List list = (List) o;
                ConsoleActivity consoleActivity = (ConsoleActivity) target;
                consoleActivity.isTesting = false;
                // The footer is hidden and refreshing stopped only for a non-empty list, but the
                // list is submitted either way, so an empty result clears the rows.
                if (!list.isEmpty()) {
                    consoleActivity.footerView.setVisibility(8);
                    consoleActivity.stopRefreshing();
                }
                consoleActivity.adapter.submitList(list);
                return;
            default:
                Map map2 = (Map) o;
                map2.getClass();
                ConsoleViewModel consoleViewModel2 = (ConsoleViewModel) target;
                ImmutableList buildItems2 = consoleViewModel2.buildModelList((Map) consoleViewModel2.devices.getValue(), map2);
                consoleViewModel2.devicesLive.setValue(buildItems2);
                return;
        }
    }

    public ConsoleCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
