/*
 * Shows a screen made only of the activity_qr layout, with no logic of its own.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pririlix.sheshidu.R;

public class QRActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
    }
}
