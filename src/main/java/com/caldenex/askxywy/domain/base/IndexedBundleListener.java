/*
 * Item action listener that also receives a result code together with a Bundle.
 */
package com.caldenex.askxywy.domain.base;

import android.os.Bundle;

public abstract interface IndexedBundleListener extends ItemActionListener
{
  public abstract void onResult(int resultCode, Bundle data);
}
