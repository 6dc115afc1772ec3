/*
 * Shows one image full screen without a title bar. The image path comes from the launching
 * intent's "imagePath" extra and is loaded with Glide, with placeholder and error drawables. The
 * screen closes when the image is tapped or when no path is given.
 */
package com.eltera.ronglian.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.eltera.ronglian.R;
import com.eltera.ronglian.view.TouchImageView;

public class ImageViewLookActivity extends Activity {

    private TouchImageView touchImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title request below must come before setContentView, since Android rejects window
        // features requested after content is set.
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //显示模态全屏图
        setContentView(R.layout.kf_activity_image_look);
        touchImageView = (TouchImageView) findViewById(R.id.matrixImageView);

        Intent intent = getIntent();
        String imagePath = intent.getStringExtra("imagePath");

        // A null or empty path calls finish, but onCreate keeps running and still attaches the
        // click listener.
        if (imagePath != null && !"".equals(imagePath)) {
            Glide.with(this).load(imagePath).placeholder(R.drawable.kf_pic_thumb_bg)
                    .error(R.drawable.kf_image_download_fail_icon).into(touchImageView);
        } else {
            finish();
        }

        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
