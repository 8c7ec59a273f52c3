/*
 * Game-side init results; onGetOaid also arrives here when the OAID is requested.
 */
package com.yyrh.sdk.callback;

public interface InitCallback {
    void onInitSuccess(String msg);

    void onInitFailed(String msg);

    void onInitError(String error);

    void onGetOaid(boolean isSuccess, String oaid);
}
