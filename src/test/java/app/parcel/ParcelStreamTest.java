/*
 * Writes fields tagged with keys 1, 2, 4 and 5 through ParcelStream, then reads keys 1 to 6 back
 * from position 0. The missing keys 3 and 6 give the caller's default. The null written at key 2
 * reads back as null rather than the default array.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {
    @Test
    public void fieldsReadBackByKeyAndMissingKeysGiveTheDefault() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.writeInt(42, 1);
        out.writeByteArray(null, 2);
        out.writeString("eu-1", 4);
        out.writeByteArray(new byte[] {7, 8}, 5);
        // Called after the last field and before the parcel is rewound for reading.
        out.patchSize();

        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertEquals(42, in.readInt(0, 1));
        assertNull(in.readByteArray(new byte[1], 2));
        assertEquals(-1, in.readInt(-1, 3));
        assertEquals("eu-1", in.readString(null, 4));
        assertArrayEquals(new byte[] {7, 8}, in.readByteArray(null, 5));
        assertEquals("none", in.readString("none", 6));
        parcel.recycle();
    }
}
