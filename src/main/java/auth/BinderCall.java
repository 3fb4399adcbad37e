package auth;

import android.os.IBinder;
import android.os.RemoteException;
import autherror.AuthException;
import java.io.IOException;

/** One call against a service binder. */
public interface BinderCall<T> {
    T exec(IBinder binder) throws RemoteException, IOException, AuthException;
}
