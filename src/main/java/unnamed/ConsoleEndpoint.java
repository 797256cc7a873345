/*
 * Builds request URLs for the nearby-devices API under its v1 root, one endpoint per constant;
 * buildUrl reads its varargs differently for each constant.
 */
package unnamed;

import android.net.Uri;

public enum ConsoleEndpoint {
    GET_MODEL_IDS_BY_PROJECT,
    GET_MODEL_BY_ID,
    GET_MODEL_BY_PROJECT_AND_ID,
    POST_TEST_INFO,
    GET_TEST_INFO;

    private static final Uri BASE_URI = new Uri.Builder().scheme("https").authority("nearbydevices-pa.googleapis.com").appendPath("v1").build();

    public final String buildUrl(Object... objArr) {
        // The switch goes by ordinal, so reordering or inserting constants changes which URL each
        // one builds.
        switch (ordinal()) {
            case 0:
                // Takes one project id that must be a String; no argument count check is made
                // here, so a call with no arguments fails on the array index.
                return BASE_URI.buildUpon().appendPath("projects").appendPath((String) objArr[0]).appendPath("devices").toString();
            case 1:
                if (objArr.length != 2) {
                    throw new AssertionError("GET_MODEL_BY_ID needs 2 parameters: model id and mode.");
                }
                return BASE_URI.buildUpon().appendPath("device").appendPath(objArr[0].toString()).appendQueryParameter("mode", objArr[1].toString()).appendQueryParameter("omitImageBytes", "true").toString();
            case 2:
                if (objArr.length != 2) {
                    throw new AssertionError("GET_MODEL_BY_PROJECT_AND_ID needs 2 parameters: project id and model id.");
                }
                return BASE_URI.buildUpon().appendPath("projects").appendPath(objArr[0].toString()).appendPath("devices").appendPath(objArr[1].toString()).toString();
            case 3:
                // The id must be a boxed Long, since an Integer fails the cast; for example 42L
                // yields the segments validationresults and 42 with the alt query set to
                // protojson, while GET_TEST_INFO builds the same path without that query.
                return BASE_URI.buildUpon().appendPath("validationresults").appendPath(Long.toString(((Long) objArr[0]).longValue())).appendQueryParameter("alt", "protojson").toString();
            case 4:
                return BASE_URI.buildUpon().appendPath("validationresults").appendPath(Long.toString(((Long) objArr[0]).longValue())).toString();
            default:
                throw null;
        }
    }

}
