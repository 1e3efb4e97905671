/*
 * Holds one shared background ThreadPoolExecutor and a Handler bound to the main looper.
 */
package util.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutors {

  public static final ThreadPoolExecutor backgroundExecutor;
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  static {
    final NamedThreadFactory threadFactory = new NamedThreadFactory();
    final DiscardingRejectionHandler discardPolicy = new DiscardingRejectionHandler();
    // The pool runs one thread, queues up to 5 tasks, and adds a second thread only once the queue
    // is full; after that, tasks are dropped. Example: with both threads busy and 5 tasks queued,
    // an 8th task is discarded. Idle threads, the core one included, end after 30 seconds.
    backgroundExecutor = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS,
      new LinkedBlockingQueue<>(5), threadFactory, discardPolicy);
    backgroundExecutor.allowCoreThreadTimeOut(true);
  }

}
