/*
 * Tracks listener registrations per client class, grouping registration keys by a type string and
 * keeping the set of keys currently registered with the service. getInstance returns one manager
 * per client runtime class. register and registerConnection record keys under a type, and
 * registerListener submits a registration and marks its key active. unregister and removeListeners
 * undo that bookkeeping and post an unregister request to the client's API manager handler. All
 * instance methods are synchronized on the manager, and PairingFailureListener locks the same
 * object, so the maps only change under that monitor.
 */
package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FastPairListenerManager {
  /**
   * Shared across clients: every client whose runtime class matches maps to the same manager
   * through ClientClassKey.
   */
  private static final Map instances = new CompactMap();
  private final Map listenerKeysByType = new CompactMap();
  public final Set activeListeners = new CompactSet();
  /**
   * Maps a type string to a lazily created plain Object, whose identity stands in as the listener
   * for that string.
   */
  private final Map lockObjects = new CompactMap();

  private FastPairListenerManager() {}

  public static synchronized FastPairListenerManager getInstance(ApiClient client) {
    ClientClassKey clientClassKey = new ClientClassKey(client);
    Map instances2 = instances;
    // Created once per class; a later call with another client of the same class returns this
    // first manager.
    if (!instances2.containsKey(clientClassKey)) {
      instances2.put(clientClassKey, new FastPairListenerManager());
    }
    return (FastPairListenerManager) instances2.get(clientClassKey);
  }

  private final Object getLock(String s) {
    Map map = this.lockObjects;
    if (!map.containsKey(s)) {
      map.put(s, new Object());
    }
    return map.get(s);
  }

  public final synchronized ResultTask unregister(ApiClient client, RegistrationKey key) {
    // Removed first, so the key stops being active even when no type entry holds it.
    this.activeListeners.remove(key);
    Map map = this.listenerKeysByType;
    String str;
    // Finds the first type whose key set contains the key and removes it there. str stays null
    // when no type holds the key, which skips the lock cleanup below.
    Iterator it = map.keySet().iterator();
    while (true) {
      if (!it.hasNext()) {
        str = null;
        break;
      }
      str = (String) it.next();
      Set set = (Set) map.get(str);
      if (set.contains(key)) {
        set.remove(key);
        break;
      }
    }
    if (str != null) {
      Map map2 = this.lockObjects;
      Iterator it2 = map2.entrySet().iterator();
      while (true) {
        if (!it2.hasNext()) {
          break;
        }
        Map.Entry entry = (Map.Entry) it2.next();
        // Drops the lock object whose derived key equals the one being removed, so a later getLock
        // for that string creates a fresh object.
        if (ListenerKeyFactory.createKey(entry.getValue(), str).equals(key)) {
          map2.remove(entry.getKey());
          break;
        }
      }
    }
    ParcelReader.checkNotNull(key, "Listener key cannot be null.");
    Animator2 taskSource = new Animator2((byte[]) null, (short[]) null);
    ApiClient.Manager apiManager = client.apiManager;
    // The task returned to the caller is taskSource.result, tied to this client through attachTask
    // before the request is posted.
    apiManager.attachTask(taskSource, 0, client);
    UnregisterRequest request = new UnregisterRequest(key, taskSource);
    // The unregistration itself runs on the API manager's handler
    Handler handler = apiManager.handler;
    handler.sendMessage(handler.obtainMessage(13, new ManagerMessage(request, apiManager.sequence.get(), client)));
    return (ResultTask) taskSource.result;
  }

  public final synchronized RegistrationKey getListenerKey(String k) {
    return ListenerKeyFactory.createKey(getLock(k), "connection");
  }

  public final synchronized void removeListeners(ApiClient client, String str) {
    Set set = new CompactSet();
    Set set2 = (Set) this.listenerKeysByType.get(str);
    if (set2 == null) {
      AsyncResults.whenAll(set);
      return;
    }
    // Iterates over a copy because unregister removes each key from set2 while this loop runs.
    CompactSet copy = new CompactSet(set2);
    Iterator it = new CompactSetIterator(copy);
    while (it.hasNext()) {
      RegistrationKey key = (RegistrationKey) it.next();
      // Only keys that are still active are unregistered; the rest are simply dropped along with
      // the type entry.
      if (this.activeListeners.contains(key)) {
        set.add(unregister(client, key));
      }
    }
    this.listenerKeysByType.remove(str);
    AsyncResults.whenAll(set);
  }

  public final synchronized ListenerHolder register(ApiClient client, Object obj, String str) {
    ParcelReader.requireNonNull(obj);
    ListenerHolder registration = client.createListenerRegistration(obj, str);
    Object key = registration.key;
    ParcelReader.checkNotNull(key, "Key must not be null");
    Set set = (Set) this.listenerKeysByType.get(str);
    if (set == null) {
      set = new CompactSet();
      this.listenerKeysByType.put(str, set);
    }
    set.add(key);
    return registration;
  }

  public final synchronized ListenerHolder registerConnection(ApiClient client, String str) {
    return register(client, getLock(str), "connection");
  }

  public final synchronized ResultTask registerListener(ApiClient client, RegistrationRequest request) {
    RegistrationKey key = request.listener.getKey();
    ParcelReader.checkNotNull(key, "Key must not be null");
    // add is true only if this call made the key active; the failure listener uses it so that an
    // 8001 or 8002 failure removes the key only when this call added it.
    boolean add = this.activeListeners.add(key);
    ResultTask result = client.submitRegistration(request);
    result.addFailureListener(new PairingFailureListener(this, client, key, add));
    return result;
  }
}
