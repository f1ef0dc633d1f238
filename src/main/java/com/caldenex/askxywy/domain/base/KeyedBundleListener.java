/*
 * Callback that receives a result as an action string plus a Bundle.
 */
package com.caldenex.askxywy.domain.base;

import android.os.Bundle;

public abstract interface KeyedBundleListener
{
  public abstract void onResult(String action, Bundle bundle);
}
