// Stand-in for Play services' internal checks, as the project's files name them; it hands on to
// play-services-basement's Preconditions.
package com.google.android.gms.common.internal;

public final class b {
    public static void a(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static <T> T d(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
