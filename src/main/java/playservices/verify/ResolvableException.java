/*
 * Checked exception built from a message and an Intent; ConnectionResultException extends it.
 */
package playservices.verify;

import android.content.Intent;

public class ResolvableException extends Exception {
   public ResolvableException(String errorMessage, Intent intent) {
      super(errorMessage);
   }
}
