/*
 * A playerutil.Listener whose op_type is fixed by the constructor chosen. Either way, invoke
 * passes its argument to FileNameUtil.castListener and then throws a NullPointerException.
 */
package media.dispatch;

import player.FileNameUtil;

public final class CallbackTypeG implements playerutil.Listener {
    public final int op_type;

    /**
     * Overload resolution picks the constructor: (int, long) arguments such as (3, 1000L) set
     * op_type 0, while (long, int) arguments set op_type 1.
     */
    public CallbackTypeG(SearchScreenBinding searchScreenBinding, int mediaItemIndex, long mediaItemPositionMs){
        this.op_type =  0;
    }
    public CallbackTypeG(SearchScreenBinding searchScreenBinding, long playerItemDuration, int soundtractSize){
        this.op_type =  1;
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
