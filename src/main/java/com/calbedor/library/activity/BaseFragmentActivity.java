package com.calbedor.library.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Target of the back buttons' android:onClick in the layouts.
     */
    public void onBtnBackClick(View view) {
        finish();
    }
}
