/*
 * Application class that installs multidex in attachBaseContext, before onCreate runs. onCreate
 * logs through SafeDK and notifies DexBridge before the superclass setup. It then sets "max" as
 * the AppLovin mediation provider, initializes the AppLovin SDK with an empty completion listener,
 * and keeps the application context.
 */
package global;

import android.content.Context;
import android.support.multidex.MultiDex;

import androidx.annotation.Keep;
import androidx.multidex.MultiDexApplication;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Keep
public class MyApplication extends MultiDexApplication {

    Context context;
    private static final String TAG="MyApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lglobal/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        });

        context=this.getApplicationContext();


    }

}
