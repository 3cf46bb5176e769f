/*
 * Shows a single image full screen. The image address comes from the launching Intent's "designno"
 * extra, and Glide loads it into a TouchImageView with a maximum zoom of 4. Before loading, the
 * activity reads the "screenshot" flag from the private "MyPref" preferences and marks the window
 * secure unless the flag allows capture. The Back key closes the activity.
 */
package com.app.cmsed_nlpgroup.ZoomImageActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.cmsed_nlpgroup.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImagezoomActivity extends AppCompatActivity {
    ScaleGestureDetector scaleGestureDetector;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagezoom);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Item Design");
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String str_image = getIntent().getStringExtra("designno");
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        // The default is "0", so screenshots are blocked when the key has never been saved as well
        // as when it holds "0". Any other stored value, such as "1", leaves capture allowed.
        String screenshot = pref.getString("screenshot", "0");
        if (screenshot.equals("0")) {
            //disable screenshot
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        try {
            final TouchImageView photoView = (TouchImageView) findViewById(R.id.myimage);
            Glide.with(ImagezoomActivity.this)
                    .load(str_image)
                    .placeholder(R.drawable.appicon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(photoView);

            photoView.setMaxZoom(4f);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            scaleGestureDetector.onTouchEvent(motionEvent);
        } catch (Exception e) {

        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // finish() only schedules the close. The event still reaches super, whose own Back
            // handling runs as well.
            case KeyEvent.KEYCODE_BACK:
                finish();

                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
