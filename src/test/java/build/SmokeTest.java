package build;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void bundle() {
        Bundle b = new Bundle();
        b.putString("a", "b");
        assertEquals("b", b.getString("a"));
    }
}
