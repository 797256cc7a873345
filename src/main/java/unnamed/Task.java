package unnamed;

public interface Task {

  CancelableTask execute();

  CancelableTask onCancel();
}
