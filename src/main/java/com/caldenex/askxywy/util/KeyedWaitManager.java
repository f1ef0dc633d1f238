/*
 * Process-wide gate registry. registerKey creates a gate for a key, awaitKey blocks on that gate,
 * and releaseKey wakes every waiter and drops the gate, after which awaitKey on that key returns
 * at once. The gates map is guarded by synchronizing on itself, and each gate waits and notifies
 * on its own monitor.
 */
package com.caldenex.askxywy.util;

import java.util.HashMap;

/**
 * 按key管理等待闸门：注册key后，调用 awaitKey 的线程会阻塞，直到该key被释放。
 */
public class KeyedWaitManager {

	// 单例
	private static KeyedWaitManager instance;

	public static synchronized KeyedWaitManager getInstance() {
		if (null == instance) {
			instance = new KeyedWaitManager();
		}
		return instance;
	}

	private KeyedWaitManager() {

	}

	/**
	 * 已注册key对应的闸门
	 */
	private HashMap<String, WaitGate> gates = new HashMap<String, WaitGate>();

	private class WaitGate {
		private volatile boolean opened = false;

		private int waitCount = 0;

		public WaitGate() {

		}

		private void open() {
			synchronized (this) {
				final boolean wasOpened = opened;
				opened = true;
				if (!wasOpened) {
					notifyAll();
				}
			}
		}

		private void close() {
			synchronized (this) {
				opened = false;
			}
		}

		/**
		 * 阻塞调用线程，直到闸门打开
		 */
		public void await() {
			waitCount++;
			synchronized (this) {
				// An interrupt does not end the wait; the loop keeps waiting until the gate opens.
				while (!opened) {
					try {
						wait();
					} catch (InterruptedException ie) {
						waitCount--;
					}
				}
			}
			waitCount--;
		}
	}

	/**
	 * 若key已注册，则阻塞等待该key被释放。
	 */
	public void awaitKey(String key) {
		if(key==null)
			return;
		WaitGate gate;
		synchronized (gates) {
			gate = gates.get(key);
		}
		if (gate != null) {
			// Waiting happens outside the map lock, so releaseKey can still take that lock and
			// wake this thread.
			gate.await();
		}
	}

	/**
	 * 注册一个key，之后对该key的等待将阻塞到其被释放。
	 */
	public void registerKey(String key) {
		if(key==null)
			return;
		synchronized (gates) {
			if (null == gates.get(key)) {
				final WaitGate gate = new WaitGate();
				gates.put(key, gate);
			}
		}
	}

	/**
	 * 移除key，等同于 {@link #releaseKey(String)}。
	 */
	public void removeKey(String key) {
		releaseKey(key);
	}

	/**
	 * 释放key：唤醒所有等待该key的线程并移除其闸门。
	 */
	public void releaseKey(String key) {
		if(key==null)
			return;
		synchronized (gates) {
			WaitGate gate = gates.get(key);
			if (gate != null) {
				// Closing first means open always finds the gate closed and calls notifyAll.
				gate.close();
				gate.open();
				gates.remove(key);
			}
		}
	}

}
