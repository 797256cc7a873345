/*
 * Tells the list differ that two rows are the same item when their model IDs match, and that the
 * content is unchanged when ConsoleModel.equals holds for all compared fields.
 */
package unnamed;

final class ConsoleModelDiffCallback extends ds {

    public ConsoleModelDiffCallback() {
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ConsoleModel consoleModel = (ConsoleModel) obj;
        ConsoleModel consoleModel2 = (ConsoleModel) obj2;
        return consoleModel.equals(consoleModel2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ConsoleModel consoleModel = (ConsoleModel) obj;
        ConsoleModel consoleModel2 = (ConsoleModel) obj2;
        return consoleModel.modelId == consoleModel2.modelId;
    }
}
