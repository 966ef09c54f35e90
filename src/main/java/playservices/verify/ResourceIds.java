/*
 * Holds one fixed int resource identifier as a public constant.
 */
package playservices.verify;

public final class ResourceIds {
   public static final int resId=2131820582;
}
