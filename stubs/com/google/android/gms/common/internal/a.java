// Stand-in for Play services' internal object helpers, as the project's files name them; it hands
// on to play-services-basement's Objects.
package com.google.android.gms.common.internal;

public final class a {
    public static int b(Object... values) {
        return Objects.hashCode(values);
    }

    public static a_2 c(Object object) {
        return new a_2(Objects.toStringHelper(object));
    }

    public static final class a_2 {
        private final Objects.ToStringHelper helper;

        a_2(Objects.ToStringHelper helper) {
            this.helper = helper;
        }

        public a_2 a(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}
