/*
 * Stores the application context from the first init call that has a non-null context. Once it is
 * set, later calls only log a warning.
 */
package playservices.verify;

import android.content.Context;
import android.util.Log;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
final class CertificateStore {
   private static Context appContext;

   static synchronized void init(Context context) {
      if (appContext == null) {
         if (context != null) {
            appContext = context.getApplicationContext();
         }
      } else {
         Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
      }
   }
}
