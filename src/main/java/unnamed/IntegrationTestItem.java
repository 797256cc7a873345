/*
 * Immutable result row for an integration test, holding a message type (1, 2 or 3, shown as
 * SUCCESS, ERROR or WARNING), a title resource, a message and a spanned steps text. Values
 * normally come from builder(), whose build() rejects a zero type and null texts. equals and
 * hashCode cover all four fields.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

public final class IntegrationTestItem {
    public final int messageType;
    public final int titleResourceId;
    public final String resultMessage;
    public final Spanned pairStepsResult;

    public IntegrationTestItem(int messageType, int titleResourceId, String resultMessage, Spanned pairStepsResult) {
        this.messageType = messageType;
        this.titleResourceId = titleResourceId;
        this.resultMessage = resultMessage;
        this.pairStepsResult = pairStepsResult;
    }

    public static IntegrationTestItemBuilder builder() {
        IntegrationTestItemBuilder builder = new IntegrationTestItemBuilder();
        // The steps text defaults to an empty span, so callers need only set the type, title and
        // message.
        builder.setPairStepsResult(new SpannableString(""));
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntegrationTestItem) {
            IntegrationTestItem other = (IntegrationTestItem) obj;
            int messageType = this.messageType;
            int status = other.messageType;
            if (messageType == 0) {
                // A zero type in this item throws NullPointerException instead of comparing.
                throw null;
            }
            if (messageType == status) {
                return this.titleResourceId == other.titleResourceId && this.resultMessage.equals(other.resultMessage) && this.pairStepsResult.equals(other.pairStepsResult);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int idx2 = this.messageType;
        CommonUtils.checkNotZero(idx2);
        // Each field is mixed in order by xor and multiplication by 1000003, wrapping on int
        // overflow, so items that are equal under equals hash the same.
        int i = ((idx2 ^ 1000003) * 1000003) ^ this.titleResourceId;
        int idx3 = this.resultMessage.hashCode();
        return (((i * 1000003) ^ idx3) * 1000003) ^ this.pairStepsResult.hashCode();
    }

    @Override
    public final String toString() {
        String messageType;
        switch (this.messageType) {
            case 1:
                messageType = "SUCCESS";
                break;
            case 2:
                messageType = "ERROR";
                break;
            case 3:
                messageType = "WARNING";
                break;
            default:
                messageType = "null";
                break;
        }
        return "IntegrationTestItem{messageType=" + messageType + ", titleResourceId=" + this.titleResourceId + ", resultMessage=" + this.resultMessage + ", pairStepsResult=" + this.pairStepsResult + "}";
    }

    public IntegrationTestItem() {
        // The no-argument constructor always throws NullPointerException.
        throw null;
    }
}
