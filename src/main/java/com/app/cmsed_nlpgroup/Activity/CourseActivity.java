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
        CardView cmsedtext_view = (CardView) findViewById(R.id.cmsedtext_view);
        cmsedtext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseActivity.this, cmsed.class);
                startActivity(intent);
            }
        });

        CardView bamstext_view = (CardView) findViewById(R.id.bamstext_view);
        bamstext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(CourseActivity.this, bams.class);
                startActivity(intent1);
            }
        });

        CardView bnystext_view = (CardView) findViewById(R.id.bnystext_view);
        bnystext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(CourseActivity.this, bnys.class);
                startActivity(intent2);
            }
        });

        CardView dnystext_view = (CardView) findViewById(R.id.dnystext_view);
        dnystext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(CourseActivity.this, dnys.class);
                startActivity(intent3);
            }
        });

        CardView bhmsstext_view = (CardView) findViewById(R.id.bhmsstext_view);
        bhmsstext_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(CourseActivity.this, bhms.class);
                startActivity(intent4);
            }
        });
    }

}
