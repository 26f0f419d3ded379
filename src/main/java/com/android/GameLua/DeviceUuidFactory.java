/*
 * Gives each device a lasting UUID: the first construction derives one and saves it in a private
 * preferences file, and later constructions read it back.
 */
package com.android.GameLua;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/* One UUID a device: made once, from the Android id where there is one, and kept in the preferences. */
class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Without an Android id the UUID is random and lives only as long as the stored copy;
            // with one, nameUUIDFromBytes gives a version 3 (MD5) UUID that comes out the same
            // each time.
            id = (androidId == null ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))).toString();
            // commit writes synchronously, so the id is stored before the constructor returns.
            prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
        }
        this.uuid = UUID.fromString(id);
    }

    public UUID getDeviceUuid() {
        return this.uuid;
    }

    private final UUID uuid;
}
