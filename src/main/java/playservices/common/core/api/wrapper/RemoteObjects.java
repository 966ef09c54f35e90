/*
 * Static helpers only: wrap stores any object in a RemoteObject, and unwrap returns that same
 * reference.
 */
package playservices.common.core.api.wrapper;

public final class RemoteObjects {
   private RemoteObjects() {
   }

   public static RemoteObject wrap(Object value) {
      return new RemoteObject(value);
   }

   public static Object unwrap(RemoteObject remoteObject) {
      return remoteObject.value;
   }
}
