// Stand-in for Play services' internal certificate interface, written from the project's callers:
// a certificate's hash and its bytes, wrapped for a remote call.
package com.google.android.gms.common.internal;

import android.os.RemoteException;

import playservices.common.core.api.wrapper.RemoteObject;

public interface f {
    int e() throws RemoteException;

    RemoteObject m() throws RemoteException;
}
