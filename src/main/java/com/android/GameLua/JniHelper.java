package com.android.GameLua;

/* Implemented by the native game. */
public class JniHelper {
    public static native void callToRefresh(int progress);
}
