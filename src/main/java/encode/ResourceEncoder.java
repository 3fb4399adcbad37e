package encode;

import java.io.File;

/** Encodes a resource to a file. */
public interface ResourceEncoder<T> {
    int getEncodeStrategy(EncodeOptions options);

    boolean encode(T data, File file, EncodeOptions options);
}
