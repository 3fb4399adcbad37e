package ads;

/** Hears ad errors. */
public interface ErrorListener {
    void onError(AnalyticsEvent event);
}
