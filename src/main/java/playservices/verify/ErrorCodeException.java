/*
 * Checked exception declared by checkAvailability, created from an int error code.
 */
package playservices.verify;

public final class ErrorCodeException extends Exception {
   public ErrorCodeException(int errorCode) {
   }
}
