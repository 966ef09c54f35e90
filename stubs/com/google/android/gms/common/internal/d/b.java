// Stand-in for Play services' internal parcel reader, as the project's files name it; it hands on to
// play-services-basement's SafeParcelReader.
package com.google.android.gms.common.internal.d;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b {
    public static String b(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static void c(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static int d(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    public static int e(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }

    public static int f(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long g(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static void i(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int j(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }
}
