package ts;

/** The reader of one program map PID. */
public class PesStreamReader implements SectionPayloadReader {
    public final TsDemuxer demuxer;
    public final int pid;

    public PesStreamReader(TsDemuxer demuxer, int pid) {
        this.demuxer = demuxer;
        this.pid = pid;
    }
}
