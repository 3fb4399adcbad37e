package appset;

/** An App Set identifier and its scope. */
public class AppSetInfo {
    public final String id;
    public final int scope;

    public AppSetInfo(final String id, final int scope) {
        this.id = id;
        this.scope = scope;
    }
}
