/*
 * Shows the activity_bhms layout as a screen, with only the standard activity setup.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.cmsed_nlpgroup.R;

public class bhms extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhms);
    }
}
