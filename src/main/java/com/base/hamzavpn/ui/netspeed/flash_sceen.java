/*
 * Shows a pulsing splash image. An AnimatorSet fades the image's alpha from 1.0 down to 0.3 and
 * back up, taking 1600 ms each way. LoopListener restarts the set until it has ended twice, then
 * opens MainActivity and closes this screen.
 */
package com.base.hamzavpn.ui.netspeed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import androidx.appcompat.app.AppCompatActivity;

public class flash_sceen extends AppCompatActivity {
    public ImageView imageView;
    /**
     * Counts the rounds of the fade finished so far; only LoopListener writes it.
     */
    public int loopCount = 0;

    // Replays the fade and opens the main screen once it has ended twice
    public static final class LoopListener extends AnimatorListenerAdapter {
        public final AnimatorSet animationSet;
        public final flash_sceen screen;

        public LoopListener(AnimatorSet animatorSet, flash_sceen screen) {
            this.animationSet = animatorSet;
            this.screen = screen;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            // Example: round one ends after 3200 ms, the count becomes 1 and the set restarts.
            // Round two ends at 6400 ms, the count becomes 2 and MainActivity opens.
            int count = this.screen.loopCount + 1;
            this.screen.loopCount = count;
            if (count == 2) {
                this.screen.startActivity(new Intent(this.screen, MainActivity.class));
                this.screen.finish();
            } else {
                // Replayed only until the second round ends.
                this.animationSet.start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_flash_sceen);
        this.imageView = (ImageView) findViewById(R.id.imageview);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this.imageView, "alpha", 1.0f, 0.3f);
        fadeOut.setDuration(1600);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.imageView, "alpha", 0.3f, 1.0f);
        fadeIn.setDuration(1600);
        AnimatorSet animatorSet = new AnimatorSet();
        // play(fadeIn).after(fadeOut) runs fadeOut first, so each round dims the image and then
        // brightens it again.
        animatorSet.play(fadeIn).after(fadeOut);
        animatorSet.addListener(new LoopListener(animatorSet, this));
        animatorSet.start();
    }
}
