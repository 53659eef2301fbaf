/*
 * A two-step recovery screen built on one Save button and the verified flag. While verified is
 * false, each click compares the typed question with the stored "seq_question" and reveals the
 * answer field on a match. Once verified is true, clicks compare the answer with "seq_answer". A
 * matching answer opens SecretPassCodeActivity with action_pass_code 3 and closes this screen.
 * Back leaves to the home screen, and an interstitial is requested on open.
 */
package com.demo.demosecretdiary;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

public class SecretForgotPwdActivity extends Activity {
    EditText questionEdit, answerEdit;
    Button saveButton;
    /**
     * Starts false and turns true once the question matches. Nothing here resets it, so after that
     * the question field is no longer checked.
     */
    boolean verified;
    SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_forgot_pwd);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        questionEdit = (EditText) findViewById(R.id.et_que);
        answerEdit = (EditText) findViewById(R.id.et_ans);
        saveButton = (Button) findViewById(R.id.save_btn);
        verified = false;
        saveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String question = questionEdit.getText().toString();
                String answer = answerEdit.getText().toString();
                // The comparisons below are exact, untrimmed and case-sensitive. If no question
                // was ever stored, the stored value reads as "a", so typing "a" matches.
                if (verified == false && question.trim().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Question", Toast.LENGTH_LONG).show();
                } else if (verified == false && prefs.getString("seq_question", "a").equals(question)) {
                    // The answer field is revealed only here, and the next click moves to the
                    // answer checks.
                    answerEdit.setVisibility(View.VISIBLE);
                    verified = true;
                } else if (verified == false && !prefs.getString("seq_question", "a").equals(question)) {
                    // A wrong question hides the answer field again, and verified stays false.
                    answerEdit.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Please Enter Correct Question", Toast.LENGTH_LONG).show();
                } else if (verified == true && answer.trim().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Answer", Toast.LENGTH_LONG).show();
                } else if (verified == true && prefs.getString("seq_answer", "a").equals(answer)) {
                    // finish removes this screen, so going back from the passcode screen does not
                    // return here.
                    startActivity(new Intent(SecretForgotPwdActivity.this, SecretPassCodeActivity.class).putExtra("action_pass_code", 3));
                    finish();
                } else if (verified == true && !prefs.getString("seq_answer", "a").equals(answer)) {
                    Toast.makeText(getApplicationContext(), "Please Enter Correct Answer", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The interstitial is requested while the recovery screen is opening, using the same
        // helper as the other screens.
        InterstitialAdHelper.showInterstitialAd(this);

    }
}
