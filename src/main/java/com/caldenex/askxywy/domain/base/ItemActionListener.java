package com.caldenex.askxywy.domain.base;

import android.os.Bundle;

/**
 * What a chat list row reports when the user acts on it: the row's position and the data of the
 * action.
 */
public interface ItemActionListener {

    void onResult(int position, Bundle data);
}
