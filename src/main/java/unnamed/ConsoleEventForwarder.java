/*
 * Passes each API error it is told about straight to the console view model's showError.
 */
package unnamed;

public final class ConsoleEventForwarder implements ApiErrorListener {
    public final ConsoleViewModel viewModel;

    public ConsoleEventForwarder(ConsoleViewModel consoleViewModel) {
        this.viewModel = consoleViewModel;
    }

    @Override
    public void onError(ApiError apiError) {
        apiError.getClass();
        viewModel.showError(apiError);
    }
}
