/*
 * Singleton that stores one game listener and forwards each Call method to the matching listener
 * callback with the same arguments. setListener must run before any Call method, since each one
 * calls the stored listener directly and would throw NullPointerException without one. A later
 * setListener replaces the earlier listener.
 */
package com.melvetro.unisdk.platform;

/**
 * Hands each channel result to the listener that the game sets.
 */
public final class UniListenerManager {

	/**
	 * What the game implements to receive the channel's results.
	 */
	public interface UniSdkListener {
		void onInitResult(String msg, int code);
		void onLoginResult(String data, int code);
		void onPayResult(String msg, int code);
		/**
		 * In the tests, this comes with the order id before the payment's own result arrives
		 * through onPayResult.
		 */
		void onPayGetOrderId(String msg, int code, String orderId);
		void onLogoutResult(String msg, int code);
	}

	private static UniListenerManager instance = null;
	
	private UniSdkListener listener;
	
	public static UniListenerManager getInstance() {
		if (instance == null) instance = new UniListenerManager();
		return instance;
	}
	
	public void setListener(UniSdkListener listener) {
		this.listener = listener;
	}
	
	public void CallInitResult(String msg, int code) {
		listener.onInitResult(msg, code);
	}
	
	public void CallLoginResult(String data, int code) {
		listener.onLoginResult(data, code);
	}
	
	public void CallPayResult(String msg, int code) {
		listener.onPayResult(msg, code);
	}
	
	public void CallPayGetOrderId(String msg, int code, String orderId) {
		listener.onPayGetOrderId(msg, code, orderId);
	}
	
	public void CallLogoutResult(String msg, int code) {
		listener.onLogoutResult(msg, code);
	}
}
