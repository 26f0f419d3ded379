package com.android.GameLua;

import java.io.IOException;

/* Copies the assets to the SD card away from the game thread. */
class CopyThread extends Thread {
    CopyThread(String assetDir, String dir) {
        this.assetDir = assetDir;
        this.dir = dir;
    }

    public void run() {
        try {
            GameLua.CopyAssets(this.assetDir, this.dir);
            GameLua.set_copy(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final String assetDir;
    final String dir;
}
