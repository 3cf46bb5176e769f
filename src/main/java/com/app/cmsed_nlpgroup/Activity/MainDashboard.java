/*
 * Acts as the entry menu: three views open the login, course and hospital screens. Nothing here
 * calls finish, so pressing back on any of them returns to this menu.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.cmsed_nlpgroup.R;

public class MainDashboard extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        // ll_student is a plain LinearLayout. It still responds to taps because setOnClickListener
        // makes the view clickable.
        LinearLayout ll_student = (LinearLayout) findViewById(R.id.ll_student);
        ll_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainDashboard.this, LoginActivity.class));
            }
        });

        CardView card_course = (CardView) findViewById(R.id.card_course);
        card_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainDashboard.this, CourseActivity.class));
            }
        });

        CardView hospitalview = (CardView) findViewById(R.id.hospitalview);
        hospitalview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainDashboard.this, HospitalActivity.class));
            }
        });



    }
}
