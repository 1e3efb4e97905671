/*
 * Task whose execute either invokes a stored callback or writes a frame on a WorkerChannel, chosen
 * by kind.
 */
package task;

import channel.WorkerChannel;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class DispatchTask extends BaseTask {
    public final int kind;
    public final Object payload;

    /**
     * payload must match kind, a Function0 for 0 and a WorkerChannel otherwise, or execute fails
     * with a ClassCastException.
     */
    public DispatchTask(String name, int kind, Object payload) {
        super(name, true);
        this.kind = kind;
        this.payload = payload;
    }

    // Kind 0 runs a callback; any other kind writes a frame on the channel.
    @Override
    public final long execute() {
        switch (kind) {
            case 0: {
                ((Function0) payload).invoke();
                return -1;
            }
            default: {
                WorkerChannel channel = (WorkerChannel) payload;
                try {
                    channel.writer.sendFrame(2, 0, false);
                } catch (IOException e) {
                    channel.fail(e);
                }
                return -1;
            }
        }
    }
}
