package playservices.verify;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int validate = com.google.android.gms.common.internal.d.b.j(parcel);
      String name = null;
      int legacyVersion = 0;
      long version = -1L;

      while(parcel.dataPosition() < validate) {
         int header = com.google.android.gms.common.internal.d.b.e(parcel);
         switch(com.google.android.gms.common.internal.d.b.d(header)) {
            case 1:
               name = com.google.android.gms.common.internal.d.b.b(parcel, header);
               break;
            case 2:
               legacyVersion = com.google.android.gms.common.internal.d.b.f(parcel, header);
               break;
            case 3:
               version = com.google.android.gms.common.internal.d.b.g(parcel, header);
               break;
            default:
               com.google.android.gms.common.internal.d.b.i(parcel, header);
         }
      }

      com.google.android.gms.common.internal.d.b.c(parcel, validate);
      return new Feature(name, legacyVersion, version);
   }

   public final Object[] newArray(int size) {
      return new Feature[size];
   }
}
