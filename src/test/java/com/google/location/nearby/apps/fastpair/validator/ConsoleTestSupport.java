/*
 * Starts the console server from the JSON data in test resources and publishes its URL, the test
 * account and that account's token as system properties, so code under test that reads them talks
 * to that server as that account. A test creates one first, calls signIn, may call request to read
 * what the server holds, and closes it at the end. close stops the server, clears the properties
 * and saves a null account, so the next test starts signed out. waitFor lets a test poll for
 * background work while the main looper's pending tasks run.
 */
package com.google.location.nearby.apps.fastpair.validator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import unnamed.ApiManager;
import unnamed.ConsoleHosts;
import unnamed.ConsoleServer;
import unnamed.SignInClientProvider;
import unnamed.SignInStandIn;

/** The console's replacement server and the signed-in test account around each console test. */
final class ConsoleTestSupport implements AutoCloseable {
    static final String ACCOUNT = "tester@example.com";
    static final String TOKEN = "token-tester";

    final ConsoleServer server;

    ConsoleTestSupport() throws IOException {
        // The server has to start first, because its url() is what the next line publishes.
        server = ConsoleServer.start(Paths.get("src/test/resources/console-data.json"), 0);
        System.setProperty(ConsoleHosts.URL_PROPERTY, server.url());
        System.setProperty(SignInStandIn.ACCOUNT_PROPERTY, ACCOUNT);
        System.setProperty(SignInStandIn.TOKEN_PROPERTY, TOKEN);
    }

    /** Signs the account in and applies it to the console's API client, as the sign-in helper does. */
    boolean signIn() {
        Context app = RuntimeEnvironment.getApplication();
        // Returns whatever initialize reports; callers assert that it is true before using the
        // console.
        return ApiManager.getInstance().initialize(app, SignInStandIn.signIn(app));
    }

    /** A request to the replacement server with the account's token; returns the body. */
    String request(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + TOKEN);
        // With a null body nothing is written, as for a GET.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Checks done every 20 ms for up to 20 s and runs the main looper's pending tasks on each
     * pass, so results that background threads post reach the UI. On timeout it returns quietly,
     * and the caller's assertions then fail. The last idle runs whatever was posted after done
     * became true.
     */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        server.close();
        System.clearProperty(ConsoleHosts.URL_PROPERTY);
        System.clearProperty(SignInStandIn.ACCOUNT_PROPERTY);
        System.clearProperty(SignInStandIn.TOKEN_PROPERTY);
        // Saving a null account keeps a sign-in from one test out of the next.
        SignInClientProvider.getInstance(RuntimeEnvironment.getApplication()).saveAccount(null);
    }
}
