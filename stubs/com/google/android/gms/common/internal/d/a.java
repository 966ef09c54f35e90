// Stand-in for Play services' internal parcelable base, as the project's files name it; it hands on
// to play-services-basement's AbstractSafeParcelable.
package com.google.android.gms.common.internal.d;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a extends AbstractSafeParcelable {
}
