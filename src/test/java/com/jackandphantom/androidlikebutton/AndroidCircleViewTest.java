/*
 * Checks, under Robolectric with native graphics so drawing yields real pixels, that
 * AndroidCircleView paints a ring both onto a canvas it is drawn on and into its own bitmap field,
 * and paints nothing on the canvas once it is made inactive.
 */
package com.jackandphantom.androidlikebutton;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidCircleViewTest {
    /**
     * Draws the whole view onto a fresh, fully transparent 100 by 100 bitmap and reads one pixel,
     * so a result of 0 means nothing was painted at that point.
     */
    private static int drawnAt(AndroidCircleView view, int x, int y) {
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen.getPixel(x, y);
    }

    @Test
    public void drawsTheRingIntoItsBitmapAndOnTheCanvasOnlyWhileActive() {
        AndroidCircleView view = new AndroidCircleView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 100);
        view.setProgress(1f);
        view.setInnerCircleRadiusProgress(0.5f);

        // Radius 50 with the inner half cleared: (50, 10) is on the ring, the centre is empty.
        assertEquals(0xffffc107, drawnAt(view, 50, 10));
        assertEquals(0, drawnAt(view, 50, 50));
        assertEquals(0xffffc107, view.bitmap.getPixel(50, 10));
        assertEquals(0, view.bitmap.getPixel(50, 50));

        // After this only the canvas output is checked; the view's own bitmap is not read again.
        view.setIsActive(false);
        assertEquals(0, drawnAt(view, 50, 10));
    }
}
