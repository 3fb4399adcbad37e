/*
 * Checks that TypedParcelCreator, chosen by an int type, reads each SafeParcel layout into the
 * right model. Each case writes only the fields, and check wraps them in an object header with o,
 * reads them with the creator and compares show's rendering of the result. readsEveryType sets
 * fields. absentFieldsKeepTheirDefaults writes empty objects. sharedRules covers skipped, null and
 * repeated fields, and also malformed headers and sizes built by hand. Labels in the static LABELS
 * map must be put before the check that prints the labelled value.
 */
package parcel.creators;

import static fonts.SafeParcelWriter.*;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static safeparcel.SafeParcels.*;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.WorkSource;

import errors.ParcelParseException;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Parcel, Bundle, Location and WorkSource classes on the JVM, which
 * every check writes and reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelCreatorTest {
    /**
     * Uri is an android class, so show prints it through toString as u:a.
     */
    private static final Uri URI = Uri.parse("u:a");
    /**
     * An empty WorkSource that the tests label ws; WorkSources read back from a parcel match it
     * only through show's equals lookup.
     */
    private static final WorkSource WS = new WorkSource();
    /**
     * An object header with no fields; nested in another object, it reads back as a model with
     * every field at its default, such as AuthenticatorRequest{null,null,null} in the
     * SignRequestParams case.
     */
    private static final Body EMPTY = o(p -> { });

    private static Bundle bundle() {
        Bundle b = new Bundle();
        b.putInt("a", 1);
        return b;
    }

    /**
     * The type selects the model, and o adds the object header, so each case writes only its
     * fields.
     */
    private static void check(int type, Body fields, String expected) {
        safeparcel.SafeParcels.check(new TypedParcelCreator(type), o(fields), expected);
    }

    @Test
    public void readsEveryType() {
        Location location = new Location("gps");
        location.setLatitude(1);
        // Nothing here clears LABELS, so these labels also hold in later tests; the list at type 8
        // reads back a new Location, which can only match its label by equals.
        LABELS.put(location, "loc");
        LABELS.put(WS, "ws");
        // Values print in field declaration order, not id order: the byte array of id 3 comes
        // after the string of id 4.
        check(0, p -> { writeInt(p, 1, 7); writeString(p, 2, "tag", false); writeByteArray(p, 3, new byte[] {1, 2}, false); writeString(p, 4, "name", false); },
                "SignedRegistration{7,tag,name,[1,2]}");
        // Id 1's 99 is not among the printed values; each list element is a nested object with its
        // own defaults, so an element setting only id 1 gives
        // SignedRegistration{3,null,null,null}.
        check(1, p -> { writeInt(p, 1, 99); writeIntegerObject(p, 2, 5, false); writeDoubleObject(p, 3, 1.5, false); writeParcelable(p, 4, URI, 0, false);
                list(p, 5, o(q -> writeInt(q, 1, 3))); list(p, 6, o(q -> writeString(q, 3, "pkg", false))); field(p, 7, EMPTY); writeString(p, 8, "app", false); },
                "RegisterRequestParams{5,1.5,u:a,[SignedRegistration{3,null,null,null}],[AuthenticatorRequest{null,pkg,null}],ConsentRequest{},app}");
        check(2, p -> { field(p, 2, EMPTY); writeString(p, 3, "pkg", false); writeString(p, 4, "over", false); },
                "AuthenticatorRequest{AccountRequest{},pkg,over}");
        check(3, p -> { writeIntegerObject(p, 2, 6, false); writeDoubleObject(p, 3, 2.5, false); writeParcelable(p, 4, URI, 0, false); writeByteArray(p, 5, new byte[] {3}, false);
                list(p, 6, EMPTY); field(p, 7, EMPTY); writeString(p, 8, "h", false); },
                "SignRequestParams{6,2.5,u:a,[3],[AuthenticatorRequest{null,null,null}],ConsentRequest{},h}");
        check(4, p -> { writeLong(p, 1, 9); writeInt(p, 2, 3); writeBoolean(p, 3, true); field(p, 5, EMPTY); }, "LocationEngineRequest{9,3,true,zze{}}");
        // Id 4's 5 prints first and id 6's true is not among the values; the element sets only ids
        // 1 and 4, so the 1 and -1 between them are LocationInterval's defaults for ids 2 and 3.
        check(5, p -> { writeInt(p, 1, 2); writeInt(p, 2, 3); writeLong(p, 3, 4); writeInt(p, 4, 5);
                list(p, 5, o(q -> { writeInt(q, 1, 1); writeLong(q, 4, 4); })); writeBoolean(p, 6, true); },
                "LocationAvailability{5,2,3,4,[LocationInterval{1,1,-1,4}]}");
        check(6, p -> { writeBoolean(p, 1, true); field(p, 2, EMPTY); }, "LocationSettingsFlag{true,zze{}}");
        // The order again follows declaration: id 8's 5 comes right after id 3's 2 and before id
        // 5's 3.
        check(7, p -> { writeInt(p, 1, 100); writeLong(p, 2, 1); writeLong(p, 3, 2); writeLong(p, 5, 3); writeInt(p, 6, 4); writeFloat(p, 7, 1.5f); writeLong(p, 8, 5);
                writeBoolean(p, 9, true); writeLong(p, 10, 6); writeLong(p, 11, 7); writeInt(p, 12, 8); writeInt(p, 13, 9); writeBoolean(p, 15, true);
                writeParcelable(p, 16, WS, 0, false); field(p, 17, EMPTY); },
                "LocationRequest{100,1,2,5,3,6,4,1.5,true,7,8,9,true,ws,zze{}}");
        // Parcel.writeTypedList lays out the field body as a count, then each Location after a
        // presence marker.
        check(8, p -> writeTypedList(p, 1, Collections.singletonList(location), false), "LocationResult{[loc]}");
        // A list with no items writes a zero count, read as an empty list; the unwritten third
        // value stays false.
        check(9, p -> { list(p, 1); writeBoolean(p, 2, true); }, "LocationRequestBatch{[],true,false}");
        // Only id 2 of the nested flags object is set, so LocationFlags shows true in second place
        // and false elsewhere.
        check(10, p -> { field(p, 1, o(q -> { writeInt(q, 1, 8); writeString(q, 2, "msg", false); })); field(p, 2, o(q -> writeBoolean(q, 2, true))); },
                "StatusWithResult{Status{8,msg,null,null},LocationFlags{false,true,false,false,false,false}}");
        check(11, p -> { for (int id = 1; id <= 6; id++) writeBoolean(p, id, id != 2 && id != 5); }, "LocationFlags{true,false,true,true,false,true}");
        check(12, p -> { writeInt(p, 1, 1); writeInt(p, 2, 2); writeLong(p, 3, 3); writeLong(p, 4, 4); }, "LocationInterval{1,2,3,4}");
        // The element sets only id 3, and ClientRequestList prints id 2's 5 before the list of id
        // 1.
        check(13, p -> { list(p, 1, o(q -> writeInt(q, 3, 3))); writeInt(p, 2, 5); }, "ClientRequestList{5,[LocationPriorityRange{0,0,3,0}]}");
        check(14, p -> { for (int id = 1; id <= 4; id++) writeInt(p, id, id); }, "LocationPriorityRange{1,2,3,4}");
        check(15, p -> { writeLong(p, 1, 1); writeBoolean(p, 2, true); writeParcelable(p, 3, WS, 0, false); writeString(p, 4, "t", false);
                writeIntArray(p, 5, new int[] {1, 2}, false); writeBoolean(p, 6, true); writeString(p, 7, "pkg", false); writeLong(p, 8, 8); writeString(p, 9, "attr", false); },
                "AttributedLocationRequest{1,true,ws,t,[1,2],true,pkg,8,attr}");
        check(16, p -> { writeInt(p, 1, 1); writeInt(p, 2, 2); }, "VersionedInfo{1,2}");
        check(17, p -> { list(p, 1, o(q -> writeInt(q, 1, 3))); writeString(p, 2, "src", false);
                list(p, 3, o(q -> { writeInt(q, 1, 4); writeString(q, 2, "n", false); })); writeString(p, 4, "hint", false); },
                "ClientIdentityList{[VersionedInfo{3,0}],src,[g_2{4,n}],hint}");
        // Nine ids are written but eight values print: id 8's 8 is not among them, and id 7's 7
        // prints before the WorkSource of id 6.
        check(18, p -> { writeLong(p, 1, 1); writeInt(p, 2, 2); writeInt(p, 3, 3); writeLong(p, 4, 4); writeBoolean(p, 5, true);
                writeParcelable(p, 6, WS, 0, false); writeInt(p, 7, 7); writeInt(p, 8, 8); field(p, 9, EMPTY); },
                "LocationUpdateRequest{1,2,3,4,true,7,ws,zze{}}");
        // Field 1 is a float array written by hand in Parcel.writeFloatArray's layout, a count and
        // then the values. The 300 at id 7 prints as 44, which is 300 minus 256, its low eight
        // bits.
        check(19, p -> { field(p, 1, q -> q.writeFloatArray(new float[] {1.5f, 2.5f})); writeFloat(p, 4, 1); writeFloat(p, 5, 2); writeLong(p, 6, 3);
                writeInt(p, 7, 300); writeFloat(p, 8, 4); writeFloat(p, 9, 5); },
                "SensorReading{[1.5,2.5],1.0,2.0,3,44,4.0,5.0}");
        check(20, p -> { writeLong(p, 2, 5); writeBoolean(p, 6, true); }, "LocationTimestamp{5,true}");
        // The printed order is id 4, then id 2, then the list of id 1, whose one empty element
        // gives zzek{}.
        check(21, p -> { list(p, 1, EMPTY); writeInt(p, 2, 3); writeString(p, 4, "n", false); }, "ResolvedNameList{n,3,[zzek{}]}");
        check(22, p -> { writeLong(p, 1, 1); writeInt(p, 2, 2); writeLong(p, 3, 3); }, "ActivityRecord{2,1,3}");
        // Ids 4, 8, 10 and 12 are nested objects; the empty one at id 10 gives a ServiceTarget
        // with all defaults, and the one at id 12 sets only its id 5 long.
        check(23, p -> { writeString(p, 2, "r", false); writeString(p, 3, "t", false); field(p, 4, EMPTY); writeLong(p, 5, 5); writeBoolean(p, 6, true);
                writeString(p, 7, "e", false); field(p, 8, o(q -> writeString(q, 2, "n", false))); writeLong(p, 9, 9); field(p, 10, EMPTY);
                writeLong(p, 11, 11); field(p, 12, o(q -> writeLong(q, 5, 12))); },
                "GeofenceEvent{r,t,PendingIntentHolder{},5,true,e,ServiceTarget{n,null,null,0},9,ServiceTarget{null,null,null,0},11,ServiceTarget{null,null,null,12}}");
        // The same bundle sits at id 1 for BundleHolder and at id 2 for EventParams.
        check(24, p -> writeBundle(p, 1, bundle(), false), "BundleHolder{{a=1}}");
        check(25, p -> writeBundle(p, 2, bundle(), false), "EventParams{{a=1}}");
        // Id 3 nests an EventParams object whose bundle is at its own id 2.
        check(26, p -> { writeString(p, 2, "n", false); field(p, 3, o(q -> writeBundle(q, 2, bundle(), false))); writeString(p, 4, "o", false); writeLong(p, 5, 5); },
                "ServiceTarget{n,EventParams{{a=1}},o,5}");
        check(27, p -> { writeString(p, 1, "m", false); writeLong(p, 2, 2); writeInt(p, 3, 3); }, "ConnectionConfig{m,2,3}");
        check(28, p -> { writeLong(p, 1, 1); writeByteArray(p, 2, new byte[] {9}, false); writeString(p, 3, "d", false); writeBundle(p, 4, bundle(), false);
                writeInt(p, 5, 5); writeLong(p, 6, 6); writeString(p, 7, "n", false); },
                "SessionState{1,[9],d,{a=1},5,6,n}");
        // Type -1 has a creator too; its one field is an int list written by hand as a count of 2,
        // followed by 7 and 9.
        check(-1, p -> field(p, 1, q -> { q.writeInt(2); q.writeInt(7); q.writeInt(9); }), "IntegerListHolder{[7,9]}");
    }

    @Test
    public void absentFieldsKeepTheirDefaults() {
        // The default WorkSource of types 7 and 18 is a separate object, so it prints as ws only
        // by equalling the empty WS.
        LABELS.put(WS, "ws");
        // An object with no fields keeps every default; 9223372036854775807 is Long.MAX_VALUE, and
        // the 2147483647 at type 7 is Integer.MAX_VALUE.
        check(4, p -> { }, "LocationEngineRequest{9223372036854775807,0,false,null}");
        check(5, p -> { }, "LocationAvailability{1000,1,1,0,null}");
        check(7, p -> { }, "LocationRequest{102,3600000,600000,0,9223372036854775807,9223372036854775807,2147483647,0.0,false,-1,0,0,false,ws,null}");
        // The list default here is an empty list, unlike type 5, whose list stays null.
        check(8, p -> { }, "LocationResult{[]}");
        check(15, p -> { }, "AttributedLocationRequest{0,false,null,null,null,false,null,0,null}");
        check(18, p -> { }, "LocationUpdateRequest{9223372036854775807,0,102,9223372036854775807,false,0,ws,null}");
    }

    @Test
    public void sharedRules() {
        // An unknown field is skipped, and an empty field gives null; a repeated id overwrites.
        check(27, p -> { writeString(p, 1, null, true); field(p, 9, q -> q.writeLong(1)); writeLong(p, 2, 1); writeLong(p, 2, 2); },
                "ConnectionConfig{null,2,0}");
        // An empty float-array field reads as null while the other fields keep their zero
        // defaults.
        check(19, p -> field(p, 1, q -> { }), "SensorReading{null,0.0,0.0,0,0,0.0,0.0}");
        check(-1, p -> field(p, 1, q -> { }), "IntegerListHolder{null}");

        // The malformed parcels below are built with parcel, not check, so each header and size is
        // written by hand against ConnectionConfig's layout.
        TypedParcelCreator creator = new TypedParcelCreator(27);
        // The header must carry id 20293; 20294 is rejected even with a valid zero size.
        Parcel wrongHeader = parcel(p -> { p.writeInt(0xFFFF0000 | 20294); p.writeInt(0); });
        assertThrows(ParcelParseException.class, () -> creator.createFromParcel(wrongHeader));
        // A correct header that claims 64 bytes with no data after it is rejected.
        Parcel pastParcel = parcel(p -> { p.writeInt(0xFFFF0000 | 20293); p.writeInt(64); });
        assertThrows(ParcelParseException.class, () -> creator.createFromParcel(pastParcel));
        // Id 3 holds an int in ConnectionConfig, so a field header declaring 8 bytes there is
        // rejected.
        Parcel wrongSize = parcel(o(p -> { p.writeInt(8 << 16 | 3); p.writeLong(3); }));
        assertThrows(ParcelParseException.class, () -> creator.createFromParcel(wrongSize));
        // The object's size ends inside its last field, so the field runs past the end.
        Parcel overrun = parcel(p -> { p.writeInt(0xFFFF0000 | 20293); p.writeInt(4); writeLong(p, 2, 1); });
        ParcelParseException e = assertThrows(ParcelParseException.class, () -> creator.createFromParcel(overrun));
        // Data starts after the 4-byte header and 4-byte size, so size 4 ends at 12; the id 2
        // field header fills bytes 8 to 12, and its long would need bytes 12 to 20.
        assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=12"));
    }
}
