/*
 * Keeps one shared client for Console web calls. initialize builds an OAuth credential for the
 * cloud-platform-projects scope and a disk-cached request queue with one cache worker and four
 * network workers, then fetches an access token. sendRequest and addRequest wrap a path, format,
 * JSON body and callback in a ConsoleApiRequest and put it on that queue, so initialize must run
 * before any request is added. The token is kept in accessToken, where request headers read it,
 * and it is set to null when fetching fails.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/** Wrapper class for executing web requests for the Console. */
public final class ApiManager {

  private static ApiManager instance = null;

  /**
   * Each executor runs its submitted tasks one at a time, in submission order.
   */
  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

  /**
   * Bound to the main looper, so anything posted through runOnMainThread runs on the UI thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private AccountCredential credential;
  private HttpRequestQueue requestQueue;
  public String accessToken;

  private ApiManager() {}

  /** Gets an instance. */
  public static synchronized ApiManager getInstance() {
    // getInstance is synchronized on the class, so concurrent first calls still create only one
    // instance.
    if (instance == null) {
      instance = new ApiManager();
    }
    return instance;
  }

  public final void runOnMainThread(Runnable callback) {
    mainHandler.post(callback);
  }

  /**
   * Shares the instance lock with initialize's block, so a refresh cannot interleave with
   * credential setup; credential must already be set by initialize.
   */
  public final synchronized void refreshAccessToken() {
    try {
      accessToken = credential.getToken();
      Log.i("ApiUtils", "accessToken length=" + accessToken.length());
    } catch (AuthTokenException | IOException e) {
      Log.e("ApiUtils", "Exception while refreshing credential token.", e);
      // A null token makes isAuthenticated return false.
      accessToken = null;
    }
  }

  public final void sendRequest(
      String path,
      int type,
      ApiCallback apiCallback,
      JSONObject json) {
    // authType 1 selects the bearer-token header branch in ConsoleApiRequest.getHeaders.
    addRequest(path, type, apiCallback, json, 1);
  }

  public final boolean initialize(Context context, GoogleSignInAccount account) {
    String token;
    synchronized (this) {
      ComponentCallbackHolder scopes =
          new ComponentCallbackHolder(
              "https://www.googleapis.com/auth/cloudplatformprojects");
      // Fails with an exception if the scope holder yields no scope.
      Preconditions.checkState(scopes.elementIterator().hasNext());
      // The scope string is "oauth2: " followed by the scopes joined with spaces; with the single
      // scope here it is "oauth2: " plus that one URL.
      credential =
          new AccountCredential(
              context,
              "oauth2: "
                  + DeviceId.withSeparator(' ').join(scopes));
      // The account name stays null when the sign-in account carries no Account.
      credential.accountName =
          account.getAccount() == null ? null : account.getAccount().name;

      Context appContext = context.getApplicationContext();
      HttpNetwork cache = new HttpNetwork(new UrlConnectionStack());
      Context applicationContext = appContext.getApplicationContext();
      HttpRequestQueue queue =
          new HttpRequestQueue(
              new DiskCache(new CacheDirProvider(applicationContext)),
              cache);

      // Stop any running dispatchers before starting new ones.
      if (queue.cacheDispatcher != null) {
        queue.cacheDispatcher.quit();
      }
      // Checks four worker slots, the same count that is started below.
      for (int i = 0; i < 4; i++) {
        NetworkWorker runningDispatcher = queue.networkDispatchers[i];
        if (runningDispatcher != null) {
          runningDispatcher.quit = true;
          runningDispatcher.interrupt();
        }
      }
      // The cache worker takes requests from cacheQueue and shares networkQueue with the network
      // workers.
      queue.cacheDispatcher = new CacheWorker(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
      queue.cacheDispatcher.start();

      for (int i = 0; i < 4; i++) {
        NetworkWorker networkDispatcher = new NetworkWorker(queue.networkQueue, queue.network, queue.cache, queue.delivery);
        queue.networkDispatchers[i] = networkDispatcher;
        networkDispatcher.start();
      }

      // requestQueue is set before the token fetch, so requests can be queued even if that fetch
      // fails.
      requestQueue = queue;
      queue.cache.initialize();

      try {
        accessToken = credential.getToken();
        Log.i("ApiUtils", "accessToken length=" + accessToken.length());
      } catch (AuthTokenException | IOException e) {
        Log.e("ApiUtils", "Exception while getting credential token.", e);
        accessToken = null;
      }
      // Copied while still holding the lock, so the return value reflects this call's fetch.
      token = accessToken;
    }
    return token != null;
  }

  public final boolean isAuthenticated() {
    // Both a null token and an empty token count as unauthenticated.
    return !TextUtils.isEmpty(accessToken);
  }

  public final void addRequest(
      String path,
      int format,
      ApiCallback errorListener,
      JSONObject body,
      int authType) {
    HttpRequest request = new ConsoleApiRequest(this,
        format, ConsoleHosts.resolve(path), body, new CallbackWrapper(errorListener), new RequestErrorListener(this, errorListener), authType);

    // Every request gets a timeout value of 10000 and a multiplier of 0.0.
    request.retryPolicy = new TimeoutRetryPolicy(10000, 0.0f);

    HttpRequestQueue queue = requestQueue;
    request.requestQueue = queue;
    // The set is only changed while holding its own monitor.
    synchronized (queue.currentRequests) {
      queue.currentRequests.add(request);
    }
    // The atomic counter gives each request a distinct, increasing sequence number.
    request.sequence = queue.sequenceGenerator.incrementAndGet();
    request.addMarker("add-to-queue");

    queue.onRequestAdded();

    // Requests enter through cacheQueue, so the cache worker sees each one before any network
    // worker.
    queue.cacheQueue.add(request);
  }
}
