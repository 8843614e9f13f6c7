// Stand-in for com.tencent.android.tpush (not served): the outcome of a push service operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
