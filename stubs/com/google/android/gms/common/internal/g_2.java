// Stand-in for Play services' internal certificate base, written from the project's callers.
package com.google.android.gms.common.internal;

public abstract class g_2 implements f {
}
