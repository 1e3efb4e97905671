/*
 * A playerutil.Listener whose op_type comes first in the constructor, ahead of the binding and the
 * LockTarget, neither of which is stored. All four branches of invoke (0, 1, 2, other) call
 * FileNameUtil.castListener and then throw a NullPointerException.
 */
package media.dispatch;

import locking.LockTarget;

import player.FileNameUtil;

public final class CallbackTypeF implements playerutil.Listener {
    public final int op_type;

    public CallbackTypeF(int op_type,SearchScreenBinding searchScreenBinding, LockTarget lockTarget){
        this.op_type =  op_type;
    }

    @Override
    public void invoke(Object invoke) {
        switch (this.op_type) {
            case 0:
                FileNameUtil.castListener(invoke);
                throw null;
            case 1:
                FileNameUtil.castListener(invoke);
                throw null;
            case 2:
                FileNameUtil.castListener(invoke);
                throw null;
            default:
                FileNameUtil.castListener(invoke);
                throw null;
        }
    }
}
