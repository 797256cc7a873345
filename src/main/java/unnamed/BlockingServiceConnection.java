/*
 * Service connection that puts each binder it is handed into a blocking queue, so another thread
 * can wait for the bound service by taking from binderQueue; a disconnect changes nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class BlockingServiceConnection implements ServiceConnection {

    public boolean connected = false;
    public final BlockingQueue binderQueue = new LinkedBlockingQueue();

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.binderQueue.add(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
