/*
 * Shows picked photos from local file paths, with the final row kept as an add-photo button. The
 * list's last element therefore works as a placeholder whose path is never read.
 */
package com.dalnetix.allsharebicycle.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.CommonAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.ViewHolder;
import com.dalnetix.allsharebicycle.beans.PhotoBeans;

import java.io.File;
import java.util.List;

/**
 * description ：图片适配器
 */
public class PhotoAdapter extends CommonAdapter<PhotoBeans> {

    public PhotoAdapter(Context context, int layoutId, List<PhotoBeans> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PhotoBeans photoBeans, int position) {
        ImageView image= holder.getView(R.id.iv_photo);
        // The position, not the item's content, decides where the button goes, so a list of three
        // items shows two photos and the button.
        if(position==mDatas.size()-1) {
            image.setImageResource(R.drawable.add_photo);
        }else{
            image.setImageURI(Uri.fromFile(new File(photoBeans.path)));
        }
    }
}
