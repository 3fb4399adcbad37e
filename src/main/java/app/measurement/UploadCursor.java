package app.measurement;

/**
 * What a measurement task knows of an app: its id, its upload eligibility and whether a reset
 * registers it again.
 */
public class UploadCursor {
    public final String appId;
    public final int uploadEligibility;
    public final boolean registerAfterReset;

    public UploadCursor(final String appId, final int uploadEligibility, final boolean registerAfterReset) {
        this.appId = appId;
        this.uploadEligibility = uploadEligibility;
        this.registerAfterReset = registerAfterReset;
    }
}
