/*
 * First-time setup screen that collects a security question and answer and stores them under the
 * same preference keys the change and recovery screens use. Save rejects blank fields, commits
 * both values, and returns RESULT_OK to the caller. Back sends the user to the home screen
 * instead.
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

import com.personalsecretdiary.Privatediarywithpasscode.R;

public class SecretFirstSetPwdActivity extends Activity {
    EditText questionEdit, answerEdit;
    Button saveButton;
    private SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        // The home intent puts the device on the launcher. super then finishes this screen without
        // setResult, so the caller gets RESULT_CANCELED.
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
        setContentView(R.layout.activity_first_set_pwd);
        questionEdit = (EditText) findViewById(R.id.et_que);
        answerEdit = (EditText) findViewById(R.id.et_ans);
        saveButton = (Button) findViewById(R.id.save_btn);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        saveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String question = questionEdit.getText().toString();
                String answer = answerEdit.getText().toString();
                // Whitespace-only input counts as empty, but the stored text is the untrimmed
                // value.
                if (question.trim().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Question", Toast.LENGTH_LONG).show();
                } else if (answer.trim().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Answer", Toast.LENGTH_LONG).show();
                } else {
                    editor.putString("seq_question", question);
                    editor.putString("seq_answer", answer);
                    editor.commit();
                    // The result must be set before finish so the caller receives RESULT_OK only
                    // after both values are committed.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
