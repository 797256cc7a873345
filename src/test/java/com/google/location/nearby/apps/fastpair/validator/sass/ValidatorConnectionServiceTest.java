/*
 * Binds two ValidatorConnectionService instances built from one key, one primary and one
 * secondary, to client messengers and drives them on Robolectric's main looper. Each Client
 * registers a reply messenger and keeps copies of every reply. It then reads those replies as
 * callback event names, as the counts of messages from the peer, or as the connection-state flag.
 * setUp routes the Nearby Connections bind intent to a NearbyConnectionsHost, so both services
 * reach each other in-process. Nothing is handled until the main looper is idled, so every step
 * that expects a reply idles first.
 */
package com.google.location.nearby.apps.fastpair.validator.sass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FlagRegistry;
import unnamed.NearbyConnectionsHost;
import unnamed.SpotTestRequestMessage;

/**
 * Two validator-to-validator services on this machine, a primary and a secondary with the same key,
 * meet through the Nearby Connections stand-in and talk through their messengers.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidatorConnectionServiceTest {
  /**
   * Passed as the key to every service bound here, so the primary and the secondary always get the
   * same value.
   */
  private static final String KEY = "0A1B2C3D";

  /** The client side of one bound service: what it sends and what comes back. */
  private static final class Client {
    /**
     * Every reply in arrival order; events() and receivedCounts() filter it, and connectionState()
     * clears it.
     */
    final List<Message> received = new ArrayList<>();
    final Messenger service;

    /**
     * Wraps the service's binder and at once registers a reply messenger, so replies reach this
     * client from construction on.
     */
    Client(IBinder binder) {
      service = new Messenger(binder);
      Messenger replies =
          new Messenger(
              new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                  // copyFrom takes what and the data bundle, so the copy stays readable after the
                  // looper recycles the delivered message.
                  Message copy = new Message();
                  copy.copyFrom(message);
                  received.add(copy);
                }
              });
      // The what-2 register message carries no data; replyTo alone tells the service where to
      // answer.
      Message register = Message.obtain(null, 2);
      register.replyTo = replies;
      send(register);
    }

    void send(Message message) {
      // A RemoteException from Messenger.send becomes an AssertionError, so the test fails at the
      // send without declaring checked exceptions.
      try {
        service.send(message);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }

    void sendTestMessage(int count) {
      // Builds a type-5 request carrying the count, serialises it into EXTRA_SEND_MSG and sends it
      // as a what-3 message; the other side's copy shows up in its receivedCounts().
      SpotTestRequestMessage message =
          (SpotTestRequestMessage) SpotTestRequestMessage.DEFAULT_INSTANCE.createBuilder().instance;
      message.type_ = 5;
      message.count_ = count;
      Message send = Message.obtain(null, 3);
      Bundle data = new Bundle();
      data.putByteArray(
          "com.google.location.nearby.apps.fastpair.validator.EXTRA_SEND_MSG", message.toByteArray());
      send.setData(data);
      send(send);
    }

    List<String> events() {
      List<String> events = new ArrayList<>();
      for (Message message : received) {
        // Only what-1 replies carry callback events; other replies, such as the what-5 state
        // answer, are skipped.
        if (message.what == 1) {
          events.add(
              message
                  .getData()
                  .getString("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_EVENT"));
        }
      }
      return events;
    }

    /** Counts of the messages that came in from the peer, in order. */
    List<Integer> receivedCounts() {
      List<Integer> counts = new ArrayList<>();
      for (Message message : received) {
        byte[] bytes =
            message
                .getData()
                .getByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG");
        // Callbacks without EXTRA_CALLBACK_MSG bytes are plain events, so only those with message
        // bytes are parsed for a count.
        if (message.what == 1 && bytes != null) {
          counts.add(FlagRegistry.parseMessage(bytes).count_);
        }
      }
      return counts;
    }

    /** Asks for the connection state and returns the answer. */
    boolean connectionState() {
      // Clearing first makes the last reply the answer to this query, and idling delivers both the
      // what-5 request and its reply before it is read.
      received.clear();
      send(Message.obtain(null, 5));
      shadowOf(Looper.getMainLooper()).idle();
      // Fails with an index error if the service sent nothing back.
      Message reply = received.get(received.size() - 1);
      assertEquals(5, reply.what);
      return reply
          .getData()
          .getBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_V2V_CONNECTION_STATE");
    }
  }

  private Application app;

  @Before
  public void setUp() {
    // Routes the Nearby Connections bind intent to an in-process NearbyConnectionsHost, so the
    // services built in each test bind to it instead of a system service.
    app = RuntimeEnvironment.getApplication();
    shadowOf(app)
        .setComponentNameAndServiceForBindServiceForIntent(
            new Intent("com.google.android.gms.nearby.connection.service.START")
                .setPackage("com.google.android.gms"),
            new ComponentName("com.google.android.gms", "NearbyConnectionsService"),
            new NearbyConnectionsHost());
  }

  /**
   * Holds the service from the latest bind() call so a test can destroy it; each bind overwrites
   * it.
   */
  private ValidatorConnectionService lastService;

  /**
   * Creates a service from an intent with the role and KEY, then calls onBind directly. The
   * returned Client has already sent its register message, but nothing is handled until the looper
   * idles.
   */
  private Client bind(boolean primary) {
    Intent intent =
        new Intent(app, ValidatorConnectionService.class)
            .putExtra(ValidatorConnectionService.EXTRA_V2V_SERVICE_IS_PRIMARY, primary)
            .putExtra(ValidatorConnectionService.EXTRA_V2V_SERVICE_KEY, KEY);
    lastService = Robolectric.buildService(ValidatorConnectionService.class, intent).create().get();
    return new Client(lastService.onBind(intent));
  }

  @Test
  public void primaryAndSecondaryConnectAndExchangeMessages() {
    Client primary = bind(true);
    Client secondary = bind(false);
    // One idle lets both services start, find each other and report to their clients.
    shadowOf(Looper.getMainLooper()).idle();

    // Event 1 is the first callback each side gets after both are bound.
    assertEquals(FlagRegistry.eventName(1), primary.events().get(0));
    assertEquals(FlagRegistry.eventName(1), secondary.events().get(0));
    assertTrue(primary.connectionState());
    assertTrue(secondary.connectionState());

    // Each send is followed by an idle, so the primary's count 1 is delivered before the secondary
    // sends count 2.
    primary.sendTestMessage(1);
    shadowOf(Looper.getMainLooper()).idle();
    secondary.sendTestMessage(2);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of(1), secondary.receivedCounts());
    assertEquals(List.of(2), primary.receivedCounts());
    // Besides receiving count 2, the primary also reports event 4 during the exchange.
    assertTrue(primary.events().contains(FlagRegistry.eventName(4)));
  }

  @Test
  public void peerGoingAwayIsReportedAsDisconnected() {
    Client primary = bind(true);
    // Kept aside because the next bind() overwrites lastService.
    ValidatorConnectionService primaryService = lastService;
    Client secondary = bind(false);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(secondary.connectionState());

    // The primary is destroyed directly, with no unbind, and the secondary has to notice it.
    primaryService.onDestroy();
    shadowOf(Looper.getMainLooper()).idle();

    // Exactly one event is expected, because the state query above cleared the earlier connect
    // event from received.
    assertEquals(List.of(FlagRegistry.eventName(2)), secondary.events());
    assertFalse(secondary.connectionState());
  }

  @Test
  public void discoveryWithoutPeerTimesOutAndStaysDisconnected() {
    Client primary = bind(true);
    shadowOf(Looper.getMainLooper()).idle();
    // Alone, the primary gets no callback event from a plain idle.
    assertTrue(primary.events().isEmpty());

    // Advancing 31 seconds of main-looper time runs the service's delayed tasks due within that
    // span, which the test expects to end discovery.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

    assertEquals(List.of(FlagRegistry.eventName(5)), primary.events());
    assertFalse(primary.connectionState());
  }

  @Test
  public void messageBeforeConnectionIsRefused() {
    // A lone secondary has no peer, so its what-3 send arrives with no connection.
    Client secondary = bind(false);
    shadowOf(Looper.getMainLooper()).idle();

    secondary.sendTestMessage(1);
    shadowOf(Looper.getMainLooper()).idle();

    // Event 11 is the only callback; no connect event came before the refusal.
    assertEquals(List.of(FlagRegistry.eventName(11)), secondary.events());
  }
}
