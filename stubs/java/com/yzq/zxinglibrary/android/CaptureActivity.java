// A stand-in for the zxing library's scanner screen (the camera is a device feature): it scans nothing; the user may type what the code says, which comes back as the scan's result.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("此设备无法扫描二维码，可输入二维码内容");
        final EditText content = new EditText(this);
        content.setContentDescription("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getText().length() > 0) {
                    setResult(RESULT_OK, new Intent().putExtra("codedContent", content.getText().toString()));
                }
                finish();
            }
        });
        layout.addView(message);
        layout.addView(content);
        layout.addView(ok);
        setContentView(layout);
    }
}
