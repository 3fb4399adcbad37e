// Stand-in for Google Play services' FIDO service interface.
package com.google.android.gms.internal.fido;

import android.os.RemoteException;
import callback.TaskCallback;
import model.ConnectionSettings;

public interface zzs {
    void zzc(TaskCallback callback, ConnectionSettings settings) throws RemoteException;
}
