// Stand-in for Play services' internal device check, as the project's files name it; it hands on to
// play-services-basement's DeviceProperties.
package com.google.android.gms.common.util;

import android.content.Context;

public final class b {
    public static boolean c(Context context) {
        return DeviceProperties.isWearableWithoutPlayStore(context);
    }
}
