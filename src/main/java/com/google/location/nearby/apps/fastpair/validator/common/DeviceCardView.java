package com.google.location.nearby.apps.fastpair.validator.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.ValidatorInitializer;

/** Card showing the model id, name and image of the stored device. */
public class DeviceCardView extends LinearLayout {

  private final View inflatedView;

  /**
   * Inflates the card and fills it with the device info read from the shared preferences.
   */
  public DeviceCardView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Inflating with this as root attaches the layout's children directly to the card, so lookups
    // by id work on inflatedView.
    inflatedView = LayoutInflater.from(context).inflate(R.layout.validator_device_card, this);

    new ValidatorInitializer();

    // Missing keys fall back to empty strings, so a card shown before any device is stored has
    // blank text.
    SharedPreferences sharedPref = getContext().getSharedPreferences("sharedPrefsMain", Context.MODE_PRIVATE);
    ((TextView) inflatedView.findViewById(R.id.model_id)).setText(sharedPref.getString("modelId", ""));
    ((TextView) inflatedView.findViewById(R.id.device_info)).setText(sharedPref.getString("deviceName", ""));

    ImageView devicePicture = inflatedView.findViewById(R.id.image_view_device_image);
    String imageUrl = sharedPref.getString("imageUrl", "");
    // The image loader is handed an empty string when no image URL has been stored.
    ImageLoader.with(devicePicture.getContext()).load(imageUrl).into(devicePicture);
  }
}
