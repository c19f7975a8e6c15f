// A stand-in for the chat module's camera screen (the camera is a device feature): it takes no photo and returns no result.
package com.panghaha.it.testchatdemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("此设备无法拍照");
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(message);
    }
}
