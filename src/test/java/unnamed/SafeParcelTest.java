/*
 * Round-trips parcelable data classes through android.os.Parcel and checks both the values and
 * that reading uses up exactly the bytes written. Some tests build parcels by hand with
 * ParcelReader's object header and field writers. These show how a CREATOR handles field ids it
 * does not know, fields written out of order, and an object length shorter than its fields. The
 * last test sends a parcel through NearbyConnectionServiceProxy to a BinderStub subclass that
 * records the call code and the decoded argument.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.fido.RegisteredCredentialData;
import com.google.android.gms.auth.firstparty.dataservice.AccountInterruptControls;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountData;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.nearby.connection.BleConnectivityInfo;
import com.google.android.gms.nearby.fastpair.UnblockPairingRequest;
import com.google.android.gms.nearby.internal.connection.OnEndpointLostParams;
import com.google.android.gms.nearby.internal.connection.StopDiscoveryParams;
import com.google.android.gms.nearby.presence.ContactIdentifier;
import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;
import com.google.android.gms.nearby.sharing.DeviceAccountId;
import com.google.android.gms.nearby.uwb.internal.OnPeerDisconnectedParams;
import com.google.android.gms.nearby.uwb.internal.UwbAddressParams;
import com.google.android.gms.nearby.uwb.internal.UwbDeviceParams;
import com.google.android.gms.usagereporting.ConsentInformation;
import com.google.android.gms.usagereporting.ConsentInformation$AccountConsentInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Writes first-commit parcelables through writeToParcel and reads them back through their CREATOR,
 * and sends them through a binder proxy to a stub.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

  private static GoogleAccountData readBack(Parcel parcel) {
    // Writing leaves the position at the end; without rewinding, the CREATOR would start reading
    // past the data.
    parcel.setDataPosition(0);
    return (GoogleAccountData) GoogleAccountData.CREATOR.createFromParcel(parcel);
  }

  @Test
  public void accountDataComesBackFieldByField() {
    Account account = new Account("someone@example.com", "com.google");
    GoogleAccountData data = new GoogleAccountData(3, "someone@example.com", true,
        Arrays.asList("mail", "calendar"), "Some", "One", account);
    Parcel parcel = Parcel.obtain();
    data.writeToParcel(parcel, 0);

    GoogleAccountData back = readBack(parcel);

    assertEquals(Arrays.asList("mail", "calendar"), back.services);
    assertEquals("Some", back.firstName);
    assertEquals("One", back.lastName);
    assertEquals(account, back.account);
    // Equal position and size prove the CREATOR read every byte that writeToParcel wrote.
    assertEquals(parcel.dataSize(), parcel.dataPosition());
  }

  @Test
  public void fieldIdTheCreatorDoesNotKnowIsSkipped() {
    Parcel parcel = Parcel.obtain();
    // Returns the header position; finishObjectHeader later writes the object's length there, once
    // the field writes in between have fixed it.
    int header = ParcelReader.beginObjectHeader(parcel);
    // Fields go in out of id order and include an unknown id 99, so the reader has to look fields
    // up by id rather than by their position.
    ParcelReader.writeInt(parcel, 1, 3);
    ParcelReader.writeString(parcel, 99, "from a newer version", false);
    ParcelReader.writeString(parcel, 5, "Some", false);
    ParcelReader.writeString(parcel, 2, "someone@example.com", false);
    ParcelReader.finishObjectHeader(parcel, header);

    GoogleAccountData back = readBack(parcel);

    assertEquals("Some", back.firstName);
    // Field 2 alone becomes an Account whose type the CREATOR fills in, as the expected value
    // shows.
    assertEquals(new Account("someone@example.com", "com.google"), back.account);
    // The services field was never written, so either null or an empty list is accepted.
    assertTrue(back.services == null || back.services.isEmpty());
  }

  /** Writes a parcelable and reads it back through the CREATOR of its class. */
  private static Object roundTrip(Parcelable value) throws Exception {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // CREATOR is a public static field, so get(null) reads it; a sample class without one throws
    // here and fails the test.
    Parcelable.Creator creator = (Parcelable.Creator) value.getClass().getField("CREATOR").get(null);
    Object back = creator.createFromParcel(parcel);
    // The class name becomes the message, so a failure names the sample that left bytes unread.
    assertEquals(value.getClass().getSimpleName(), parcel.dataSize(), parcel.dataPosition());
    return back;
  }

  @Test
  public void parcelableOfEachCreatorFamilyComesBackEqual() throws Exception {
    // One sample for each CREATOR family, with some fields null; the check relies on each class's
    // equals.
    List<Parcelable> samples = Arrays.asList(
        new BleConnectivityInfo(new byte[] {1, 2, 3, 4, 5, 6}, new byte[] {7}, new byte[] {8}, new byte[] {0, 1}, new byte[] {9}),
        new OnEndpointLostParams("EP01", 13, null, null),
        new DeviceAccountId("device-1", "account-1"),
        new ContactIdentifier(2, "+15550100"),
        new OnPeerDisconnectedParams(new UwbDeviceParams(new UwbAddressParams(new byte[] {1, 2}, 1)), 3),
        new ParcelableInstanceId(new byte[] {4, 5, 6}),
        new UnblockPairingRequest(0, "Model A"),
        new AccountInterruptControls(true, 2),
        new PublicKeyCredentialParameters("public-key", -7),
        new RegisteredCredentialData("storage-1", ByteString.copyFrom(new byte[] {3, 1, 4}), true),
        // The account's equals compares its hash by reference, so the sample carries none.
        new ConsentInformation(Arrays.asList(new ConsentInformation$AccountConsentInformation(
            "someone@example.com", null, Arrays.asList("scope-a", "scope-b"))), true, false));

    for (Parcelable sample : samples) {
      assertEquals(sample, roundTrip(sample));
    }
  }

  @Test
  public void fixedSizeFieldTheCreatorDoesNotKnowIsSkipped() {
    Parcel parcel = Parcel.obtain();
    int header = ParcelReader.beginObjectHeader(parcel);
    ParcelReader.writeInt(parcel, 1, 2);
    // An unknown id carrying a long sits between the known fields, and the reader must step over
    // it to reach field 2.
    ParcelReader.writeLong(parcel, 77, 123456789L);
    ParcelReader.writeString(parcel, 2, "+15550100", false);
    ParcelReader.finishObjectHeader(parcel, header);
    // Unlike readBack, this parcel is built by hand, so the rewind is done here.
    parcel.setDataPosition(0);

    Object back = ContactIdentifier.CREATOR.createFromParcel(parcel);

    assertEquals(new ContactIdentifier(2, "+15550100"), back);
  }

  @Test
  public void fieldThatReadsPastItsObjectsEndIsRefused() {
    Parcel parcel = Parcel.obtain();
    // Only the address is set, so it is the field that crosses the shortened end.
    new BleConnectivityInfo(new byte[] {1, 2, 3, 4, 5, 6}, null, null, null, null).writeToParcel(parcel, 0);
    // The object header's length (the int after the header word) is cut by 4 bytes, so the
    // address field ends past the object's end; the bytes are still in the parcel.
    parcel.setDataPosition(4);
    int length = parcel.readInt();
    parcel.setDataPosition(4);
    // Writing at position 4 replaces the length in place; nothing else in the parcel moves.
    parcel.writeInt(length - 4);
    // The object body starts after the header word and the length int, at 8; for example, a length
    // of 20 cut to 16 gives an end of 24.
    int end = 8 + length - 4;
    // Rewound so the CREATOR reads the header again, now with the shortened length.
    parcel.setDataPosition(0);

    ParcelParseException error = assertThrows(ParcelParseException.class,
        () -> BleConnectivityInfo.CREATOR.createFromParcel(parcel));

    // The message has to carry the computed end, which ties the refusal to the cut length.
    assertTrue(error.getMessage(), error.getMessage().startsWith("Overread allowed size end=" + end));
  }

  @Test
  public void nullAndEmptyValuesComeBackAsTheyWent() throws Exception {
    // Null and empty strings stay distinct through the parcel.
    DeviceAccountId ids = (DeviceAccountId) roundTrip(new DeviceAccountId(null, ""));
    assertNull(ids.deviceId);
    assertEquals("", ids.accountId);

    // Empty arrays mixed with nulls must also come back as they were, with each element still null
    // or empty.
    BleConnectivityInfo info = new BleConnectivityInfo(null, new byte[0], null, new byte[0], null);
    assertEquals(info, roundTrip(info));
    assertEquals(new BleConnectivityInfo(null, null, null, null, null),
        roundTrip(new BleConnectivityInfo(null, null, null, null, null)));

    ConsentInformation$AccountConsentInformation account = (ConsentInformation$AccountConsentInformation)
        roundTrip(new ConsentInformation$AccountConsentInformation(null, new byte[0], Collections.emptyList()));
    // Null name, empty hash and empty scope list each survive the round trip.
    assertNull(account.accountName);
    assertArrayEquals(new byte[0], account.accountHash);
    assertTrue(account.scopes.isEmpty());
  }

  /** The service side of the Nearby connection interface: keeps what each call brought. */
  private static final class RecordingService extends BinderStub {
    /**
     * Parallel lists: the entry at index i of each comes from the i-th transact.
     */
    final List<Integer> codes = new ArrayList<>();
    final List<Object> arguments = new ArrayList<>();

    RecordingService() {
      // The interface descriptor that the stub is registered under.
      super("com.google.android.gms.nearby.internal.connection.INearbyConnectionService");
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
      codes.add(code);
      // The data is decoded as StopDiscoveryParams, and checkFullyRead then checks that the proxy
      // wrote nothing beyond it.
      arguments.add(ParcelCodecs.readTypedObject(data, StopDiscoveryParams.CREATOR));
      ParcelCodecs.checkFullyRead(data);
      // Writes a success header into the reply and returns true, so the call counts as handled.
      reply.writeNoException();
      return true;
    }
  }

  @Test
  public void proxyCallReachesTheStubWithTheSameArguments() {
    RecordingService service = new RecordingService();
    NearbyConnectionServiceProxy proxy = new NearbyConnectionServiceProxy(service);
    IBinder listener = new BinderStub("com.google.android.gms.nearby.internal.connection.IResultListener");
    // The params wrap the listener binder; the final assertion checks that this same object
    // arrives at the stub.
    StopDiscoveryParams params = new StopDiscoveryParams(listener);

    // As the program's stop-discovery call does: token, then the params, then call 2004.
    Parcel data = proxy.obtainParcel();
    ParcelCodecs.writeParcelable(data, params);
    proxy.transact(2004, data);

    assertEquals(Arrays.asList(2004), service.codes);
    StopDiscoveryParams received = (StopDiscoveryParams) service.arguments.get(0);
    // assertSame, not equals: the stub must receive the very binder object the caller put in.
    assertSame(listener, received.resultListener.asBinder());
  }
}
