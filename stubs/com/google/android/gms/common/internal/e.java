// Stand-in for Play services' internal intents that resolve a missing, old or disabled package,
// written from the project's callers.
package com.google.android.gms.common.internal;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

public final class e {
    // The store's page of a package; the caller's key says where the visit came from.
    public static Intent a(String packageName, String callerKey) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(callerKey)) {
            uri.appendQueryParameter("referrer", callerKey);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }

    // The settings page of a package, where a disabled one is enabled again.
    public static Intent b(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    // A watch without the store gets Play services' page on the web.
    public static Intent c() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
    }
}
