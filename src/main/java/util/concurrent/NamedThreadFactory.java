/*
 * Creates plain threads named ConcurrencyUtil#1, ConcurrencyUtil#2 and so on, numbered by a
 * counter that starts at 1.
 */
package util.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
  // Selects the thread name pattern; this constructor always uses the first one.
  public final int namingMode;
  /**
   * getAndIncrement gives each thread a distinct number even when threads are created
   * concurrently.
   */
  public final AtomicInteger threadCounter = new AtomicInteger(1);

  public NamedThreadFactory() {
    namingMode = 0;
  }

  @Override
  public Thread newThread(Runnable r) {
    switch (namingMode) {
      case 0:
        return new Thread(r, "ConcurrencyUtil#" + threadCounter.getAndIncrement());
      default:
        return new Thread(r,
            String.format("firebase-installations-executor-%d", Integer.valueOf(threadCounter.getAndIncrement())));
    }
  }
}
