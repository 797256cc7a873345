// Stand-in for the console's web APIs (projects, device models, validation results): hosts that can't be had.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the projects, models and validation results of a JSON data file over HTTP on 127.0.0.1,
 * under the paths {@link ConsoleHosts} maps the console's URLs to, and stores the validation
 * results posted to it. The data file:
 *
 * <pre>
 * {"accounts": {"NAME": {"token": "TOKEN", "projects": ["PROJECT_NUMBER", ...]}},
 *  "projects": {"PROJECT_NUMBER": {"labels": {"nearby-devices-enabled": true}}},
 *  "models": {"MODEL_ID": {"id": "MODEL_ID", "projectNumber": "PROJECT_NUMBER", "displayName": ..., ...}},
 *  "validationResults": {"MODEL_ID": {"deviceId": "MODEL_ID", ...}}}
 * </pre>
 *
 * A request needs "Authorization: Bearer TOKEN" of one of the accounts (else 401) and sees the
 * projects of that account (another project's models: 403). A model without a validation result
 * answers {}.
 */
public final class ConsoleServer implements AutoCloseable {
    private static final String PROJECTS = "/cloudresourcemanager.googleapis.com/v1/projects";
    private static final String DEVICES = "/nearbydevices-pa.googleapis.com/v1/";

    private final HttpServer server;
    private final JSONObject data;

    private ConsoleServer(JSONObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server for the data file on the port (0: any free port). */
    public static ConsoleServer start(Path dataFile, int port) throws IOException {
        try {
            return new ConsoleServer(new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)), port);
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile, e);
        }
    }

    /** The base URL to set as {@link ConsoleHosts#URL_PROPERTY}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server: {@code ConsoleServer DATA_FILE [PORT]}; prints the URL to point the program at. */
    public static void main(String[] args) throws IOException {
        ConsoleServer server = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("-D" + ConsoleHosts.URL_PROPERTY + "=" + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            JSONObject account = account(exchange.getRequestHeaders().getFirst("Authorization"));
            if (account == null) {
                send(exchange, 401, error(401, "Request had invalid authentication credentials."));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals(PROJECTS) && method.equals("GET")) {
                send(exchange, 200, projects(account, exchange.getRequestURI().getQuery()));
            } else if (path.startsWith(DEVICES)) {
                String[] parts = path.substring(DEVICES.length()).split("/");
                devices(exchange, account, method, parts);
            } else {
                send(exchange, 404, error(404, "No such path " + path));
            }
        } catch (JSONException e) {
            send(exchange, 500, "{}");
        }
    }

    private void devices(HttpExchange exchange, JSONObject account, String method, String[] parts)
            throws IOException, JSONException {
        if (parts[0].equals("projects") && parts.length >= 3 && parts[2].equals("devices") && method.equals("GET")) {
            if (!ownsProject(account, parts[1])) {
                send(exchange, 403, error(403, "The caller does not have permission"));
            } else if (parts.length == 3) {
                send(exchange, 200, new JSONObject().put("devices", modelsOf(parts[1])));
            } else {
                JSONObject model = data.optJSONObject("models") == null ? null : data.getJSONObject("models").optJSONObject(parts[3]);
                if (model == null || !parts[1].equals(model.optString("projectNumber"))) {
                    send(exchange, 404, error(404, "Model not found"));
                } else {
                    send(exchange, 200, new JSONObject().put("device", model));
                }
            }
        } else if (parts[0].equals("device") && parts.length == 2 && method.equals("GET")) {
            JSONObject model = data.optJSONObject("models") == null ? null : data.getJSONObject("models").optJSONObject(parts[1]);
            if (model == null) {
                send(exchange, 404, error(404, "Model not found"));
            } else {
                send(exchange, 200, new JSONObject().put("device", model));
            }
        } else if (parts[0].equals("validationresults") && parts.length == 2) {
            JSONObject results = data.optJSONObject("validationResults");
            if (results == null) {
                results = new JSONObject();
                data.put("validationResults", results);
            }
            if (method.equals("POST")) {
                JSONObject body = new JSONObject(read(exchange.getRequestBody()));
                JSONObject posted = body.has("testInfo") ? body.getJSONObject("testInfo") : body;
                synchronized (this) {
                    results.put(parts[1], posted);
                }
                send(exchange, 200, new JSONObject().put("testInfo", posted));
            } else {
                JSONObject result;
                synchronized (this) {
                    result = results.optJSONObject(parts[1]);
                }
                send(exchange, 200, result == null ? new JSONObject() : new JSONObject().put("testInfo", result));
            }
        } else {
            send(exchange, 404, error(404, "No such path"));
        }
    }

    /** The account whose token the header carries, or null. */
    private JSONObject account(String authorization) throws JSONException {
        JSONObject accounts = data.optJSONObject("accounts");
        if (authorization == null || !authorization.startsWith("Bearer ") || accounts == null) {
            return null;
        }
        String token = authorization.substring("Bearer ".length());
        for (Iterator<String> names = accounts.keys(); names.hasNext(); ) {
            JSONObject account = accounts.getJSONObject(names.next());
            if (token.equals(account.optString("token"))) {
                return account;
            }
        }
        return null;
    }

    private boolean ownsProject(JSONObject account, String projectNumber) throws JSONException {
        JSONArray projects = account.optJSONArray("projects");
        for (int i = 0; projects != null && i < projects.length(); i++) {
            if (projectNumber.equals(projects.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /** The account's projects; a filter "labels.KEY:VALUE" keeps those whose label KEY is VALUE. */
    private JSONObject projects(JSONObject account, String query) throws JSONException {
        String labelKey = null;
        String labelValue = null;
        // Only a single filter of the form labels.KEY:VALUE is understood here, and any other
        // query lists every project of the account; the Cloud Resource Manager v1 list takes
        // fuller filter expressions and pages its results with nextPageToken.
        if (query != null && query.startsWith("filter=labels.") && query.indexOf(':') > 0) {
            labelKey = query.substring("filter=labels.".length(), query.indexOf(':'));
            labelValue = query.substring(query.indexOf(':') + 1);
        }
        JSONArray list = new JSONArray();
        JSONArray numbers = account.optJSONArray("projects");
        JSONObject projects = data.optJSONObject("projects");
        for (int i = 0; numbers != null && i < numbers.length(); i++) {
            String number = numbers.getString(i);
            JSONObject project = projects == null ? null : projects.optJSONObject(number);
            JSONObject labels = project == null || project.optJSONObject("labels") == null
                    ? new JSONObject() : project.getJSONObject("labels");
            if (labelKey != null && !labelValue.equals(labels.optString(labelKey))) {
                continue;
            }
            // Each entry carries only projectNumber and labels, whereas the Cloud Resource Manager
            // v1 Project resource also has fields such as projectId, name and lifecycleState.
            list.put(new JSONObject().put("projectNumber", number).put("labels", labels));
        }
        return new JSONObject().put("projects", list);
    }

    private JSONArray modelsOf(String projectNumber) throws JSONException {
        JSONArray list = new JSONArray();
        JSONObject models = data.optJSONObject("models");
        if (models == null) {
            return list;
        }
        for (Iterator<String> ids = models.keys(); ids.hasNext(); ) {
            JSONObject model = models.getJSONObject(ids.next());
            if (projectNumber.equals(model.optString("projectNumber"))) {
                list.put(model);
            }
        }
        return list;
    }

    private static JSONObject error(int code, String message) throws JSONException {
        // Errors carry only code and message here; Google API error bodies also give a status name
        // such as PERMISSION_DENIED.
        return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
