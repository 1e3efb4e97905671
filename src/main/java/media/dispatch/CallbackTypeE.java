/*
 * A playerutil.Listener that keeps op_type and none of the load arguments. Whether op_type is 0, 1
 * or anything else, invoke passes its argument to FileNameUtil.castListener and then throws a
 * NullPointerException, so no branch returns normally.
 */
package media.dispatch;

import mediasource.LoadEventData;
import mediasource.MediaLoadInfo;

import player.FileNameUtil;

public final class CallbackTypeE implements playerutil.Listener {
    public final int op_type;

    public CallbackTypeE(SearchScreenBinding searchScreenBinding, LoadEventData playbackInfo, MediaLoadInfo seekProcessed, int op_type){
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
            default:
                FileNameUtil.castListener(invoke);
                throw null;
        }
    }
}
