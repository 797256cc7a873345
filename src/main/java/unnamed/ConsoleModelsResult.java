/*
 * Holds a device model list with the ApiError from fetching it; newBuilder presets code 2 and an
 * empty map, so a builder that sets nothing yields an empty result that isError does not flag.
 */
package unnamed;

import java.util.HashMap;

public final class ConsoleModelsResult {
    public final DeviceModelList models;
    public final ApiError apiError;

    public ConsoleModelsResult(DeviceModelList deviceModelList, ApiError apiError) {
        this.models = deviceModelList;
        this.apiError = apiError;
    }

    public static ConsoleResultBuilder newBuilder() {
        ConsoleResultBuilder builder = new ConsoleResultBuilder();
        builder.setApiErrorAlt(new ApiError(2, 0));
        builder.setModelsFromMap(new HashMap());
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConsoleModelsResult) {
            ConsoleModelsResult consoleModelsResult = (ConsoleModelsResult) obj;
            // Models are compared through CollectionUtils.mapsEqual while the error uses
            // ApiError.equals, which checks both code and status.
            return CollectionUtils.mapsEqual(this.models, consoleModelsResult.models) && this.apiError.equals(consoleModelsResult.apiError);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the same 1000003 multiply-and-xor pattern as
        // ApiError; int overflow simply wraps.
        return (((this.models.hashCode() ^ 1000003) * 1000003) ^ this.apiError.hashCode());
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.models);
        return "ConsoleModelsResult{models=" + valueOf + ", apiError=" + String.valueOf(this.apiError) + "}";
    }

    public ConsoleModelsResult() {
        throw null;
    }
}
