/*
 * Packs many unrelated one-argument callbacks into one Callback2, choosing the branch by kind and
 * casting the captured primary and secondary values differently in each branch. Kinds 0 to 5 work
 * on data: broadcasting a metric snapshot, persisting the last app exit to preferences, loading a
 * stored entry by device id and process name, merging a session entry, replacing a provisioning
 * key and reporting a disconnect. Kinds 6 to 14 and every other kind build and show an AlertDialog
 * with primary as the Context, hand the incoming CountDownLatch to the dialog's listeners and
 * return the dialog. Passing objects of the wrong types for the kind throws ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Html;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.libraries.performance.primes.transmitter.LifeboatReceiver;

import java.util.Collections;

import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

// Function whose behaviour is chosen by kind.
public final class MultiTaskFunction
  implements Callback2
{
  /**
   * What this holds depends on kind: a FlagSnapshot for kind 0, a PrefsHolder for kind 1, a
   * ProcessRecord for kind 2, and the dialog Context for kinds 6 and up.
   */
  public final Object primary;
  /**
   * Also set per kind, for example the record to attach for kind 0 or the list holding the exit
   * event for kind 1. The single-string constructor sets it to an empty string.
   */
  public final Object secondary;
  /**
   * Selects the branch in apply. Values 0 through 14 each have their own case, and any other value
   * runs the default address dialog.
   */
  private final int kind;
  
  @Override
  public final Object apply(Object inp)
  {
    int k = kind;
    switch (k) {

      // Rebuilds the incoming request with secondary attached as its record, then broadcasts the
      // serialized result.
      case 0:
        {
          TransmitterRequest tr = (TransmitterRequest) inp;
          // Code 5 returns a new builder seeded from the default instance, and mergeFrom then
          // copies the input request into it.
          MessageBuilder mb = (MessageBuilder) tr.dispatch(5, null);
          mb.mergeFrom(tr);
          MessageBuilder mbl = mb;
          // The record is written straight onto the builder's instance, so copyOnWrite runs first
          // whenever that instance reports itself immutable.
          if (!mbl.instance.isMutable())
            mbl.copyOnWrite();
          TransmitterRequest ltr = (TransmitterRequest) mbl.instance;
          TimestampedRecord tsr = (TimestampedRecord) secondary;
          TransmitterRequest dflt = TransmitterRequest.DEFAULT_INSTANCE;
          // getClass throws NullPointerException here if secondary is null, before anything is
          // written.
          tsr.getClass();
          ltr.record = tsr;
          // Bit 1 marks the record field as present.
          ltr.bitField0 |= 1;
          TransmitterRequest itr = (TransmitterRequest) mbl.build();
          FlagSnapshot fs = (FlagSnapshot) primary;
          String clss = fs.transmitter.getClass().getName();
          Intent in = new Intent();
          // Setting an explicit component plus this app's own package sends the broadcast to
          // LifeboatReceiver. The extras carry the transmitter's class name and the serialized
          // request.
          in.setComponent(new ComponentName(((Context)fs.context), LifeboatReceiver.class));
          in.setPackage(((Context)fs.context).getPackageName());
          in.putExtra("Transmitters", new String[]{clss});
          in.putExtra("MetricSnapshot", itr.toByteArray());
          ((Context)fs.context).sendBroadcast(in);
          return null;
        }

      case 1:
        {
          Void unusedVoid = (Void) inp;
          ImmutableList value = (ImmutableList) secondary;
          // Only the first event in the list is stored.
          AppExitEvent appExitEvent = (AppExitEvent) value.get(0);
          boolean finished = false;
          int commitCounter = 0;
          // commit writes synchronously and reports success, so the write is tried at most three
          // times. Failing twice and then succeeding leaves finished true and logs nothing, while
          // three failures end the loop with commitCounter at 3.
          do {
            PrefsHolder ph = (PrefsHolder) primary;
            // The preferences are fetched from the holder again on each attempt.
            SharedPreferences sp = ((SharedPreferences) ph.preferences.get());
            finished = sp.edit().
              putString("lastExitProcessName", appExitEvent.processName).
              putLong("lastExitTimestamp", appExitEvent.timestamp).
              commit();
            commitCounter++;
          } while (!finished && commitCounter < 3);

          // Reached only after three failed commits. The failure is logged and the callback still
          // returns null.
          if (finished == false) {
            LogProvider.logger.atWarning()
                  .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/crash/applicationexit/ApplicationExitMetricServiceImpl", "updateLastRecordedAppExit", 220, "ApplicationExitMetricServiceImpl.java")
              .log("Failed to persist most recent App Exit");
          }

          return null;
        }

      case 2:
        {
          // The input device id, paired with the process name from primary, forms the key into the
          // entries held by secondary's store, and the bytes found under that key are passed to
          // load.
          String deviceId = (String)inp;
          FastPairDeviceId fpdi = (FastPairDeviceId) secondary;

          String processName = ((ProcessRecord) primary).processName;
          ProcessKey pk = new ProcessKey(deviceId, processName);

          return FlagStoreHolder.load(processName, deviceId, (byte[])
            ((FlagStoreHolder) fpdi.store).entries.get(pk)
          );
        }

      case 3:
        {
          // Adds instId to the entry stored under clientSessId and returns a rebuilt SessionState
          // with that entry put back under the same key.
          SessionState s = (SessionState) inp;
          int sessId = SessionIds.defaultId;
          String clientSessId = (String) primary;
          String instId = (String) secondary;
          GeneratedMessageBase baseEntry = SessionEntry.DEFAULT_INSTANCE;
          // getClass throws NullPointerException for a null session id before the lookup.
          clientSessId.getClass();
          SessionEntry entry = (SessionEntry) s.entries.get(clientSessId);
          // A session with no entry yet starts from SessionEntry's default instance.
          if (entry != null) {
            baseEntry = entry;
          }

          MessageBuilder mb1 = (MessageBuilder)baseEntry.dispatch(5, null);
          mb1.mergeFrom(baseEntry);
          MessageBuilder mb1child = mb1;
          // The contains check stops this call from adding instId twice: ids [a] plus a stays [a],
          // while [a] plus b becomes [a, b].
          if (!Collections.unmodifiableList(((SessionEntry) mb1child.instance).instanceIds).contains(instId)) {
            mb1child.addInstanceId(instId);
          }


          MessageBuilder mb2 = (MessageBuilder) s.dispatch(5, null);
          mb2.mergeFrom(s);
          MessageBuilder mb1child_2 = mb1child;
          if (!mb1child_2.instance.isMutable())
            mb1child_2.copyOnWrite();
          SessionEntry se = (SessionEntry)mb1child_2.instance;
          // Besides being in the list, instId is also written as the entry's instanceId field,
          // with bit 1 marking it present.
          se.bitField0 |= 1;
          se.instanceId = instId;

          SessionEntry sessionEntry1 = (SessionEntry) mb1child_2.build();
          MessageBuilder mb2child = mb2;

          // The rebuilt entry goes under clientSessId in the state builder, and that builder's
          // build result is the callback's value.
          mb2child.putEntry(clientSessId, sessionEntry1);
          SessionState result = (SessionState) mb2child.build();
          return result;
        }

      case 4:
        {
          Void unusedVoid2 = (Void) inp;
          ConnectionLogger cl = ValidatorImpl.LOGGER;
          ProvisionData pd = (ProvisionData) primary;
          // Copies the ProvisionData through a builder, sets secondary as its eik and returns the
          // builder's result.
          ProvisionDataBuilder pdb = new ProvisionDataBuilder(pd);
          pdb.setEik((ByteString) secondary);
          return pdb.build();
        }

      case 5:
        {
          Void disconnectedVoid = (Void) inp;
          ValidatorImpl validator = (ValidatorImpl) primary;
          // Reports the disconnect through the validator's callbacks, then returns secondary
          // unchanged.
          validator.callbacks.report("Disconnected");
          return secondary;
        }

      case 6:
        {
          // Asks for an address, pre-filled from the AtomicReference. The OK listener gets the
          // reference, the text field and this latch with code 0; kind 14 and the default show the
          // same dialog with codes 4 and 5.
          CountDownLatch l = (CountDownLatch) inp;
          DecimalFormat df = FastPairUtils.decimalFormat;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          EditText editText = new EditText(context);
          // -2 is WRAP_CONTENT for both width and height, and gravity 1 is CENTER_HORIZONTAL.
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
          editText.setGravity(1);
          editText.setLayoutParams(lp);
          AtomicReference valueRef = (AtomicReference) secondary;
          editText.setText((CharSequence) valueRef.get());
          editText.setHint(R.string.remote_ble_address_hint);
          ab.setView(editText);
          ab.setMessage(context.getString(R.string.remote_ble_address_message));
          ab.setPositiveButton(
              android.R.string.ok,
              new DialogButtonListener(valueRef, (Object) editText, l, 0));
          // Because the dialog is not cancelable, OK is the only way out, and its listener holds
          // the latch.
          ab.setCancelable(false);
          AlertDialog ad = ab.create();
          ad.show();
          return ad;
        }

      case 7:
        {
          CountDownLatch l = (CountDownLatch) inp;
          DecimalFormat df = FastPairUtils.decimalFormat;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          // Shows secondary as the message with a single OK button. show both creates and displays
          // the dialog.
          ab.setCancelable(false)
            .setMessage((CharSequence) secondary)
            .setPositiveButton(android.R.string.ok, new DialogDismissListener(l, 3));
          AlertDialog ad = ab.show();
          return ad;
        }

      case 8:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          EditText editText = new EditText(context);
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
          editText.setGravity(1);
          editText.setLayoutParams(lp);
          // Input type 2 is TYPE_CLASS_NUMBER, so only numbers are entered. The field starts with
          // the default battery level text.
          editText.setInputType(2);
          editText.setText(context.getString(R.string.battery_level_default_value));
          ab.setView(editText);
          Resources res = context.getResources();
          BatteryLevelUpdateVerificationTask batteryTask = (BatteryLevelUpdateVerificationTask) secondary;
          // durationMinutes picks the plural form and is also formatted into the message; in
          // English, 1 selects the one form and 5 the other form.
          ab.setMessage(res.getQuantityString(R.plurals.battery_level_input_message, batteryTask.durationMinutes, Integer.valueOf(batteryTask.durationMinutes)));
          ab.setPositiveButton(
              android.R.string.ok,
              new DialogButtonListener(batteryTask, editText, l, 2));
          ab.setCancelable(false);
          AlertDialog ad = ab.create();
          // The watcher takes the dialog itself, so it can only be attached after create.
          editText.addTextChangedListener(new DialogTextWatcher(ad, 1));
          ad.show();
          return ad;
        }

      case 9:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          EditText editText = new EditText(context);
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
          editText.setGravity(1);
          editText.setLayoutParams(lp);
          ab.setView(editText);
          // The message resource is parsed as HTML, so markup in it is rendered.
          ab.setMessage(Html.fromHtml(context.getString(R.string.enter_value_message)));
          ab.setPositiveButton(
              android.R.string.ok,
              new DialogButtonListener(secondary, editText, l, 3));
          ab.setCancelable(false);
          AlertDialog ad = ab.create();
          editText.addTextChangedListener(new DialogTextWatcher(ad, 0));
          ad.show();
          // getButton(-1) is the positive button, which exists only once the dialog is shown. So
          // OK is disabled right after show and starts out unusable.
          ad.getButton(-1).setEnabled(false);
          return ad;
        }

      case 10:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          ab.setTitle(context.getText(R.string.dialog_question_title));
          ab.setMessage(context.getText(R.string.dialog_question_message));
          // Yes and No both receive secondary and the latch, told apart by codes 2 and 3. This
          // dialog keeps the default cancelable setting.
          ab.setPositiveButton(context.getString(R.string.dialog_yes),
              new DialogClickListener2(secondary, l, 2, null));
          ab.setNegativeButton(context.getString(R.string.dialog_no), 
              new DialogClickListener2(secondary, l, 3, null));
          AlertDialog ad = ab.create();
          ad.show();
          return ad;
        }

      case 11:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          ImageView imageView = new ImageView(context);
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
          imageView.setLayoutParams(lp);
          // -1 is MATCH_PARENT. FIT_CENTER together with adjusted view bounds scales the bitmap to
          // the full width while keeping its aspect ratio.
          imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          imageView.setAdjustViewBounds(true);
          imageView.setImageBitmap((Bitmap) secondary);
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          ab.setView(imageView);
          ab.setPositiveButton(
              context.getString(R.string.done_button),
              new DialogDismissListener(l, 5));
          AlertDialog ad = ab.create();
          ad.show();
          return ad;
        }

      case 12:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          String[] selectableNames = NoiseControlFlags.getSelectableNames();

          // The three getSelectableNames calls must agree in length and order, because
          // checkedItems is filled by index to match the names shown.
          boolean[] checkedItems = new boolean[NoiseControlFlags.getSelectableNames().length];
          String[] selectableNames2 = NoiseControlFlags.getSelectableNames();
          int idx = 0;

          HearableAncDisableTask hadt = (HearableAncDisableTask) secondary;
          for (String name2 : selectableNames2) {
            // Each name starts checked when its flag is set in the task's selectedModes.
            boolean flagSet = NoiseControlFlags.hasFlag(hadt.selectedModes, name2);
            checkedItems[idx] = flagSet;
            idx++;
          }
          ab.setTitle(context.getString(R.string.hearable_anc_modes_dialog_title));
          ab.setMultiChoiceItems(selectableNames, checkedItems, 
              new MultiChoiceListener(hadt, selectableNames, 1));
          ab.setPositiveButton(
              android.R.string.ok,
              new DialogClickListener2(hadt, l, 4));
          ab.setCancelable(false);
          AlertDialog ad = ab.create();
          ad.show();
          // Called after show, since a dialog's buttons exist only once it is shown.
          hadt.updateButtonState(ad);
          return ad;
        }

      case 13:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          String[] selectableNames = NoiseControlFlags.getSelectableNames();

          boolean[] checkedItems = new boolean[NoiseControlFlags.getSelectableNames().length];
          String[] selectableNames2 = NoiseControlFlags.getSelectableNames();
          int idx = 0;

          // Works like kind 12, but pre-checks from supportedModes and uses listener codes 0 and
          // 5.
          AncVerificationTask avt = (AncVerificationTask) secondary;
          for (String name2 : selectableNames2) {
            boolean flagSet = NoiseControlFlags.hasFlag(avt.supportedModes, name2);
            checkedItems[idx] = flagSet;
            idx++;
          }
          ab.setTitle(context.getString(R.string.hearable_anc_modes_dialog_title));
          ab.setMultiChoiceItems(selectableNames, checkedItems, 
              new MultiChoiceListener(avt, selectableNames, 0));
          ab.setPositiveButton(
              android.R.string.ok,
              new DialogClickListener2(avt, l, 5));
          ab.setCancelable(false);
          AlertDialog ad = ab.create();
          ad.show();
          avt.updateButtonState(ad);
          return ad;
        }

      case 14:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          EditText editText = new EditText(context);
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
          editText.setGravity(1);
          editText.setLayoutParams(lp);
          AtomicReference valueRef = (AtomicReference) secondary;
          editText.setText((CharSequence) valueRef.get());
          editText.setHint(R.string.remote_ble_address_hint);
          ab.setView(editText);
          ab.setMessage(context.getString(R.string.remote_ble_address_message));
          ab.setPositiveButton(
              android.R.string.ok,
              new DialogButtonListener(valueRef, (Object) editText, l, 4));
          ab.setCancelable(false);
          AlertDialog ad = ab.create();
          ad.show();
          return ad;
        }
      default:
        {
          CountDownLatch l = (CountDownLatch) inp;
          Context context = (Context) primary;
          AlertDialog.Builder ab = new AlertDialog.Builder(context);
          EditText editText = new EditText(context);
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
          editText.setGravity(1);
          editText.setLayoutParams(lp);
          AtomicReference valueRef = (AtomicReference) secondary;
          editText.setText((CharSequence) valueRef.get());
          editText.setHint(R.string.remote_ble_address_hint);
          ab.setView(editText);
          ab.setMessage(context.getString(R.string.remote_ble_address_message));
          ab.setPositiveButton(
              android.R.string.ok,
              new DialogButtonListener(valueRef, (Object) editText, l, 5));
          ab.setCancelable(false);
          AlertDialog ad = ab.create();
          ad.show();
          return ad;
        }
    }
  }

  /**
   * Captures one string as primary and sets secondary to an empty string.
   */
  public MultiTaskFunction(String s, int kind) {
    this.kind = kind;
    primary = s;
    secondary = "";
  }

  /**
   * The argument order is reversed relative to the fields: the first goes to secondary and the
   * second to primary. The byte array is not stored.
   */
  public MultiTaskFunction(Object dic, Object persistor, int kind, byte[] i) {
    this.kind = kind;
    this.secondary = dic;
    this.primary = persistor;
  }

  public MultiTaskFunction(Object first, Object second, int kind) {
    this.kind = kind;
    primary = first;
    secondary = second;
  }
}
