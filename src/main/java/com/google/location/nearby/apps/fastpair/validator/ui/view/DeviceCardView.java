/*
 * Fills a card with one device's details, all read from the shared ResultLogger instance: its id
 * in hex, its name, and an icon loaded through ImageLoader. When ENABLE_FIRMWARE_VERSION_UPDATE is
 * on, the constructor also shows an editable firmware version field watched by textWatcher. In
 * that case it also sets the status line through updateStatus, which other code can call again
 * later with a new status.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.R;

import unnamed.BoolConfigKey;
import unnamed.DeviceState;
import unnamed.DialogTextWatcher;
import unnamed.FirmwareInfo;
import unnamed.FlagRegistry;
import unnamed.ImageLoader;
import unnamed.LocalConfigs;
import unnamed.ResultLogger;

/** A view to dispaly the details of a device. */
public final class DeviceCardView extends FrameLayout {

  private final DialogTextWatcher textWatcher = new DialogTextWatcher(this, 2);

  public DeviceCardView(Context context) {
    this(context, null);
  }

  public DeviceCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DeviceCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public DeviceCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflate(context, R.layout.device_card_view, this);
    // The watcher added here is removed and re-added around setText below, so it ends up attached
    // once.
    if (LocalConfigs.getBoolean2(BoolConfigKey.ENABLE_FIRMWARE_VERSION_UPDATE)) {
        ((EditText) findViewById(R.id.firmware_version))
            .addTextChangedListener(textWatcher);
    }
    // results details.
    ResultLogger results = ResultLogger.getInstance();
    TextView serial = (TextView) findViewById(R.id.device_serial);
    String modelId;
    // Reads deviceId while holding the lock on results.device. For a deviceId of 0xAB12, %06X
    // gives "00AB12": upper-case hex padded to six digits.
    synchronized (results.device) {
      modelId = String.format("%06X", ((DeviceState) results.device.value).deviceId);
    }
    serial.setText(modelId);
    String deviceName = results.deviceName;
    ((TextView) findViewById(R.id.device_name)).setText(deviceName == null ? "" : deviceName);
    ImageView icon = (ImageView) findViewById(R.id.device_icon);
    String iconUrl = results.iconUrl;
    ImageLoader.with(icon.getContext())
          .load(iconUrl == null ? "" : iconUrl)
          .into(icon);

    if (LocalConfigs.getBoolean2(BoolConfigKey.ENABLE_FIRMWARE_VERSION_UPDATE)) {
            findViewById(R.id.firmware_version_title).setVisibility(View.VISIBLE);
            EditText firmwareVersion = findViewById(R.id.firmware_version);
            firmwareVersion.setVisibility(View.VISIBLE);
            firmwareVersion.setFocusable(true);
            firmwareVersion.setFocusableInTouchMode(true);
            firmwareVersion.setClickable(true);
            FirmwareInfo info = results.getFirmwareInfo();
            // With the watcher detached, the programmatic setText below does not reach it; only
            // edits made after it is re-attached do.
            firmwareVersion.removeTextChangedListener(textWatcher);
            String version = info != null ? info.version : null;
            firmwareVersion.setText(version == null ? "" : version);
            firmwareVersion.addTextChangedListener(textWatcher);

            info = results.getFirmwareInfo();
            // A missing FirmwareInfo gives status 2, and a parsed 0 becomes 1; updateStatus sends
            // both 1 and 2 to its default branch, which shows the unspecified text.
            int status = info != null ? FlagRegistry.parseStatus(info.inputMethod) : 2;
            if (status == 0) status = 1;
            updateStatus(status);
    }
  }

  /**
   * Always makes the status line visible. Only 3 and 4 have their own text, auto detected and
   * manual entry; every other value, negatives included, shows the unspecified text.
   */
  public void updateStatus(int status) {
    TextView testStatus = findViewById(R.id.test_status);
    testStatus.setVisibility(View.VISIBLE);
    switch (status) {
      case 3:
        testStatus.setText(testStatus.getContext().getString(R.string.firmware_status_auto_detected));
        break;
      case 4:
        testStatus.setText(testStatus.getContext().getString(R.string.firmware_status_manual_entry));
        break;
      default:
        testStatus.setText(testStatus.getContext().getString(R.string.firmware_status_unspecified));
        break;
    }
  }
}
