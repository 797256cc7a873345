/*
 * Task2 whose execute unregisters the stored key from its OAuth controller; the result contract is
 * kept in a field that execute never reads.
 */
package unnamed;

public final class RemoveKeyTask extends Task2 {
    public final String key;
    public final OAuthController owner;
    public final ResultContract converter;

    public RemoveKeyTask(OAuthController oAuthController, String str, ResultContract converter) {
        this.owner = oAuthController;
        this.key = str;
        this.converter = converter;
    }

    @Override
    public final void execute() {
        this.owner.unregister(this.key);
    }
}
