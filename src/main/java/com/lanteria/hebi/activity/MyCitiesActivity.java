/*
 * Shows a member's nickname and loads their head image with Glide, both taken from the extras of
 * the starting intent.
 */
package com.lanteria.hebi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanteria.hebi.R;

/** A member's page, opened with userId, head_img and nickname. */
public class MyCitiesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cities);
        ((TextView) findViewById(R.id.tv_nickname)).setText(getIntent().getStringExtra("nickname"));
        // The application context ties the image load to the app's lifetime rather than to this
        // activity's; centerCrop fills the ImageView and crops what overflows.
        Glide.with(getApplicationContext())
                .load(getIntent().getStringExtra("head_img"))
                .centerCrop()
                .into((ImageView) findViewById(R.id.iv_head));
    }
}
