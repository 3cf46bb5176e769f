package com.app.cmsed_nlpgroup.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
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

        int dimPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.5f, getResources().getDisplayMetrics());

        LinearLayout ll_student = (LinearLayout) findViewById(R.id.ll_student);
        ll_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(MainDashboard.this, LoginActivity.class);
                startActivity(intent2);
            }
        });

        CardView card_course = (CardView) findViewById(R.id.card_course);
        card_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(MainDashboard.this, CourseActivity.class);
                startActivity(intent2);
            }
        });

        CardView hospitalview = (CardView) findViewById(R.id.hospitalview);
        hospitalview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(MainDashboard.this, HospitalActivity.class);
                startActivity(intent3);
            }
        });



    }
}
