package com.fentato.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TYRSplashActvityTest {
    @Test
    public void showsAssetSplashOnBackgroundThenJumpsToGame() {
        TYRSplashActvity activity = Robolectric.buildActivity(TYRSplashActvity.class).setup().get();
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(0xff1a2b3c, ((ColorDrawable) image.getBackground()).getColor());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.s.demo.MainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
