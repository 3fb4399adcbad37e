// Stand-in for Google Play services' auth service interface: zzb finds the service object behind a binder.
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
    String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";

    Bundle zzd(String name, Bundle extras) throws RemoteException;

    static zze zzb(IBinder binder) throws RemoteException {
        IInterface service = binder.queryLocalInterface(DESCRIPTOR);
        if (!(service instanceof zze)) throw new RemoteException("No auth service behind the binder");
        return (zze) service;
    }
}
