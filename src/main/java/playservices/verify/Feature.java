package playservices.verify;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class Feature extends com.google.android.gms.common.internal.d.a {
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
         return this.getName() != null && this.getName().equals(feature.getName()) || this.getName() == null && feature.getName() == null ? this.getVersion() == feature.getVersion() : false;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return com.google.android.gms.common.internal.a.b(new Object[]{this.getName(), this.getVersion()});
   }

   public String getName() {
      return this.name;
   }

   // A version of -1 means only the legacy int version is set
   public long getVersion() {
      return this.version == -1L ? (long)this.legacyVersion : this.version;
   }

   public String toString() {
      com.google.android.gms.common.internal.a.a_2 helper = com.google.android.gms.common.internal.a.c(this);
      helper.a("name", this.getName());
      helper.a("version", this.getVersion());
      return helper.toString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      int i = com.google.android.gms.common.internal.d.c.a(dest);
      com.google.android.gms.common.internal.d.c.f(dest, 1, this.getName(), false);
      com.google.android.gms.common.internal.d.c.c(dest, 2, this.legacyVersion);
      com.google.android.gms.common.internal.d.c.d(dest, 3, this.getVersion());
      com.google.android.gms.common.internal.d.c.b(dest, i);
   }
}
