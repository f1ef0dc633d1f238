package com.caldenex.askxywy.request;

/**
 *
 * 详细描述：数据回调
 */

public interface DataCallback extends ResponseCallback {
}
