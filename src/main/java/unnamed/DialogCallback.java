/*
 * A Callback2 whose behavior is chosen by kind. Kinds 0, 1 and 2 show a confirmation dialog that
 * cannot be cancelled, for a CountDownLatch input. Any other kind records a component whenever the
 * EIK of an incoming config differs from the stored one. The three constructors put their
 * arguments into target, payload and secondary in different slots, so each kind works only with
 * the constructor whose layout matches the casts in its case.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogCallback implements Callback2 {
  /**
   * Selects the case in apply. It must agree with the constructor used, or the casts there throw
   * ClassCastException.
   */
  private final int kind;
  public final Object target;
  public final Object payload;
  public final Object secondary;

  public DialogCallback(Context context, String message, BaseTask taskBase, int kind) {
    this.kind = kind;
    this.target = context;
    this.payload = message;
    this.secondary = taskBase;
  }

  public DialogCallback(EikRotationValidator eikRotationValidator, HashSet hashSet2, ComponentCallbackInput bothBuds3, int kind) {
    this.kind = kind;
    this.secondary = eikRotationValidator;
    this.payload = hashSet2;
    this.target = bothBuds3;
  }

  /**
   * Here target is the task, secondary the message string and payload the flag given to the
   * confirm listener, the layout that cases 0 and 2 cast to.
   */
  public DialogCallback(SpotValidationTask process, String mac, AtomicBoolean didError, int kind) {
    this.kind = kind;
    this.target = process;
    this.secondary = mac;
    this.payload = didError;
  }


  @Override
  public final Object apply(Object input) {
    switch (kind) {
      case 0:
        CountDownLatch latch = (CountDownLatch) input;
        // Because the dialog is not cancelable, the user has to press a button, and both button
        // listeners are given the latch.
        return new AlertDialog.Builder(((MulticomponentTracking) target).context).setCancelable(false).setMessage((CharSequence) secondary).setPositiveButton(R.string.dialog_confirm, new DialogClickListener2(payload, latch, 6, null)).setNegativeButton(R.string.dialog_no_ring, new DialogDismissListener(latch, 7)).show();
      case 1:
        CountDownLatch latch2 = (CountDownLatch) input;
        // getClass() throws NullPointerException for a null latch before any dialog is built.
        latch2.getClass();
        Context dialogContext = (Context) target;
        AlertDialog.Builder mFlagDialog = new AlertDialog.Builder(dialogContext);
        // With the first constructor, the message is in payload and the task is in secondary.
        AlertDialog.Builder mFlagMessage = mFlagDialog.setCancelable(false).setTitle(R.string.ring_title).setMessage((CharSequence) payload);
         // Both buttons use DialogButtonListener with the same task, message, context and latch.
         // Only the last argument differs: 1 for confirm and 0 for cancel.
         AlertDialog mFlagCancelable = mFlagMessage.setPositiveButton(R.string.dialog_confirm, new DialogButtonListener((BaseTask) secondary, (String) payload, dialogContext, latch2, 1)).setNegativeButton(R.string.cancel, new DialogButtonListener((BaseTask) secondary, (String) payload, dialogContext, latch2, 0)).show();
         return mFlagCancelable;

      case 2:
        CountDownLatch latch3 = (CountDownLatch) input;
        return new AlertDialog.Builder(((RingAndStopByButtonTask) target).context).setCancelable(false).setMessage((CharSequence) secondary).setPositiveButton(R.string.dialog_confirm, new DialogClickListener2(payload, latch3, 7, null)).setNegativeButton(R.string.cancel, new DialogDismissListener(latch3, 8)).show();
      default:
        ProvisionData newConfig = (ProvisionData) input;
        ByteString eik = newConfig.eik;
        // Requires the second constructor: secondary is the validator, payload the set of changed
        // components and target the component.
        EikRotationValidator validator = (EikRotationValidator) secondary;
        // Remember the component whenever the EIK changed
        if (!eik.equals(validator.provisionData.eik)) {
          ((HashSet) payload).add(target);
        }
        // Storing the new config makes the next call compare against it, so only changes between
        // successive configs are recorded. For example, with a stored eik A, inputs A and then B
        // add the component only on B, and the HashSet keeps it once.
        validator.provisionData = newConfig;
        return null;
    }
  }
}
