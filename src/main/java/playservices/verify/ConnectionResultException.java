/*
 * Resolvable exception declared by the availability check; only the message is passed to the
 * superclass.
 */
package playservices.verify;

import android.content.Intent;

public class ConnectionResultException extends ResolvableException {
   public ConnectionResultException(int errorCode, String errorMessage, Intent intent) {
      super(errorMessage, intent);
   }
}
