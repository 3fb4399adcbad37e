package parcel.creators;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class AccountRequest {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new EmptyObjectCreator<>(AccountRequest::new, AccountRequest[]::new);
}
