package playservices.common.core.api.wrapper;

/** An object handed across a remote call; RemoteObjects wraps and unwraps it. */
public final class RemoteObject {
   final Object value;

   RemoteObject(Object value) {
      this.value = value;
   }
}
