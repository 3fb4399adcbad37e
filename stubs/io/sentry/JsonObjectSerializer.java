// Stand-in for Sentry's JSON object serializer: writes a value through an ObjectWriter, no deeper than maxDepth.
package io.sentry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class JsonObjectSerializer {
    private final int maxDepth;
    private int depth;

    public JsonObjectSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public void serialize(ObjectWriter writer, ILogger logger, Object value) {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value(value.toString());
        } else if (value instanceof Boolean) {
            writer.value((boolean) (Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (!(value instanceof Map || value instanceof Collection || value.getClass().isArray())) {
            // Any other object is written as its toString() text in this stub, unlike Sentry,
            // which gives dates, enums and similar types set forms and serializes other objects'
            // fields by reflection.
            writer.value(value.toString());
        } else if (depth >= maxDepth) {
            logger.log(SentryLevel.ERROR, null, "Max depth exceeded: %d", maxDepth);
            writer.nullValue();
        } else {
            depth++;
            try {
                if (value instanceof Map) {
                    writer.beginObject();
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        writer.name(String.valueOf(entry.getKey()));
                        serialize(writer, logger, entry.getValue());
                    }
                    writer.endObject();
                } else {
                    writer.beginArray();
                    if (value instanceof Collection) {
                        for (Object item : (Collection<?>) value) serialize(writer, logger, item);
                    } else {
                        for (int i = 0; i < Array.getLength(value); i++) serialize(writer, logger, Array.get(value, i));
                    }
                    writer.endArray();
                }
            } finally {
                depth--;
            }
        }
    }
}
