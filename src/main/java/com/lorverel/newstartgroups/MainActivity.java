/*
 * Shows a launch screen that fetches ad and update settings from the backend, stores them in the
 * app's private preferences, and then opens MainTab. onCreate clears the stored "mode" value,
 * builds the ApiService from the shared Retrofit instance, and calls getdata. getdata enqueues the
 * request. Each unsuccessful response or network failure schedules another getdata on retryHandler
 * after RETRY_DELAY_MS, so requests repeat until one succeeds or onDestroy removes the pending
 * retries. The next screen opens only after the six settings are committed.
 */
package com.lorverel.newstartgroups;

import Grp.MainTab;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.lorverel.newstartgroups.api.ApiService;
import com.lorverel.newstartgroups.api.RetrofitClient;

import global.GetAds;

import met.videostatus.zalia.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Keep
public class MainActivity extends AppCompatActivity {

   @Keep
   ApiService apiCalls;
   @Keep
   private static final String TAG="MainActivity";
   // Sends a failed settings request again after RETRY_DELAY_MS, until the activity is destroyed.
   private final Handler retryHandler = new Handler(Looper.getMainLooper());
   static final int RETRY_DELAY_MS = 3000;

   private void getdata() {

        // Retrofit runs the call off the main thread and delivers onResponse and onFailure on the
        // Android main thread, so the preference writes and the activity start below run on the UI
        // thread.
        Call<GetAds> adsCall = apiCalls.getAds();
        adsCall.enqueue(new Callback<GetAds>() {
            @Override
            public void onResponse(Call<GetAds> call, Response<GetAds> response) {
                if (response.isSuccessful()){
                    // Uses the same package-named preferences file that onCreate clears "mode"
                    // from, so a new "mode" appears there only when this commit succeeds.
                    SharedPreferences prf=getSharedPreferences(getPackageName(),MODE_PRIVATE);
                    SharedPreferences.Editor editor=prf.edit();
                    // commit writes synchronously and returns whether the write succeeded. Each
                    // value is stored as the server sent it. A null value makes SharedPreferences
                    // remove that key instead of storing it.
                    boolean isCommit = editor.putString("banner",response.body().getBanner())
                            .putString("news",response.body().getNews())
                            .putString("full_screen",response.body().getFull_screen())
                            .putString("mode",response.body().getMode())
                            .putString("needUpdate",response.body().getNeedUpdate())
                            .putString("updateLink",response.body().getUpdateLink())
                            .commit();

                    // When the commit returns false, nothing further happens here: no retry is
                    // scheduled and the activity stays on its own layout.
                    if (isCommit){
                        startActivity(MainTab.class);
                    }

                }else {
                    // Retry, after a pause, until the ad settings are received
                    Log.d(TAG, "onResponse: false");
                    retryHandler.postDelayed(MainActivity.this::getdata, RETRY_DELAY_MS);

                }
            }

            @Override
            public void onFailure(Call<GetAds> call, Throwable t) {
                Log.d(TAG, "onResponse: falseddddd");
                // A network or conversion failure takes the same delayed retry path as an
                // unsuccessful HTTP status.
                retryHandler.postDelayed(MainActivity.this::getdata, RETRY_DELAY_MS);

            }
        });

    }

    /**
     * Logs the call through the SafeDK Logger and returns without doing anything for a null
     * intent. Otherwise it forwards to Activity.startActivity.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent==null){
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Opens MainTab with FLAG_ACTIVITY_NEW_TASK and shows a welcome toast. If anything in that
     * block throws, the catch repeats the launch without the flag and shows the same toast.
     */
    private void startActivity(Class<MainTab> activityClass) {
        try {

            Intent i=new Intent(MainActivity.this,MainTab.class);
            safedk_Activity_startActivity(MainActivity.this,i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Toast.makeText(MainActivity.this, "Welcome", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "onResponse: 3");

        }catch (Exception e){
            Intent i=new Intent(MainActivity.this,MainTab.class);
            safedk_Activity_startActivity(MainActivity.this,i);
            Toast.makeText(MainActivity.this, "Welcome", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "onResponse: 4");

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Requires a theme that supplies an action bar, since getSupportActionBar returns null
        // otherwise and hide would throw.
        getSupportActionBar().hide();

        try{
            // Drops the "mode" saved by an earlier launch, so the key stays absent until getdata
            // commits a new value.
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().
                    remove("mode").commit();

        }catch (Exception e){
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().
                    remove("mode").commit();

        }

        // apiCalls must be set before getdata runs, because every attempt, including each retry,
        // calls getAds on it.
        apiCalls=RetrofitClient.getRetrofit().create(ApiService.class);
        getdata();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any queued retry so getdata does not run again after the activity is gone. A
        // request already in flight can still deliver its callback.
        retryHandler.removeCallbacksAndMessages(null);
    }
}
