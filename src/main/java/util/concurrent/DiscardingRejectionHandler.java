/*
 * Lets a ThreadPoolExecutor drop a task it cannot accept: the task never runs and nothing is
 * thrown.
 */
package util.concurrent;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
  @Override
  public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    // Nothing, just discard.
  }
}
