/*
 * Callback that WebTask calls once per task with its id, reply and error code.
 */
package com.melvetro.net;

public interface WebTaskListener {
	/**
	 * Called on the main thread with the reply body; data is null and errCode not 0 when the
	 * request failed.
	 */
	void onWebTaskFinish(int taskId, String data, int errCode);
}
