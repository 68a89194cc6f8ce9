// Stand-in for the game-center SDK's callback type, written from this project's callers.
package com.nearme.game.sdk.callback;

public interface ApiCallback {
	void onSuccess(String resultMsg);
	void onFailure(String resultMsg, int resultCode);
}
