/*
 * Builds DeviceCardView against the ResultLogger singleton, whose state setUp seeds with a device
 * name, device id 0x1A2B and no firmware info. Each test sets the firmware flag through
 * LocalConfigs before building a card. It then checks the model id, name, firmware field and
 * status text. Edits to the firmware field are written back into ResultLogger, so getFirmwareInfo
 * and a card built later both see them. tearDown drops the flag's cached value, so the next test's
 * setBoolean takes effect.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BoolConfigKey;
import unnamed.DeviceState;
import unnamed.LocalConfigs;
import unnamed.MessageBuilder;
import unnamed.ResultLogger;

/** The device card: model id, name and, with the flag on, the firmware version. */
@RunWith(RobolectricTestRunner.class)
public final class DeviceCardViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A process-wide singleton, so state written by one test stays for the next unless setUp
     * overwrites it.
     */
    private final ResultLogger results = ResultLogger.getInstance();

    @Before
    public void setUp() {
        // A test session for model 0x1A2B, as the console starts it.
        results.deviceName = "Test buds";
        // The instance is edited under the builder's lock, and copyOnWrite runs first when the
        // instance is not mutable, so the fields below land on a mutable copy.
        MessageBuilder builder = results.stateBuilder;
        synchronized (builder) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            DeviceState session = (DeviceState) builder.instance;
            session.deviceId = 0x1A2B;
            // Cleared so every test starts with no firmware version; the flag-on test sees this as
            // an empty field.
            session.firmwareInfo = null;
        }
        results.state.latest();
    }

    @After
    public void tearDown() {
        // The flag's cached value outlives the test's preferences.
        LocalConfigs.valueCache.remove(BoolConfigKey.ENABLE_FIRMWARE_VERSION_UPDATE);
    }

    @Test
    public void showsModelIdAsSixHexDigitsAndName() {
        LocalConfigs.setBoolean(BoolConfigKey.ENABLE_FIRMWARE_VERSION_UPDATE, false);

        DeviceCardView card = new DeviceCardView(context);

        // Id 0x1A2B is shown zero-padded to six hex digits, giving 001A2B.
        assertEquals("001A2B", text(card, R.id.device_serial));
        assertEquals("Test buds", text(card, R.id.device_name));
        // With the flag off, the firmware title is GONE.
        assertEquals(View.GONE, card.findViewById(R.id.firmware_version_title).getVisibility());
    }

    @Test
    public void withFlagOnAnEditedFirmwareVersionIsRecorded() {
        LocalConfigs.setBoolean(BoolConfigKey.ENABLE_FIRMWARE_VERSION_UPDATE, true);
        DeviceCardView card = new DeviceCardView(context);
        EditText firmware = card.findViewById(R.id.firmware_version);
        assertEquals(View.VISIBLE, card.findViewById(R.id.firmware_version_title).getVisibility());
        assertEquals("", firmware.getText().toString());
        assertEquals(context.getString(R.string.firmware_status_unspecified), text(card, R.id.test_status));

        // setText alone, with no focus change or submit, is enough to record the version.
        firmware.setText("1.2.3");

        assertEquals("1.2.3", results.getFirmwareInfo().version);
        assertEquals(context.getString(R.string.firmware_status_manual_entry), text(card, R.id.test_status));
        // A card made later shows the recorded version and how it was entered.
        DeviceCardView next = new DeviceCardView(context);
        assertEquals("1.2.3", text(next, R.id.firmware_version));
        assertEquals(context.getString(R.string.firmware_status_manual_entry), text(next, R.id.test_status));
    }

    @Test
    public void versionReadFromTheDeviceIsShownAsDetected() {
        LocalConfigs.setBoolean(BoolConfigKey.ENABLE_FIRMWARE_VERSION_UPDATE, true);
        // Recorded before the card is built; with 3 as the second argument, the card reports the
        // auto-detected status.
        results.record("4.5.6", 3);

        DeviceCardView card = new DeviceCardView(context);

        assertEquals("4.5.6", text(card, R.id.firmware_version));
        assertEquals(context.getString(R.string.firmware_status_auto_detected), text(card, R.id.test_status));
    }

    @Test
    public void clearingTheVersionRecordsItAsUnspecified() {
        LocalConfigs.setBoolean(BoolConfigKey.ENABLE_FIRMWARE_VERSION_UPDATE, true);
        results.record("4.5.6", 3);
        DeviceCardView card = new DeviceCardView(context);

        ((EditText) card.findViewById(R.id.firmware_version)).setText("");

        // Clearing the field records an empty string, not null, and the status goes back to
        // unspecified.
        assertEquals("", results.getFirmwareInfo().version);
        assertEquals(context.getString(R.string.firmware_status_unspecified), text(card, R.id.test_status));
    }

    /**
     * Casts whatever view has this id to TextView, which also covers the EditText.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
