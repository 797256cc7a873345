/*
 * Runs OnBoardingActivity against two ValidatorConnectionService instances that meet through an
 * in-process NearbyConnectionsHost. One answers the activity's own bind; the other is driven by a
 * scripted Peer. setUp also gives a ValidatorInTestService a binder that answers hash requests
 * with HASH, and every service's key is HASH in HexFormatter's form, so both sides share it. A
 * test binds this phone's service, launches the activity and picks a role, then starts the peer
 * with the opposite role, whose handler answers callbacks so the count exchange runs on the main
 * looper. The tests check the returned role and module id, and that a silent peer leaves the
 * failure text on screen.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.R;
import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.FastPairInTestControllerProxy;
import unnamed.FlagRegistry;
import unnamed.HexFormatter;
import unnamed.NearbyConnectionsHost;
import unnamed.SpotTestRequestMessage;

/**
 * Onboarding of a SASS device on this phone while the other phone (a V2V service with a scripted
 * client, playing the other phone's verify page) runs next to it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
  /**
   * Prefix shared by the interface descriptor and the request and response keys that
   * InTestController reads and writes.
   */
  private static final String PREFIX = "com.google.android.libraries.bluetooth.fastpair.validator.";
  private static final byte[] HASH = {0x12, 0x34, 0x56, 0x78};
  private static final String ADDRESS = "00:11:22:33:AA:BB";

  private Application app;
  private ValidatorInTestService inTestService;

  /** The in-test controller of Play services: answers the device's hash value. */
  private static final class InTestController extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // The parcel must start with this descriptor; enforceInterface throws otherwise, before
      // anything else is read.
      data.enforceInterface(PREFIX + "IFastPairInTestController");
      // The int is a presence flag: nonzero means a Bundle follows, and zero is read as an empty
      // request.
      Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
      Bundle response = new Bundle();
      boolean hashRequest =
          (PREFIX + "REQUEST_TYPE_GET_HASH_VALUE").equals(request.getString(PREFIX + "EXTRA_REQUEST_TYPE"));
      // EXTRA_RESULT is true only for a hash request; any other request type gets false and no
      // hash.
      response.putBoolean(PREFIX + "EXTRA_RESULT", hashRequest);
      if (hashRequest) {
        response.putByteArray(PREFIX + "EXTRA_HASH_VALUE", HASH);
      }
      // Reply layout: a no-exception header, a 1 flag saying a Bundle follows, then the Bundle,
      // mirroring how the request was read.
      reply.writeNoException();
      reply.writeInt(1);
      response.writeToParcel(reply, 0);
      // Returning true marks every transaction code as handled here.
      return true;
    }
  }

  /**
   * The other phone's verify page: the primary sends count 1 once connected, the secondary answers
   * count 1 with count 2. It records the counts it received.
   */
  private static final class Peer extends Handler {
    final boolean primary;
    /**
     * A silent peer ignores every message, so no exchange ever reaches this phone.
     */
    final boolean silent;
    final List<Integer> receivedCounts = new ArrayList<>();
    /**
     * Set by startPeer right after construction; deliver() needs it.
     */
    Messenger service;

    Peer(boolean primary, boolean silent) {
      super(Looper.getMainLooper());
      this.primary = primary;
      this.silent = silent;
    }

    @Override
    public void handleMessage(Message message) {
      // Only what-1 callbacks drive the script.
      if (message.what != 1 || silent) {
        return;
      }
      Bundle data = message.getData();
      int event =
          FlagRegistry.parseCallbackEvent(
              data.getString("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_EVENT"));
      // Event 1 makes only a primary peer open with count 1; a secondary waits to be sent one.
      if (event == 1 && primary) {
        send(1);
      } else if (event == 9) {
        int count =
            FlagRegistry.parseMessage(
                    data.getByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG"))
                .count_;
        receivedCounts.add(count);
        if (count == 1 && !primary) {
          send(2);
        }
      }
    }

    void send(int count) {
      // Same request shape as the V2V service test: type 5 with the count, serialised into
      // EXTRA_SEND_MSG on a what-3 message.
      SpotTestRequestMessage request =
          (SpotTestRequestMessage) SpotTestRequestMessage.DEFAULT_INSTANCE.createBuilder().instance;
      request.type_ = 5;
      request.count_ = count;
      Message message = Message.obtain(null, 3);
      Bundle data = new Bundle();
      data.putByteArray(
          "com.google.location.nearby.apps.fastpair.validator.EXTRA_SEND_MSG", request.toByteArray());
      message.setData(data);
      deliver(message);
    }

    void deliver(Message message) {
      // Send failures fail the test as an AssertionError.
      try {
        service.send(message);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }
  }

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    shadowOf(app)
        .setComponentNameAndServiceForBindServiceForIntent(
            new Intent("com.google.android.gms.nearby.connection.service.START")
                .setPackage("com.google.android.gms"),
            new ComponentName("com.google.android.gms", "NearbyConnectionsService"),
            new NearbyConnectionsHost());
    // Created first, then given a proxy over InTestController as its remote binder, so its hash
    // requests are answered by InTestController.
    inTestService = Robolectric.buildService(ValidatorInTestService.class).create().get();
    inTestService.setRemoteBinder(new FastPairInTestControllerProxy(new InTestController()));
  }

  @After
  public void tearDown() {
    // Destroys the service built in setUp, so each test's create has a matching destroy.
    inTestService.onDestroy();
  }

  private static Intent serviceIntent(boolean primary) {
    // The key is HASH in HexFormatter's text form, the same bytes InTestController returns as the
    // hash.
    return new Intent(RuntimeEnvironment.getApplication(), ValidatorConnectionService.class)
        .putExtra(ValidatorConnectionService.EXTRA_V2V_SERVICE_IS_PRIMARY, primary)
        .putExtra(ValidatorConnectionService.EXTRA_V2V_SERVICE_KEY, HexFormatter.INSTANCE.format(HASH));
  }

  private static IBinder startService(boolean primary) {
    Intent intent = serviceIntent(primary);
    // Creates and binds a service in one step; only its binder is kept, not the service object.
    return Robolectric.buildService(ValidatorConnectionService.class, intent).create().get().onBind(intent);
  }

  /** Answers the activity's bind with this phone's V2V service, as the system would. */
  private void startThisPhone(boolean primary) {
    // Must run before launch(): the shadow hands this binder to later binds for that component,
    // and the service is created at this call, not at bind time.
    shadowOf(app)
        .setComponentNameAndServiceForBindServiceForIntent(
            new Intent(app, ValidatorConnectionService.class),
            new ComponentName(app, ValidatorConnectionService.class),
            startService(primary));
  }

  /** Starts the other phone's V2V service with its scripted verify page. */
  private static Peer startPeer(boolean primary, boolean silent) {
    Peer peer = new Peer(primary, silent);
    // The peer's handler becomes replyTo on a what-2 register message; the idle then runs
    // registration and any callbacks already due before the test asserts.
    peer.service = new Messenger(startService(primary));
    Message register = Message.obtain(null, 2);
    register.replyTo = new Messenger(peer);
    peer.deliver(register);
    shadowOf(Looper.getMainLooper()).idle();
    return peer;
  }

  private ActivityController<OnBoardingActivity> launch() {
    // Only the address is set on the device passed to the activity.
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
    Intent intent =
        new Intent(app, OnBoardingActivity.class)
            .putExtra("SassModule.EXTRA_DEVICE", device)
            .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_MODULE_ID", 22);
    return Robolectric.buildActivity(OnBoardingActivity.class, intent).setup();
  }

  /** Chooses the role on the notice page and moves on to the verify page. */
  private static void chooseRole(OnBoardingActivity activity, boolean primary) {
    // The idle lets the notice page settle. Only the secondary button is ever checked, so choosing
    // primary keeps the page's initial selection.
    shadowOf(Looper.getMainLooper()).idle();
    if (!primary) {
      ((RadioButton) activity.findViewById(R.id.secondaryPhoneButton)).setChecked(true);
    }
    activity.findViewById(R.id.next_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void primaryPhoneIsVerifiedAndReturnsItsRole() {
    startThisPhone(true);
    OnBoardingActivity activity = launch().get();
    chooseRole(activity, true);

    // The peer starts after this phone has chosen its role, and startPeer's idle runs the whole
    // exchange, so no further idle is needed.
    Peer peer = startPeer(false, false);

    // The secondary peer recorded the count 1 this phone sent as primary.
    assertEquals(List.of(1), peer.receivedCounts);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    assertTrue(
        result.getBooleanExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", false));
    assertEquals(
        22, result.getIntExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_MODULE_ID", -1));
  }

  @Test
  public void secondaryPhoneIsVerifiedAndReturnsItsRole() {
    startThisPhone(false);
    OnBoardingActivity activity = launch().get();
    chooseRole(activity, false);

    Peer peer = startPeer(true, false);

    // The primary peer opened with 1 and recorded the 2 this phone answered with.
    assertEquals(List.of(2), peer.receivedCounts);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // A default of true makes this fail when the extra is missing, not only when it is true.
    assertFalse(
        shadowOf(activity)
            .getResultIntent()
            .getBooleanExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", true));
  }

  @Test
  public void silentPeerEndsInTheSetupFailureText() {
    startThisPhone(true);
    OnBoardingActivity activity = launch().get();
    chooseRole(activity, true);
    // The silent peer never answers, so the activity stays on its verify page.
    startPeer(false, true);
    assertFalse(activity.isFinishing());

    // Advancing 31 seconds of looper time runs the activity's delayed tasks within that span; the
    // failure text must then be shown while the activity stays open.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

    TextView failure = activity.findViewById(R.id.verificationFailureText);
    assertEquals(View.VISIBLE, failure.getVisibility());
    assertEquals(activity.getString(R.string.test_v2v_setup_failure), failure.getText().toString());
    assertFalse(activity.isFinishing());
  }
}
