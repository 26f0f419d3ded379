package com.android.GameLua;

/* Hands the platform's answers to the native game. */
public class JniTestHelper {
    public static native void setJstfLoginBack(String pass);

    public static native void setJstfRegisterBack(String pass);

    public static native void setJstfOneKeyRegisterBack(String pass);

    public static native void setJstfPayBack(String pass);
}
