package com.iapppay.mpay.ifmgr;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/* Stand-in for the billing SDK: it logs its start and answers every payment unpaid. */
public class SDKApi {
    public static final int UNPAID = 1003;

    public static void init(Activity activity, int orientation, String appId) {
        Log.i("SDKApi", "init " + appId);
    }

    public static void preGettingData(Context context, String appId) {
    }

    public static void startPay(Activity activity, String paramUrl, IPayResultCallback callback) {
        Log.i("SDKApi", "startPay " + paramUrl);
        callback.onPayResult(UNPAID, null, "unpaid");
    }
}
