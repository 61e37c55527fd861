/*
 * Feedback module: the user's suggestion or problem report, with an optional contact, sent to the
 * feedback server (SystemErrorUpload.uploadSuggest).
 */
package com.lxj.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.feedback.helper.SystemErrorUpload;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SuggestActivity extends AppCompatActivity {

    /**
     * OkHttp runs its callbacks on a background thread, so every view and toast change is posted
     * to the main thread through this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_suggest);
        EditText content = findViewById(R.id.etSuggestContent);
        EditText contact = findViewById(R.id.etSuggestContact);
        findViewById(R.id.btSuggestSubmit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty and nothing is
            // sent.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The button stays disabled while the request is pending, so repeated taps cannot send
            // the same report twice; each callback enables it again.
            v.setEnabled(false);
            // The contact is trimmed too and may be empty; it is sent along with the text.
            SystemErrorUpload.uploadSuggest(text, contact.getText().toString().trim(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mHandler.post(() -> {
                        v.setEnabled(true);
                        Toast.makeText(SuggestActivity.this, R.string.net_error_tip, Toast.LENGTH_SHORT).show();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Only the status is used; closing the response right away releases its body
                    // and connection.
                    boolean ok = response.isSuccessful();
                    response.close();
                    mHandler.post(() -> {
                        v.setEnabled(true);
                        Toast.makeText(SuggestActivity.this, ok ? R.string.feedback_done : R.string.net_error_tip,
                                Toast.LENGTH_SHORT).show();
                        // Only a successful reply closes the screen; an error status keeps the
                        // typed text for another try.
                        if (ok) {
                            finish();
                        }
                    });
                }
            });
        });
    }
}
