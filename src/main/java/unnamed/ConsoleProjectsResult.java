/*
 * Holds the set of project numbers found in the console and the ApiError from listing them;
 * ProjectsResponseCallback fills it and ConsoleFetchTask reads both fields.
 */
package unnamed;

import java.util.HashSet;

public final class ConsoleProjectsResult {
    public final ComponentSet projectNumbers;
    public final ApiError apiError;

    public ConsoleProjectsResult(ComponentSet componentSet, ApiError apiError) {
        this.projectNumbers = componentSet;
        this.apiError = apiError;
    }

    public static ConsoleResultBuilder newBuilder() {
        ConsoleResultBuilder builder = new ConsoleResultBuilder();
        // Starting at code 2 with an empty set means a builder that only receives projects reports
        // success, and one that only receives an error reports no projects.
        builder.setApiErrorAlt(new ApiError(2, 0));
        builder.setProjectNumbersFromSet(new HashSet());
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConsoleProjectsResult) {
            ConsoleProjectsResult consoleProjectsResult = (ConsoleProjectsResult) obj;
            // Two results are equal only when both the project sets and the errors match.
            return this.projectNumbers.equals(consoleProjectsResult.projectNumbers) && this.apiError.equals(consoleProjectsResult.apiError);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((this.projectNumbers.hashCode() ^ 1000003) * 1000003) ^ this.apiError.hashCode());
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.projectNumbers);
        return "ConsoleProjectsResult{projectNumbers=" + valueOf + ", apiError=" + String.valueOf(this.apiError) + "}";
    }

    public ConsoleProjectsResult() {
        throw null;
    }
}
