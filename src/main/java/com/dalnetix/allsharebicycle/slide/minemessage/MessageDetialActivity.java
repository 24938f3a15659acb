/*
 * Shows one message in full. The message is passed in as a Serializable GetMessageListResponse
 * under the intent extra "MSG_DETIAL_SHARE". Its content is rendered as HTML in a TextView. Views
 * are bound with ButterKnife in onCreate.
 */
package com.dalnetix.allsharebicycle.slide.minemessage;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;

@ContentView(R.layout.activity_message_detials)
public class MessageDetialActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private GetMessageListResponse message;

    @Override
    protected void initView() {
        toolBar.setMainText("消息详情");
        // The extra must be present and be a GetMessageListResponse, or the cast fails or message
        // is null and the next line throws.
        message = (GetMessageListResponse) getIntent().getSerializableExtra("MSG_DETIAL_SHARE");
        // Html.fromHtml turns the content markup into styled text, so tags in the message appear
        // as formatting and not as literal text.
        tvContent.setText(Html.fromHtml(message.getContent()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through MessageDetialActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
