/*
 * A component step that reports progress, then reads the device's component state and checks it
 * against an expected count and expectation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ComponentStateReader implements ComponentStep {
    public final ValidatorImpl validator;
    public final int count;
    public final ComponentExpectation expectation;

    public ComponentStateReader(ValidatorImpl validator, int count, ComponentExpectation expectation) {
        this.validator = validator;
        this.count = count;
        this.expectation = expectation;
    }

    @Override
    public final ListenableFuture run(ComponentReader componentReader) {
        ValidatorImpl validator = this.validator;
        validator.callback.reportSuccess("Reading components' state");
        // readState is called with 1 and an empty payload, and the reply is parsed on the reader's
        // executor. ComponentStateCheck then compares it with count and expectation on the
        // validator's executor. A failure in either stage fails the returned future.
        return FluentFuture.from(componentReader.readState(1, ByteString.EMPTY).transformAsync(new ResponseParser(16), componentReader.executor)).transformAsync(new ComponentStateCheck(count, expectation, 1), validator.executor);
    }
}
