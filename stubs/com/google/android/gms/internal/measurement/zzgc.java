// Stand-in for Play services measurement config messages: an app's remote config.
package com.google.android.gms.internal.measurement;

import java.util.Collection;

public final class zzgc {
    private zzgc() {}

    /** An app's remote config: whether it carries a client-upload part, and that part. */
    public static final class zzd {
        private final boolean q;
        private final zzc h;

        public zzd(boolean q, zzc h) {
            this.q = q;
            this.h = h;
        }

        public boolean zzq() {
            return q;
        }

        public zzc zzh() {
            return h;
        }
    }

    /** The client-upload part: its entries. */
    public static final class zzc {
        private final Collection<?> e;

        public zzc(Collection<?> e) {
            this.e = e;
        }

        public Collection<?> zze() {
            return e;
        }
    }
}
