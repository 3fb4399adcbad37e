// Stand-in for Play services measurement upload messages: the client-upload eligibility values.
package com.google.android.gms.internal.measurement;

public final class zzgf {
    private zzgf() {}

    public static final class zzo {
        private zzo() {}

        public enum zza {
            CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN(0),
            CLIENT_UPLOAD_ELIGIBLE(1),
            CLIENT_UPLOAD_INELIGIBLE(2);

            public final int value;

            zza(int value) {
                this.value = value;
            }

            /** The value of that number, or null. */
            public static zza zza(int value) {
                for (zza each : values()) {
                    if (each.value == value) return each;
                }
                return null;
            }
        }
    }
}
