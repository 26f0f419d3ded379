/* Stand-in for the native game (libgame: the engine with the Lua scripts).
 * Each native method writes what it is handed to Android's log, tagged with its name. */
#include <jni.h>
#include <stdio.h>

static void logInfo(JNIEnv *env, const char *tag, jstring msg)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, tag), msg);
}

JNIEXPORT void JNICALL Java_com_android_GameLua_JniHelper_callToRefresh(JNIEnv *env, jclass cls, jint progress)
{
    char text[16];
    snprintf(text, sizeof text, "%d", (int) progress);
    logInfo(env, "callToRefresh", (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_android_GameLua_JniTestHelper_setJstfLoginBack(JNIEnv *env, jclass cls, jstring pass)
{
    logInfo(env, "setJstfLoginBack", pass);
}

JNIEXPORT void JNICALL Java_com_android_GameLua_JniTestHelper_setJstfRegisterBack(JNIEnv *env, jclass cls, jstring pass)
{
    logInfo(env, "setJstfRegisterBack", pass);
}

JNIEXPORT void JNICALL Java_com_android_GameLua_JniTestHelper_setJstfOneKeyRegisterBack(JNIEnv *env, jclass cls, jstring pass)
{
    logInfo(env, "setJstfOneKeyRegisterBack", pass);
}

JNIEXPORT void JNICALL Java_com_android_GameLua_JniTestHelper_setJstfPayBack(JNIEnv *env, jclass cls, jstring pass)
{
    logInfo(env, "setJstfPayBack", pass);
}
