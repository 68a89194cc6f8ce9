// Stand-in for the game-center SDK's exit callback type, written from this project's callers.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
