package parcel.creators;

import android.os.Parcelable;
import safeparcel.EmptyObjectCreator;

/** Read by its CREATOR as a SafeParcel object; no first-commit code shows its fields. */
public final class ConsentRequest {
    public static final Parcelable.Creator<ConsentRequest> CREATOR = new EmptyObjectCreator<>(ConsentRequest::new, ConsentRequest[]::new);
}
