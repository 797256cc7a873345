/*
 * Immutable value for one console row, holding the display name, numeric model ID, image URL,
 * validation result text and color, plus a hex form of the ID computed once in the constructor.
 * Equality and hashing cover the five given fields.
 */
package unnamed;

import java.util.Arrays;

public final class ConsoleModel {
    public final String name;
    public final long modelId;
    public final String imageUrl;
    public final String validationResultContent;
    /**
     * 0 means no explicit color; the adapter uses any other value as a color resource ID.
     */
    public final int validationResultColor;
    public final String modelIdHex;

    public ConsoleModel(String name, long modelId, String imageUrl, String validationResultContent, int validationResultColor) {
        this.name = name;
        this.modelId = modelId;
        this.imageUrl = imageUrl;
        this.validationResultContent = validationResultContent;
        this.validationResultColor = validationResultColor;
        // Pads to at least six uppercase hex digits, so modelId 2748 gives 0x000ABC; larger IDs
        // print in full.
        String hex = String.format("0x%06X", Arrays.copyOf(new Object[]{Long.valueOf(modelId)}, 1));
        hex.getClass();
        this.modelIdHex = hex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsoleModel)) {
            return false;
        }
        ConsoleModel consoleModel = (ConsoleModel) obj;
        if (!AddressUtils.areEqual(this.name, consoleModel.name)) {
            return false;
        }
        if (this.modelId != consoleModel.modelId) {
            return false;
        }
        if (!AddressUtils.areEqual(this.imageUrl, consoleModel.imageUrl)) {
            return false;
        }
        if (!AddressUtils.areEqual(this.validationResultContent, consoleModel.validationResultContent)) {
            return false;
        }
        if (this.validationResultColor != consoleModel.validationResultColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        long id = this.modelId;
        // The long ID is folded to an int by XORing its high and low halves before the usual
        // multiply-by-31 chain over the remaining fields.
        return ((((((hashCode + ((int) (id ^ (id >>> 32)))) * 31) + this.imageUrl.hashCode()) * 31) + this.validationResultContent.hashCode()) * 31) + this.validationResultColor;
    }

    public final String toString() {
        String modelName = this.name;
        long id = this.modelId;
        String url = this.imageUrl;
        return "ConsoleModel(name=" + modelName + ", modelId=" + id + ", imageUrl=" + url + ", validationResultContent=" + this.validationResultContent + ", validationResultColor=" + this.validationResultColor + ")";
    }
}
