/*
 * Shows five course cards. Each click starts the matching activity (cmsed, bams, bnys, dnys or
 * bhms) with no intent extras, and this screen stays on the back stack underneath.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.cmsed_nlpgroup.R;

public class CourseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Each card id must exist in activity_course. Otherwise findViewById returns null and
        // setting the listener throws while the screen is being created.
        CardView cmsedtext_view = (CardView) findViewById(R.id.cmsedtext_view);
        cmsedtext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The started activity gets a bare intent, so any content it shows comes from its
                // own code, not from this screen.
                startActivity(new Intent(CourseActivity.this, cmsed.class));
            }
        });

        CardView bamstext_view = (CardView) findViewById(R.id.bamstext_view);
        bamstext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CourseActivity.this, bams.class));
            }
        });

        CardView bnystext_view = (CardView) findViewById(R.id.bnystext_view);
        bnystext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CourseActivity.this, bnys.class));
            }
        });

        CardView dnystext_view = (CardView) findViewById(R.id.dnystext_view);
        dnystext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CourseActivity.this, dnys.class));
            }
        });

        CardView bhmsstext_view = (CardView) findViewById(R.id.bhmsstext_view);
        bhmsstext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CourseActivity.this, bhms.class));
            }
        });
    }

}
