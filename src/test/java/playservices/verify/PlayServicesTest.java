/*
 * Tests the Google Play services checks under Robolectric by installing package info for its
 * package into the shadow package manager. It covers the status each package state gives, the
 * resolution intent for each status, the signature check, and Feature's parcel round trip,
 * equality and text. Statuses are ConnectionResult codes, such as 0 SUCCESS and 1 SERVICE_MISSING.
 */
package playservices.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;
import android.os.Parcel;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    static final String GMS = "com.google.android.gms";
    final Context context = RuntimeEnvironment.getApplication();
    final ApiAvailability availability = ApiAvailability.getInstance();

    /**
     * ApplicationInfo is filled in so that the enabled flag is read from it.
     */
    static PackageInfo gms(int version, boolean enabled, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = GMS;
        info.versionCode = version;
        info.signatures = signatures;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GMS;
        info.applicationInfo.enabled = enabled;
        return info;
    }

    // The known certificates are given empty, so only an empty signature matches them.
    static final Signature KNOWN = new Signature(new byte[0]);
    /**
     * Its bytes differ from KNOWN's, so it never matches the known certificates.
     */
    static final Signature OTHER = new Signature(new byte[]{1, 2, 3});

    void install(PackageInfo info) {
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    void assertCheckThrows(Class<? extends Exception> expected) {
        try {
            availability.checkAvailability(context, 100);
            fail("no exception");
        } catch (Exception e) {
            assertEquals(expected, e.getClass());
        }
    }

    @Test
    public void availabilityFollowsThePackage() throws Exception {
        // With nothing installed the status is 1, SERVICE_MISSING. An install session for the
        // package turns it into 18, SERVICE_UPDATING, and abandoning the session ends that.
        assertEquals(1, availability.getAvailability(context, 100));
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(GMS);
        int session = context.getPackageManager().getPackageInstaller().createSession(params);
        assertEquals(18, availability.getAvailability(context, 100));
        context.getPackageManager().getPackageInstaller().abandonSession(session);

        // A wrong signature gives 9, SERVICE_INVALID, which has no resolution, so the plain error
        // exception is thrown. Version 99 against a minimum of 100 gives 2, which has a
        // resolution. A disabled package gives 3, and a correct one gives 0 with no exception.
        install(gms(100, true, OTHER));
        assertEquals(9, availability.getAvailability(context, 100));
        assertCheckThrows(ErrorCodeException.class);
        install(gms(99, true, KNOWN));
        assertEquals(2, availability.getAvailability(context, 100));
        assertCheckThrows(ConnectionResultException.class);
        install(gms(100, false, KNOWN));
        assertEquals(3, availability.getAvailability(context, 100));
        install(gms(100, true, KNOWN));
        assertEquals(0, availability.getAvailability(context, 100));
        availability.checkAvailability(context, 100);
    }

    @Test
    public void resolutionIntents() {
        // Statuses 1 and 2 lead to a view intent whose id query parameter is the package name, 3
        // leads to the app's settings page, and 9 leads to nothing.
        for (int status : new int[]{1, 2}) {
            Intent store = availability.getResolutionIntent(context, status, null);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(GMS, store.getData().getQueryParameter("id"));
        }
        Intent settings = availability.getResolutionIntent(context, 3, null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + GMS, settings.getDataString());
        assertNull(availability.getResolutionIntent(context, 9, null));
    }

    @Test
    public void signatureCheck() {
        SignatureVerifier.getInstance(context);
        // Null info, null signatures and two signatures are all rejected. Only a single known
        // signature passes, and it passes with either flag value.
        assertFalse(SignatureVerifier.isPackageSignatureValid(null, true));
        assertFalse(SignatureVerifier.isPackageSignatureValid(gms(1, true, (Signature[]) null), true));
        assertFalse(SignatureVerifier.isPackageSignatureValid(gms(1, true, KNOWN, KNOWN), true));
        assertFalse(SignatureVerifier.isPackageSignatureValid(gms(1, true, OTHER), true));
        assertTrue(SignatureVerifier.isPackageSignatureValid(gms(1, true, KNOWN), true));
        assertTrue(SignatureVerifier.isPackageSignatureValid(gms(1, true, KNOWN), false));
    }

    static Feature throughParcel(Feature feature) {
        Parcel parcel = Parcel.obtain();
        feature.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Feature.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void featureParcelEqualityAndText() {
        Feature feature = new Feature("maps", 3, 7L);
        Feature back = throughParcel(feature);
        assertEquals(feature, back);
        assertEquals(feature.hashCode(), back.hashCode());
        assertEquals(7L, back.getVersion());
        // A version of -1 reads back as the second constructor argument, 3.
        assertEquals(3L, throughParcel(new Feature("maps", 3, -1L)).getVersion());
        assertFalse(feature.equals(new Feature("maps", 3, 8L)));
        assertTrue(feature.toString().contains("name=maps"));
        assertTrue(feature.toString().contains("version=7"));
    }
}
