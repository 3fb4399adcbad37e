package common.xml;

/** The SafeParcel writer of fonts.FontXmlParser under the name auth.parcel calls. */
public class FontXmlParser extends fonts.FontXmlParser {
}
