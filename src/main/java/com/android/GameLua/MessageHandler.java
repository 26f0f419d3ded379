/*
 * Sends each message's what code to GameLua.handleMessageType on this handler's thread.
 */
package com.android.GameLua;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler
{
	public void handleMessage(Message msg)
	{
		GameLua.handleMessageType(msg.what);
    }
}
