/*
 * Adapts calls on a HearingAidSubsequentPairingTask, or on a ThrowableHandler, to the
 * single-argument Function1 shape so they can be handed around as callbacks. Each of the four
 * constructors stores the receiver and a case number. Each also gives the superclass a method name
 * and signature, and the type of its unused marker argument decides which one. invoke ignores that
 * name and dispatches on the case number alone. It casts the argument to String, or to Throwable
 * in the default branch.
 */
package unnamed;

public final class EventCallbackAdapter
    extends AdaptedFunctionReference
    implements Function1 {
  /**
   * Selects the branch in invoke: 0 to 13 call the task, and any other value takes the
   * ThrowableHandler path.
   */
  private final int caseId;

  public EventCallbackAdapter(Object receiver, int caseId, byte[] marker) {
    super(receiver, HearingAidSubsequentPairingTask.class, "sendSuccessfulEvent", "sendSuccessfulEvent(Ljava/lang/String;)V");
    this.caseId = caseId;
  }

  public EventCallbackAdapter(Object receiver, int caseId) {
    super(receiver, HearingAidSubsequentPairingTask.class, "sendFailedEvent", "sendFailedEvent(Ljava/lang/String;)V");
    this.caseId = caseId;
  }

  public EventCallbackAdapter(Object receiver, int caseId, byte[][] marker) {
    super(receiver, HearingAidSubsequentPairingTask.class, "sendInformationEvent", "sendInformationEvent(Ljava/lang/String;)V");
    this.caseId = caseId;
  }

  /**
   * Only this constructor targets ThrowableHandler. It needs a case number outside 0 to 13, or
   * invoke casts the receiver to the task type and throws ClassCastException.
   */
  public EventCallbackAdapter(Object receiver, int caseId, char[][][] marker) {
    super(receiver, ThrowableHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V");
    this.caseId = caseId;
  }

  /**
   * Every branch returns Unit.INSTANCE. For example, caseId 7 casts msg to String and calls
   * sendInformationEvent, 12 calls sendSuccessfulEvent and 13 calls sendFailedEvent. A msg of the
   * wrong type throws ClassCastException.
   */
  @Override
  public final Object invoke(Object msg) {
    switch (caseId) {
      case 0:
        String message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent(message);

        return Unit.INSTANCE;

      case 1:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent(message);

        return Unit.INSTANCE;

      case 2:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent(message);

        return Unit.INSTANCE;

      case 3:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent(message);

        return Unit.INSTANCE;

      case 4:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent(message);

        return Unit.INSTANCE;

      case 5:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent(message);

        return Unit.INSTANCE;

      case 6:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent(message);

        return Unit.INSTANCE;

      case 7:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendInformationEvent(message);

        return Unit.INSTANCE;

      case 8:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent(message);

        return Unit.INSTANCE;

      case 9:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent(message);

        return Unit.INSTANCE;

      case 10:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent(message);

        return Unit.INSTANCE;

      case 11:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent(message);

        return Unit.INSTANCE;

      case 12:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent(message);

        return Unit.INSTANCE;

      case 13:
        message = (String) msg;
        ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent(message);

        return Unit.INSTANCE;

      // Reached for any caseId other than 0 to 13, including negatives. The receiver must then be
      // a ThrowableHandler and msg a Throwable.
      default:
        Throwable error = (Throwable) msg;
        ((ThrowableHandler) this.receiver).invoke(error);

        return Unit.INSTANCE;
    }
  }
}
