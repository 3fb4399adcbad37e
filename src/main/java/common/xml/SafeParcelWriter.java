package common.xml;

/** The SafeParcel writer of fonts.SafeParcelWriter under the name auth.parcel calls. */
public class SafeParcelWriter extends fonts.SafeParcelWriter {
}
