package com.caldenex.askxywy.domain.base;

import android.os.Bundle;

public abstract interface IndexedBundleListener
{
  public abstract void onResult(int paramInt, Bundle paramBundle);
}
