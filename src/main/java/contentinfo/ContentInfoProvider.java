package contentinfo;

/** Gives the platform's own input content object, or null when there is none. */
public interface ContentInfoProvider {
    Object getInputContentInfo();
}
