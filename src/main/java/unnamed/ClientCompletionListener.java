/*
 * On success it casts the response to RingingDevice, which throws for any other type, then calls
 * onReady on its own client; failures are ignored.
 */
package unnamed;

public final class ClientCompletionListener implements OutcomeListener {
  final RingingDevice client;

  public ClientCompletionListener(RingingDevice client) {
    this.client = client;
  }

  @Override
  public final void onSuccess(Object response) {
    RingingDevice client = this.client;
    RingingDevice connectProvider = (RingingDevice) response;
    client.onReady();
  }

  @Override
  public final void onFailure(Throwable error) {}
}
