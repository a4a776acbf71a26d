package com.tencent.tauth;

// Stand-in for the QQ sign-in SDK's listener.
public interface UiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
