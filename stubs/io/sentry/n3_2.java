// Stand-in for a Sentry type that o3_2 takes and ignores.
package io.sentry;

public class n3_2 {}
