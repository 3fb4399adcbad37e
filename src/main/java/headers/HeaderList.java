package headers;

import java.util.ArrayList;
import java.util.List;

/** Header names and values in turn: name at an even index, its value after it. */
public class HeaderList {
    public final List<String> namesAndValues;

    public HeaderList(int capacity) {
        namesAndValues = new ArrayList<>(capacity * 2);
    }
}
