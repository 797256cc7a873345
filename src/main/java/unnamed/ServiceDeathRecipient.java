/*
 * When the linked binder dies, sets the validator service's remote binder to null so the service
 * no longer keeps the dead reference.
 */
package unnamed;

import android.os.IBinder;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {
  public final ValidatorInTestService service;
  
  public ServiceDeathRecipient(ValidatorInTestService service) {
    this.service = service;
  }
  
  @Override
  public final void binderDied() {
    service.setRemoteBinder(null);
  }
}
