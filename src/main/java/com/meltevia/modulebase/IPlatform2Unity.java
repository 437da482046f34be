package com.meltevia.modulebase;

/**
 * Replies from the platform SDK to the game's Unity scripts.
 */
public interface IPlatform2Unity {
    void UnitySendMessage(int header, int status, int arg1, int arg2, String msg1, String msg2, String msg3);
}
