package com.android.GameLua;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/* The game's background service: it starts and keeps running. */
public class MessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
