/*
 * Tests EventParams through a parcel round trip and its accessors, and EventParcel's conversion to
 * and from ServiceTarget, where each side ends up with its own bundle instead of sharing one.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventParamsParcelTest {
    private static EventParams params() {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", 2.5);
        bundle.putString("currency", "EUR");
        return new EventParams(bundle);
    }

    @Test
    public void eventParamsRoundTrip() {
        // Robolectric supplies a working Parcel; rewinding to 0 lets CREATOR read back what was
        // written.
        Parcel parcel = Parcel.obtain();
        params().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EventParams read = EventParams.CREATOR.createFromParcel(parcel);

        // Reading must consume exactly the bytes written, leaving none unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(Double.valueOf(2.5), read.getDoubleValue());
        // A bundle with no value reads as 0 rather than null.
        assertEquals(Double.valueOf(0), new EventParams(new Bundle()).getDoubleValue());
        Bundle copy = read.getBundleCopy();
        // The copy is a different bundle, so changing it leaves the params' own bundle alone.
        assertNotSame(read.bundle, copy);
        assertEquals("EUR", copy.getString("currency"));
        List<Object> keys = new ArrayList<>();
        read.forEach(keys::add);
        // Keys are sorted before comparing, so the order forEach gives them in doesn't matter.
        keys.sort(null);
        assertEquals(List.of("currency", "value"), keys);
        assertEquals(read.bundle.toString(), read.toString());
    }

    @Test
    public void eventParcelToAndFromServiceTarget() {
        ServiceTarget event = new ServiceTarget("purchase", params(), "app", 42);
        EventParcel parcel = EventParcel.fromEvent(event);
        assertEquals("purchase", parcel.name);
        assertEquals("app", parcel.origin);
        assertEquals(42, parcel.timestamp);
        // fromEvent copies the params bundle rather than sharing it.
        assertNotSame(event.params.bundle, parcel.params);
        assertEquals("EUR", parcel.params.getString("currency"));
        // toString lists origin, name and params in that order.
        assertEquals("origin=app,name=purchase,params=" + parcel.params, parcel.toString());

        ServiceTarget back = parcel.toEvent();
        assertEquals("purchase", back.name);
        assertEquals("app", back.origin);
        assertEquals(42, back.timestamp);
        // toEvent copies again, so the two objects never share a bundle.
        assertNotSame(parcel.params, back.params.bundle);
        assertEquals(Double.valueOf(2.5), back.params.getDoubleValue());
    }
}
