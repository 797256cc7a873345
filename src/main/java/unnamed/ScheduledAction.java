/*
 * Task that calls execute on its host's delegate when run; the constructor passes its extra
 * arguments to ArgsTaskBase.
 */
package unnamed;

final class ScheduledAction extends ArgsTaskBase {
  final ServiceHost host;


  @Override
  public final void run() {
    host.delegate.execute();
  }

  public ScheduledAction(ServiceHost host, Object... objArr) {
    super(objArr);
    this.host = host;
  }
}
