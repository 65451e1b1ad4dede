/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no package registry serves.
 * Only what the app calls. This listener has exactly onComplete/onError/onCancel (no onWarning),
 * as the app's implementations expect.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
