package unnamed;

public interface Task {

  ListenableFuture execute();

  ListenableFuture onCancel();
}
