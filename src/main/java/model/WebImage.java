/*
 * Bundles two strings, a byte array, four nested objects and a name, all set once by the
 * constructor; each nested type is read by an EmptyObjectCreator, so none of them carries fields.
 */
package model;

public final class WebImage {
    public final String id;
    public final String type;
    public final byte[] bytes;
    public final Header header;
    public final Meta meta;
    public final Footer footer;
    public final Supplement supplement;
    public final String name;

    public WebImage(String id, String type, byte[] bytes, Header header, Meta meta, Footer footer, Supplement supplement, String name) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
        this.header = header;
        this.meta = meta;
        this.footer = footer;
        this.supplement = supplement;
        this.name = name;
    }
}
