/*
 * Collects fields for two products. build() makes an IntegrationTestItem and needs a non-zero
 * messageType, a title set through setTitleResourceId, and both texts. buildConfig() reuses the
 * same fields for a chz, reading titleResourceId, messageType, pairStepsResult as an OptionalValue
 * and resultMessage as an ImmutableList. Each throws IllegalStateException naming the properties
 * it found missing.
 */
package unnamed;

import android.text.Spanned;

public final class IntegrationTestItemBuilder {
    public int titleResourceId;
    private Object resultMessage;
    public Object pairStepsResult;
    /**
     * Bit 1 is set by setTitleResourceId and bit 2 by setUrlAutoSanitization.
     */
    public byte bitFlags;
    public int messageType;

    /**
     * The byte array is not read; this form only presets pairStepsResult to AbsentValue.INSTANCE.
     */
    public IntegrationTestItemBuilder(byte[] bytes) {
        this.pairStepsResult = AbsentValue.INSTANCE;
    }

    public IntegrationTestItemBuilder() {
    }

    public final IntegrationTestItem build() {
        // bitFlags must equal exactly 1, so once setUrlAutoSanitization has been called, build()
        // throws.
        if (this.bitFlags == 1 && this.messageType != 0 && this.resultMessage != null && this.pairStepsResult != null) {
            return new IntegrationTestItem(this.messageType, this.titleResourceId, (String) this.resultMessage, (Spanned) this.pairStepsResult);
        }
        StringBuilder sb = new StringBuilder();
        if (this.messageType == 0) {
            sb.append(" messageType");
        }
        if (this.bitFlags == 0) {
            sb.append(" titleResourceId");
        }
        if (this.resultMessage == null) {
            sb.append(" resultMessage");
        }
        if (this.pairStepsResult == null) {
            sb.append(" pairStepsResult");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    public final void setPairStepsResult(Spanned result) {
        if (result == null) {
            throw new NullPointerException("Null pairStepsResult");
        }
        this.pairStepsResult = result;
    }

    public final void setResultMessage(String message) {
        if (message == null) {
            throw new NullPointerException("Null resultMessage");
        }
        this.resultMessage = message;
    }

    public final void setTitleResourceId(int id) {
        this.titleResourceId = id;
        this.bitFlags = 1;
    }

    public final chz buildConfig() {
        // A message that was never set becomes the empty list here.
        if (this.resultMessage == null) {
            int i = ImmutableList.d;
            this.resultMessage = RegularImmutableList.EMPTY;
        }
        // Both setters must have run, and the last write to titleResourceId wins. For example,
        // setTitleResourceId(7) followed by setUrlAutoSanitization(true) leaves 3 with flags 3.
        if (this.bitFlags == 3) {
            int titleResourceId = this.titleResourceId;
            if (titleResourceId != 0) {
                int messageType = this.messageType;
                Object result = this.pairStepsResult;
                ImmutableList resultMessage = (ImmutableList) this.resultMessage;
                OptionalValue enabled = (OptionalValue) result;
                chz enablement = new chz(titleResourceId, messageType, enabled, resultMessage);

                Preconditions.checkArgument(true, "only one of auto url auto sanitization and custom url sanitizer can be enabled.");
                return enablement;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (this.titleResourceId == 0) {
            sb.append(" enablement");
        }
        if ((this.bitFlags & 1) == 0) {
            sb.append(" batchSize");
        }
        if ((this.bitFlags & 2) == 0) {
            sb.append(" enableUrlAutoSanitization");
        }
        String message = "Missing required properties:".concat(sb.toString());
        throw new IllegalStateException(message);
    }

    public final void setUrlAutoSanitization(boolean enable) {
        // Sets the field to 3 or 2 and records flag bit 2.
        this.titleResourceId = true != enable ? 2 : 3;
        this.bitFlags = (byte) (this.bitFlags | 2);
    }
}
