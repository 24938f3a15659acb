// Stand-in for the AutoLayout library (not served): a plain AppCompatActivity that scales nothing.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
