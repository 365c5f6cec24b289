/*
 * A second point at x=2.0 is stored under Math.nextUp(2.0), the next double above, so the first is
 * kept; maxX then becomes that shifted key, while minY and maxY come from -3.0 and 7.0.
 */
package app.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataRangeTest {
    @Test
    public void tracksBoundsAndStoresRepeatedXUnderTheNextValue() {
        DataRange range = new DataRange();
        range.addPoint(2.0, 5.0);
        range.addPoint(-1.0, 7.0);
        range.addPoint(2.0, -3.0);

        assertEquals(3, range.points.size());
        assertEquals(5.0, range.points.get(2.0), 0);
        assertEquals(-3.0, range.points.get(Math.nextUp(2.0)), 0);
        assertEquals(-1.0, range.minX, 0);
        assertEquals(Math.nextUp(2.0), range.maxX, 0);
        assertEquals(-3.0, range.minY, 0);
        assertEquals(7.0, range.maxY, 0);
    }
}
