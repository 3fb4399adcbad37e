/*
 * Checks that TypedParcelCreator, built from an integer kind, reads each kind's fields from a
 * parcel and renders the parsed object as an expected string. Each case writes numbered fields
 * with the SafeParcelWriter and SafeParcels helpers, nesting objects and lists through field and
 * list. SafeParcels.check then runs the creator and compares the text. Kinds 15, 16 and 29 read a
 * bare string and map it to a constant. Unknown names and an unknown kind fail with a
 * RuntimeException whose cause gives the reason.
 */
package app.parcel;

import static fonts.SafeParcelWriter.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static safeparcel.SafeParcels.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;

import errors.UnsupportedTransportException;
import model.ParseError;
import model.UnsupportedKindException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppParcelCreatorTest {
    /**
     * An object with no fields, used where a nested value only needs to be present; it prints as
     * empty braces such as Attachment{}.
     */
    private static final Body EMPTY = o(p -> { });

    /**
     * Wraps the field writer as an object for the given kind; the bare-string kinds call
     * SafeParcels.check directly instead.
     */
    private static void check(int kind, Body fields, String expected) {
        safeparcel.SafeParcels.check(new TypedParcelCreator(kind), o(fields), expected);
    }

    /**
     * Writes the string with no field header, the form the bare-string kinds read.
     */
    private static Body text(String value) {
        return p -> p.writeString(value);
    }

    @Test
    public void readsEveryKind() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
        Binder binder = new Binder();
        // The labels make the expected strings show "pi" and "binder" in place of the objects' own
        // text.
        LABELS.put(intent, "pi");
        LABELS.put(binder, "binder");
        check(0, p -> writeParcelable(p, 1, intent, 0, false), "ConnectionError{pi}");
        check(1, p -> { writeInt(p, 1, 3); writeBoolean(p, 2, true); }, "FlaggedCode{3,true}");
        check(2, p -> { writeInt(p, 1, 1); writeInt(p, 2, 2); writeLongObject(p, 3, 3L, false); writeLongObject(p, 4, 4L, false); writeInt(p, 5, 5); }, "Feature{1,2,3,4,5}");
        // The nested entry only writes field 2, so its two numbers print as 0 and the outer map's
        // number as 0 too.
        check(3, p -> { writeInt(p, 1, 1); field(p, 2, o(q -> list(q, 2, o(r -> writeString(r, 2, "k", false))))); },
                "KeyMapHolder{1,KeyMap{0,[KeyMapEntry{0,k,0}]}}");
        // An entry object with no fields prints as KeyMapEntry{0,null,0}, the defaults for a
        // missing int, string and int.
        check(4, p -> { writeInt(p, 1, 2); list(p, 2, EMPTY); }, "KeyMap{2,[KeyMapEntry{0,null,0}]}");
        check(5, p -> { writeInt(p, 1, 1); writeString(p, 2, "k", false); writeInt(p, 3, 3); }, "KeyMapEntry{1,k,3}");
        // Output follows the class's own order, not the write order: the version from field 1
        // prints last in Item{Attachment{},v,1}.
        check(6, p -> { writeInt(p, 1, 1); writeString(p, 2, "v", false); field(p, 3, EMPTY); }, "Item{Attachment{},v,1}");
        check(7, p -> { writeInt(p, 1, 1); writeString(p, 2, "g", false); list(p, 3, o(q -> writeInt(q, 1, 2))); }, "Group{1,g,[Entry{2,null,null}]}");
        check(8, p -> { writeInt(p, 1, 1); writeString(p, 2, "e", false); list(p, 3, o(q -> writeInt(q, 1, 4))); }, "Entry{1,e,[Item{null,null,4}]}");
        // Field 2 is raw, two ints written straight into it, printed as <5,6>.
        check(9, p -> { writeInt(p, 1, 1); field(p, 2, q -> { q.writeInt(5); q.writeInt(6); }); field(p, 3, o(q -> writeInt(q, 1, 7))); },
                "ParcelledGroup{1,<5,6>,Group{7,null,null}}");
        check(10, p -> { writeInt(p, 1, 1); writeInt(p, 2, 2); writeParcelable(p, 3, intent, 0, false); writeString(p, 4, "d", false); }, "ResolutionStatus{1,2,pi,d}");
        check(11, p -> { writeString(p, 1, "n", false); writeInt(p, 2, 2); writeLong(p, 3, 3); }, "NamedVersion{n,2,3}");
        // Field 3 is never written, and the false in the third printed place is its default.
        check(12, p -> { writeString(p, 1, "t", false); writeBoolean(p, 2, true); writeBinder(p, 4, binder); writeBoolean(p, 5, true); writeBoolean(p, 6, true); },
                "Credentials{t,true,false,binder,true,true}");
        // The ints from fields 3 and 4 print first and the boolean from field 1 prints last.
        check(13, p -> { writeBoolean(p, 1, true); writeString(p, 2, "x", false); writeInt(p, 3, 3); writeInt(p, 4, 4); }, "Notice{3,4,x,true}");
        // A fourth value is never written, so it prints false.
        check(14, p -> { writeString(p, 1, "v", false); writeBinder(p, 2, binder); writeBoolean(p, 3, true); }, "Token{v,binder,true,false}");
        // Bare strings map to constants: "cable" gives HYBRID, "public-key" PUBLIC_KEY and, below,
        // "direct" DIRECT.
        safeparcel.SafeParcels.check(new TypedParcelCreator(15), text("cable"), "HYBRID");
        safeparcel.SafeParcels.check(new TypedParcelCreator(16), text("public-key"), "PUBLIC_KEY");
        check(17, p -> writeBoolean(p, 1, true), "Flag{true}");
        check(18, p -> writeLong(p, 1, 5), "Count{5}");
        check(19, p -> writeBoolean(p, 1, true), "Toggle{true}");
        check(20, p -> writeBoolean(p, 1, true), "Option{true}");
        check(21, p -> writeString(p, 1, "x", false), "Text{x}");
        // The field holds the int 2 followed by two byte arrays, printed as [[1],[2,3]].
        check(22, p -> field(p, 1, q -> { q.writeInt(2); q.writeByteArray(new byte[] {1}); q.writeByteArray(new byte[] {2, 3}); }), "Bytes{[[1],[2,3]]}");
        // Twelve fields mixing nested objects, lists and boxed values; the version in field 1 does
        // not appear in the output.
        check(23, p -> { writeInt(p, 1, 1); field(p, 2, o(q -> writeString(q, 2, "a", false))); field(p, 3, EMPTY); writeByteArray(p, 4, new byte[] {1}, false);
                list(p, 5, o(q -> { writeString(q, 2, "t", false); writeIntegerObject(q, 3, 7, false); })); writeDoubleObject(p, 6, 1.5, false);
                list(p, 7, o(q -> writeString(q, 2, "k", false))); field(p, 8, EMPTY); writeIntegerObject(p, 9, 9, false); field(p, 10, EMPTY);
                writeString(p, 11, "ty", false); field(p, 12, EMPTY); },
                "ConnectionSettings{Summary{a,null,null},Source{},[1],[Label{t,7}],1.5,[KeyDescriptor{k,null,null}],Range{},9,Extra{},ty,Note{}}");
        check(24, p -> { writeString(p, 1, "i", false); writeString(p, 2, "t", false); writeByteArray(p, 3, new byte[] {1}, false);
                // Fields 4 to 7 are empty objects written in a loop, printed as Header, Meta,
                // Footer and Supplement.
                for (int id = 4; id <= 7; id++) field(p, id, EMPTY); writeString(p, 8, "n", false); },
                "WebImage{i,t,[1],Header{},Meta{},Footer{},Supplement{},n}");
        // A list of bare strings read the way kind 15 reads them: both "cable" and "hybrid" become
        // HYBRID.
        check(25, p -> { writeString(p, 2, "k", false); writeByteArray(p, 3, new byte[] {1}, false); list(p, 4, text("cable"), text("hybrid")); },
                "KeyDescriptor{k,[1],[HYBRID,HYBRID]}");
        check(26, p -> { writeString(p, 2, "t", false); writeIntegerObject(p, 3, 7, false); }, "Label{t,7}");
        // Field 5 is a list with one empty object, printed as a KeyDescriptor with all three
        // values null.
        check(27, p -> { writeByteArray(p, 2, new byte[] {1}, false); writeDoubleObject(p, 3, 1.5, false); writeString(p, 4, "x", false); list(p, 5, EMPTY);
                writeIntegerObject(p, 6, 6, false); field(p, 7, EMPTY); writeString(p, 8, "l", false); field(p, 9, EMPTY); writeLongObject(p, 10, 10L, false); },
                "Detail{[1],1.5,x,[KeyDescriptor{null,null,null}],6,Extra{},l,Note{},10}");
        check(28, p -> { writeString(p, 2, "a", false); writeString(p, 3, "b", false); writeString(p, 4, "c", false); }, "Summary{a,b,c}");
        safeparcel.SafeParcels.check(new TypedParcelCreator(29), text("direct"), "DIRECT");
    }

    @Test
    public void unknownNamesAreRefused() {
        // An unknown transport name fails with a RuntimeException wrapping
        // UnsupportedTransportException, whose message names the value.
        RuntimeException transport = assertThrows(RuntimeException.class, () -> new TypedParcelCreator(15).createFromParcel(parcel(text("usb"))));
        assertEquals(UnsupportedTransportException.class, transport.getCause().getClass());
        assertEquals("Transport usb not supported", transport.getCause().getMessage());
        // An unknown kind name fails with UnsupportedKindException as the cause.
        RuntimeException kind = assertThrows(RuntimeException.class, () -> new TypedParcelCreator(16).createFromParcel(parcel(text("x"))));
        assertEquals(UnsupportedKindException.class, kind.getCause().getClass());
        // Kind -1 has no reader, so parsing fails with ParseError as the cause.
        RuntimeException factory = assertThrows(RuntimeException.class, () -> new TypedParcelCreator(-1).createFromParcel(parcel(text("x"))));
        assertEquals(ParseError.class, factory.getCause().getClass());
    }
}
