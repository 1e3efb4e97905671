/*
 * A playerutil.Listener that stores only op_type from its constructor. In both branches, invoke
 * passes its argument to FileNameUtil.castListener and then throws a NullPointerException,
 * whatever op_type holds.
 */
package media.dispatch;

import player.FileNameUtil;

public final class CallbackTypeB implements playerutil.Listener {
    public final int op_type;

    public CallbackTypeB(SearchScreenBinding searchScreenBinding, int i, long j2, long j3, int op_type){
        this.op_type =  op_type;
    }

    @Override
    public void invoke(Object invoke) {
        switch (this.op_type) {
            case 0:
                FileNameUtil.castListener(invoke);
                throw null;
            default:
                FileNameUtil.castListener(invoke);
                throw null;
        }
    }
}
