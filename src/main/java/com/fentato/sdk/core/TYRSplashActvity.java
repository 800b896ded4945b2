/*
 * Shows a full-screen splash at launch and then hands off to the game activity named in the
 * manifest metadata. onCreate reads the "NeedSplash" metadata and calls jump() at once unless the
 * value is "need". Otherwise it creates an ISplashCB from the class name in the model. If that
 * callback returns a positive delay before or after the image view is added, jump() is posted
 * after that delay. If not, a 2-second fade-in ends in jump(). onCreate and onStart both write the
 * shared static TRCore.isLand, and the landscape branch of the image choice reads it.
 */
package com.fentato.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentato.sdk.TYRUtils;
import com.fentato.sdk.bean.TYRModelP;
import com.fentato.sdk.cb.ISplashCB;
import com.fentato.sdk.net.TYNetClient;
import com.fentato.sdk.switc.SwitchChannelHandler;
import com.fentato.sdk.u.RR;

public class TYRSplashActvity extends Activity {
    /**
     * Created by reflection in onCreate. It stays null when there is no model, and then both delay
     * checks fall through to the default image and fade.
     */
    private ISplashCB mISplashCB;

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the shared orientation flag each time the activity becomes visible, on top of
        // the value set in onCreate.
        TRCore.isLand = TYRUtils.appisLand(this);
    }

    private static int getId(String resName, String type, Context context) {
        return context != null && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(resName) ? context.getResources().getIdentifier(resName, type, context.getPackageName()) : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String showSplashState = TYRUtils.getMetaData(this, "NeedSplash");
        String isLand = TYRUtils.getMetaData(this, "isLand");
        // Starts the shared network client before the splash decision, so it runs whether or not a
        // splash is shown.
        TYNetClient.getInstance().start();
        LinearLayout rootView = new LinearLayout(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature before setContentView and throws otherwise, so
        // this must stay above the next line.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(rootView);
        TRCore.isLand = TYRUtils.appisLand(this);
        if (!isLand.equals("")) {
            ;
        }

        Log.w("TYYSDK", "isLand : " + TRCore.isLand);
        TYRModelP modelP = TYRUtils.getModelPName(this);
        TYRUtils.getGameName(this);
        // Only the exact value "need" shows a splash; any other value goes straight to jump().
        if (showSplashState.equals("need")) {
            if (modelP != null) {
                // The class named by the model is instantiated through TYRUtils and cast, so it
                // has to implement ISplashCB.
                this.mISplashCB = (ISplashCB) TYRUtils.getObjectByFullPackageName(this, modelP.getSplash_p(), false);
            }

            if (this.mISplashCB != null) {
                // A positive return hands timing to the callback: for example 3000 posts jump()
                // after 3 s, and the early return skips the image, the background colour and the
                // fade.
                long delay = this.mISplashCB.onSetContentBefore(this, null);
                if (delay > 0L) {
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TYRSplashActvity.this.jump();
                        }
                    }, delay);
                    return;
                }
            }

            ImageView splashView = new ImageView(this);
            // An empty name leaves the view without a bitmap, but the background colour and the
            // fade still apply.
            String splashName = TYRUtils.getSplashImgName(this, TYRUtils.isLand(this));
            if (!TextUtils.isEmpty(splashName)) {
                Bitmap splashBitmap;
                // With the channel switch on, the packaged drawable chosen by TRCore.isLand is
                // used and splashName only gates this block; otherwise the asset file named
                // splashName is decoded.
                if (SwitchChannelHandler.get_switch_tyy(this)) {
                    if (TRCore.isLand) {
                        int splashLand = RR.getId("tyr_splash_land", "drawable", this);
                        splashBitmap = BitmapFactory.decodeResource(this.getResources(), splashLand);
                    } else {
                        int splashPort = RR.getId("tyr_splash_port", "drawable", this);
                        splashBitmap = BitmapFactory.decodeResource(this.getResources(), splashPort);
                    }
                } else {
                    splashBitmap = TYRUtils.getImageFromAssetsFile(this, splashName);
                }

                // A null bitmap (missing resource or asset) leaves the view blank instead of
                // failing.
                if (splashBitmap != null) {
                    splashView.setImageBitmap(splashBitmap);
                    TYRUtils.setSplashIMG_SC(this, splashView);
                }
            }

            String bgColor = TYRUtils.getSplashBGC(this);
            if (!TextUtils.isEmpty(bgColor)) {
                // Only values starting with "#" are parsed; Color.parseColor throws
                // IllegalArgumentException for text that is not a valid #RRGGBB or #AARRGGBB
                // colour.
                if (bgColor.startsWith("#")) {
                    splashView.setBackgroundColor(Color.parseColor(bgColor));
                }
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rootView.addView(splashView, layoutParams);
            if (this.mISplashCB != null) {
                // Second hook, after the view is on screen: a positive delay keeps the image up
                // without the fade and then jumps.
                long delay = this.mISplashCB.onSetContentAfter(this, null);
                if (delay > 0L) {
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TYRSplashActvity.this.jump();
                        }
                    }, delay);
                    return;
                }
            }

            // Default path, reached when there is no callback or neither hook returned a positive
            // delay.
            this.appendAnimation(splashView);
        } else {
            this.jump();
        }

    }

    private void appendAnimation(final ImageView image) {
        AlphaAnimation ani = new AlphaAnimation(0.0F, 1.0F);
        ani.setRepeatMode(Animation.REVERSE);
        // A repeat count of 0 plays the 0-to-1 fade once over 2000 ms, so onAnimationEnd fires
        // once and triggers the only jump on this path.
        ani.setRepeatCount(0);
        ani.setDuration(2000L);
        image.setAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TYRSplashActvity.this.jump();
            }
        });
    }

    void jump() {
        // The metadata value is the target activity's class name; an empty value just finishes the
        // splash without starting anything.
        String clsName = TYRUtils.getMetaData(this, "JumpGameActivity");
        if (TextUtils.isEmpty(clsName)) {
            this.finish();
        } else {
            TYRUtils.startGameMainActivity(this, clsName);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, Back included, so the user cannot leave the splash
        // before jump().
        return true;
    }
}
