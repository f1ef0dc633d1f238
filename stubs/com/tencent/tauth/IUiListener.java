// Stand-in for the QQ (Tencent Connect) SDK, which no registry serves: the sign-in listener.
package com.tencent.tauth;

/**
 * Gets the end of a QQ sign-in: the answer, an error, or a cancel.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
