package ads;

/** An ad error event handed to the error listeners. */
public class AnalyticsEvent {}
