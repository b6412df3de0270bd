/* Stand-in for the IM channel SDK's (com.tencent.imsdk) result callback; see TIMManager. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
