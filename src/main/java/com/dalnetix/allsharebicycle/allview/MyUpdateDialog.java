/*
 * Builds a dialog from the my_update layout with the MyProgressDialog style, looks up its buttons,
 * progress bar, text views and containers once in the constructor, and stores them in public
 * fields so callers work on those views directly; the class adds no listeners or logic of its own.
 */
package com.dalnetix.allsharebicycle.allview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.R;

public class MyUpdateDialog extends Dialog {
    public Button btu_on;
    public Button btu_off;
    public ProgressBar progress;
    public TextView shuzhi;
    public LinearLayout bottom;
    public LinearLayout llUpdateContent;
    public TextView tvUpContent;
    public LinearLayout ll;
    public TextView tv2;
    public View v2, v3;
    public View v1;


    public MyUpdateDialog(Context context) {
        super(context, R.style.MyProgressDialog);
        // setContentView must come before the findViewById calls, since Dialog looks ids up in the
        // content just set; in the other order each lookup would return null.
        setContentView(R.layout.my_update);
        this.btu_on = (Button) findViewById(R.id.btu_on);
        this.btu_off = (Button) findViewById(R.id.btu_off);
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.shuzhi = (TextView) findViewById(R.id.shuzhi);
        this.bottom = (LinearLayout) findViewById(R.id.bottom);
        this.llUpdateContent = (LinearLayout) findViewById(R.id.ll_update_content);
        this.tvUpContent = (TextView) findViewById(R.id.tv_update_content);
        this.ll = (LinearLayout) findViewById(R.id.ll);
        this.tv2 = (TextView) findViewById(R.id.tv2);
        this.v2 = findViewById(R.id.v2);
        this.v3 = findViewById(R.id.v3);


    }

}
