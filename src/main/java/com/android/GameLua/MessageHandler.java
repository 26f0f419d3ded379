package com.android.GameLua;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler
{
	MessageHandler()
	{
	}
	
	public void handleMessage(Message msg)
	{
		GameLua.handleMessageType(msg.what);
    }
}
