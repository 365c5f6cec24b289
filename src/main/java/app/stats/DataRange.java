package app.stats;

import collection.IndexedMap;

import java.io.Serializable;

/**
 * Holds a set of (x, y) points keyed by their x value and tracks the minimum
 * and maximum values encountered on each axis.
 */
public final class DataRange implements Serializable {
    /**
     * Keys are distinct because addPoint nudges a repeated x, so a stored key may differ from the
     * x that was passed in.
     */
    public final IndexedMap<Double, Double> points = new IndexedMap<>();

    //! Minimum bounds //

    public double minX = Double.MAX_VALUE;

    public double minY = Double.MAX_VALUE;

    //! Maximum bounds //

    public double maxX = -Double.MAX_VALUE;

    public double maxY = -Double.MAX_VALUE;


    /* Public API */

    /**
     * Initializes the bounds on the range.
     */
    public DataRange() {
        // The points map is still empty here, so this only sets the reset bounds, leaving each
        // minimum above its maximum.
        calculateBounds();
    }

    /**
     * Adds a ({@code x}, {@code y}) coordinate to the set of points.
     *
     * @param x the x-axis value to set
     * @param y the y-axis value to set
     */
    public synchronized void addPoint(double x, double y) {
        // Prevent duplicate X keys by nudging the value until it is free
        while (points.get(x) != null) {
            // Math.ulp steps to the next representable double, so adding x = 1.0 twice stores keys
            // 1.0 and 1.0000000000000002.
            x += Math.ulp(x);
        }

        points.put(x, y);

        // The bounds take the nudged x, which is the key actually stored.
        updateBounds(x, y);
    }

    /* Utility */

    /**
     * Resets the minimum and maximum bounds of this range.
     */
    private void resetBounds() {
        // These starting values let the first point replace every bound.
        minX = Double.MAX_VALUE;
        maxX = -Double.MAX_VALUE;

        minY = Double.MAX_VALUE;
        maxY = -Double.MAX_VALUE;
    }

    /**
     * Updates the bounds of the data range given a pair of values.
     *
     * @param x the x-axis value to set
     * @param y the y-axis value to set
     */
    public void updateBounds(double x, double y) {
        minX = Math.min(minX, x);
        maxX = Math.max(maxX, x);

        minY = Math.min(minY, y);
        maxY = Math.max(maxY, y);
    }

    /**
     * Calculates the bounds of the range.
     */
    private void calculateBounds() {
        // Reset first so the bounds reflect only the points present now.
        resetBounds();

        final int size;

        synchronized (this) {
            // The size is read once, so points added during the loop are not visited.
            size = points.size();
        }

        for (int i = 0; i < size; i++) {
            final double x;

            synchronized (this) {
                x = (Double) points.keys.get(i);
            }

            final double y;

            synchronized (this) {
                y = points.get(points.keys.get(i));
            }

            updateBounds(x, y);
        }
    }
}
