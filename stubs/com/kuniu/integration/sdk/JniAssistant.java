package com.kuniu.integration.sdk;

import android.util.Log;

import java.util.Map;

/* Stand-in for the integration SDK's bridge to the native side: it writes what it is handed to the log. */
public class JniAssistant {
    public static void AisleCallback(String name, Map<String, String> parameters) {
        Log.i("AisleCallback", name + " " + parameters);
    }
}
