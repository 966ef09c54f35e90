/*
 * Reads a Feature back from a Parcel written by Feature.writeToParcel, matching fields by id: 1 is
 * the name, 2 the legacy version, 3 the version. Unknown ids are skipped, and a missing field
 * keeps its default.
 */
package playservices.verify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator<Feature> {
   public final Feature createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String name = null;
      int legacyVersion = 0;
      // Defaults to -1, so a parcel without field 3 makes getVersion fall back to the legacy int.
      long version = -1L;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               name = SafeParcelReader.createString(parcel, header);
               break;
            case 2:
               legacyVersion = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               version = SafeParcelReader.readLong(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Checks that reading ended exactly at the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new Feature(name, legacyVersion, version);
   }

   public final Feature[] newArray(int size) {
      return new Feature[size];
   }
}
