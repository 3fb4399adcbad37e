/*
 * Builds SafeParcel bytes for creator tests and turns whatever a creator reads back into a string
 * that can be compared. Body lambdas write into a Parcel. o wraps a body in an object header, and
 * field and list frame a field's body with its id and size. The write helpers add more field kinds
 * in the same layout. parcel runs a body into a fresh Parcel rewound to 0, check hands that Parcel
 * to a creator, and show renders the result recursively, looking in the static LABELS map first.
 */
package safeparcel;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import fonts.SafeParcelWriter;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BiConsumer;

/** Writes SafeParcel test input with the project's writer and shows what a creator read. */
public final class SafeParcels {
    /**
     * One step of writing; bodies nest, so an object, a field and a list element are all Bodies.
     */
    public interface Body {
        void write(Parcel parcel);
    }

    /** Values shown by a label, as the test wrote them. */
    public static final Map<Object, String> LABELS = new IdentityHashMap<>();

    /** An object: the header with id 20293, then the fields. */
    public static Body o(Body fields) {
        return p -> {
            // The returned start lets finishObjectHeader record the object's size once the fields
            // are in, so a body may write any number of fields.
            int start = SafeParcelWriter.beginObjectHeader(20293, p);
            fields.write(p);
            SafeParcelWriter.finishObjectHeader(start, p);
        };
    }

    /** A field whose body is written by hand. */
    public static void field(Parcel p, int id, Body body) {
        // The field's size is known only after the body is written, and finishVariableData then
        // records it at start.
        int start = SafeParcelWriter.beginVariableData(p, id);
        body.write(p);
        SafeParcelWriter.finishVariableData(p, start);
    }

    /** A typed list or array field: the count, then each element after a non-null marker. */
    public static void list(Parcel p, int id, Body... items) {
        field(p, id, q -> {
            q.writeInt(items.length);
            for (Body item : items) {
                // The 1 marks each element as present; this helper never writes a null element.
                q.writeInt(1);
                item.write(q);
            }
        });
    }

    /** Field kinds that only the tests write, in the project writer's layout. */
    private static <T> void variable(Parcel p, int id, T value, boolean writeNull, BiConsumer<Parcel, T> write) {
        // A null value with writeNull false writes nothing, so the reader keeps that field's
        // default.
        if (value != null) {
            field(p, id, q -> write.accept(q, value));
        } else if (writeNull) {
            // The bare id is a header whose upper 16 bits, the size, are 0, which creators read as
            // a null field.
            p.writeInt(id);
        }
    }

    public static void writeLong(Parcel p, int id, long value) {
        // The header packs the body size into the upper 16 bits and the id into the lower 16, so
        // id 2 gives 0x00080002 before the 8-byte long.
        p.writeInt(8 << 16 | id);
        p.writeLong(value);
    }

    public static void writeFloat(Parcel p, int id, float value) {
        // Same layout with a 4-byte body.
        p.writeInt(4 << 16 | id);
        p.writeFloat(value);
    }

    public static void writeIntegerObject(Parcel p, int id, Integer value, boolean writeNull) {
        variable(p, id, value, writeNull, Parcel::writeInt);
    }

    public static void writeLongObject(Parcel p, int id, Long value, boolean writeNull) {
        variable(p, id, value, writeNull, Parcel::writeLong);
    }

    public static void writeDoubleObject(Parcel p, int id, Double value, boolean writeNull) {
        variable(p, id, value, writeNull, Parcel::writeDouble);
    }

    public static void writeByteArray(Parcel p, int id, byte[] value, boolean writeNull) {
        variable(p, id, value, writeNull, Parcel::writeByteArray);
    }

    public static void writeIntArray(Parcel p, int id, int[] value, boolean writeNull) {
        variable(p, id, value, writeNull, Parcel::writeIntArray);
    }

    public static void writeStringList(Parcel p, int id, List<String> value, boolean writeNull) {
        variable(p, id, value, writeNull, Parcel::writeStringList);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> value, boolean writeNull) {
        variable(p, id, value, writeNull, Parcel::writeTypedList);
    }

    public static Parcel parcel(Body body) {
        Parcel p = Parcel.obtain();
        body.write(p);
        // Rewinding to 0 lets the creator read from the first header; left at the end of the data,
        // reading would start past every field.
        p.setDataPosition(0);
        return p;
    }

    /** Reads the body with the creator, checks what it built and the type newArray gives. */
    public static void check(Parcelable.Creator<?> creator, Body body, String expected) {
        // Each check reads from a fresh Parcel, so nothing but LABELS carries over between checks.
        Object value = creator.createFromParcel(parcel(body));
        assertEquals(expected, show(value));
        // newArray must give an array whose element type is exactly the built object's class, not
        // a supertype.
        assertEquals(value.getClass(), creator.newArray(2).getClass().getComponentType());
    }

    /** A model object as Name{fields in declaration order}, values and containers by content. */
    public static String show(Object v) {
        // Nulls and boxed values print as themselves, so a missing string shows null and a number
        // its digits.
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean) {
            return String.valueOf(v);
        }
        // The identity lookup finds objects the test passed in itself.
        if (LABELS.containsKey(v)) {
            return LABELS.get(v);
        }
        // Objects read back are new instances, so they match a label only when they equal the
        // labelled value.
        for (Map.Entry<Object, String> label : LABELS.entrySet()) {
            if (label.getKey().equals(v)) {
                return label.getValue();
            }
        }
        StringBuilder out = new StringBuilder();
        if (v.getClass().isArray() || v instanceof List) {
            // A List is copied to an array once; real arrays, primitive ones included, are read
            // through reflection's Array.
            Object[] items = v instanceof List ? ((List<?>) v).toArray() : null;
            int n = items != null ? items.length : Array.getLength(v);
            for (int i = 0; i < n; i++) {
                out.append(i == 0 ? "" : ",").append(show(items != null ? items[i] : Array.get(v, i)));
            }
            return "[" + out + "]";
        }
        if (v instanceof Bundle) {
            Bundle b = (Bundle) v;
            // Keys are sorted so the printout does not depend on the Bundle's iteration order.
            for (String key : new TreeSet<>(b.keySet())) {
                out.append(out.length() == 0 ? "" : ",").append(key).append('=').append(show(b.get(key)));
            }
            return "{" + out + "}";
        }
        if (v instanceof Parcel) {
            Parcel p = (Parcel) v;
            // The loop reads ints until the data ends, so showing a Parcel leaves its position at
            // the end.
            while (p.dataAvail() > 0) {
                out.append(out.length() == 0 ? "" : ",").append(p.readInt());
            }
            return "<" + out + ">";
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        // Platform and JDK classes such as Uri or WorkSource print through toString rather than
        // field by field.
        if (v.getClass().getName().matches("(android|java)\\..*")) {
            return String.valueOf(v);
        }
        try {
            // Only the class's own non-static fields are shown, and superclass fields are left
            // out; the expected strings rely on getDeclaredFields returning them in declaration
            // order.
            for (Field f : v.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    // f.get is called without setAccessible, so a field this class cannot access
                    // ends the test with the AssertionError below.
                    out.append(out.length() == 0 ? "" : ",").append(show(f.get(v)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        // getSimpleName drops the package and any outer class, so nested models print under their
        // own name.
        return v.getClass().getSimpleName() + "{" + out + "}";
    }
}
