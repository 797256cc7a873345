/*
 * Task2 carrying an OAuth controller, a result contract and the fixed tag "OAuth2Helper"; its
 * execute throws immediately instead of doing any work.
 */
package unnamed;

public final class FailingTask extends Task2 {
    public final ResultContract converter;
    public final OAuthController owner;
    public final String tag;

    public FailingTask(OAuthController oAuthController, ResultContract converter) {
        this.owner = oAuthController;
        this.tag = "OAuth2Helper";
        this.converter = converter;
    }

    @Override
    public final void execute() {
        throw null;
    }
}
