package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Writes first-commit parcelables through writeToParcel and reads them back through their CREATOR. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeParcelTest {

  private static GoogleAccountData readBack(Parcel parcel) {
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
    assertEquals(parcel.dataSize(), parcel.dataPosition());
  }

  @Test
  public void fieldIdTheCreatorDoesNotKnowIsSkipped() {
    Parcel parcel = Parcel.obtain();
    int header = ParcelReader.beginObjectHeader(parcel);
    ParcelReader.writeInt(parcel, 1, 3);
    ParcelReader.writeString(parcel, 99, "from a newer version", false);
    ParcelReader.writeString(parcel, 5, "Some", false);
    ParcelReader.writeString(parcel, 2, "someone@example.com", false);
    ParcelReader.finishObjectHeader(parcel, header);

    GoogleAccountData back = readBack(parcel);

    assertEquals("Some", back.firstName);
    assertEquals(new Account("someone@example.com", "com.google"), back.account);
    assertTrue(back.services == null || back.services.isEmpty());
  }
}
