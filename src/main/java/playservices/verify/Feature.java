/*
 * Named API feature with a version, written to a Parcel in the SafeParcel field format and read
 * back by FeatureCreator. It stores both an int legacy version and a long version but exposes a
 * single resolved version: the long one, unless it is -1. Equality and hashing use only the name
 * and that resolved version.
 */
package playservices.verify;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Feature extends AbstractSafeParcelable {
   public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
   private final String name;
   @Deprecated
   private final int legacyVersion;
   private final long version;

   public Feature(String name, int oldVersion, long version) {
      this.name = name;
      this.legacyVersion = oldVersion;
      this.version = version;
   }

   public boolean equals(@Nullable Object other) {
      if (other instanceof Feature) {
         Feature feature = (Feature)other;
         // Names match when both are equal strings or both are null, and only then are versions
         // compared. For example, ("x", 2, -1) equals ("x", 0, 2) because both resolve to version
         // 2.
         return this.getName() != null && this.getName().equals(feature.getName()) || this.getName() == null && feature.getName() == null ? this.getVersion() == feature.getVersion() : false;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Uses the same two values that equals compares, so equal features hash alike.
      return Objects.hashCode(this.getName(), this.getVersion());
   }

   public String getName() {
      return this.name;
   }

   // A version of -1 means only the legacy int version is set
   public long getVersion() {
      return this.version == -1L ? this.legacyVersion : this.version;
   }

   public String toString() {
      Objects.ToStringHelper helper = Objects.toStringHelper(this);
      helper.add("name", this.getName());
      helper.add("version", this.getVersion());
      return helper.toString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      int start = SafeParcelWriter.beginObjectHeader(dest);
      SafeParcelWriter.writeString(dest, 1, this.getName(), false);
      SafeParcelWriter.writeInt(dest, 2, this.legacyVersion);
      // Writes the resolved version. For example, a feature with long version -1 and legacy 3 is
      // written with 3 in both field 2 and field 3. Field ids must match those FeatureCreator
      // reads.
      SafeParcelWriter.writeLong(dest, 3, this.getVersion());
      SafeParcelWriter.finishObjectHeader(dest, start);
   }
}
