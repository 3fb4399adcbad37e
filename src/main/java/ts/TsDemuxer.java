package ts;

import android.util.SparseArray;
import io.sentry.o3_2;

/** Transport stream state: the section reader of each PID, starting with the PAT reader at PID 0. */
public class TsDemuxer {
    public final SparseArray<SectionReader> mapPidToPayloadReader = new SparseArray<>();
    public final int mode;
    public int pmtCount;

    public TsDemuxer(int mode) {
        this.mode = mode;
        mapPidToPayloadReader.put(0, new SectionReader(new o3_2(this)));
    }
}
