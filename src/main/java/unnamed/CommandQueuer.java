/*
 * Queues a fixed command, paired with the request given to apply, on the client's pending
 * collections.
 */
package unnamed;

public final class CommandQueuer implements Callback1 {
  public final RingingDevice client;
  public final Command command;

  public CommandQueuer(RingingDevice client, Command command) {
    this.client = client;
    this.command = command;
  }

  @Override
  public final Object apply(Request request) {
    Command command = this.command;
    RingingDevice client = this.client;
    // Both adds run under commandLock, so code holding that lock sees each command together with
    // its request.
    synchronized (client.commandLock) {
      client.pendingCommands.add(command);
      client.pendingRequests.add(request);
      return null;
    }
  }
}
