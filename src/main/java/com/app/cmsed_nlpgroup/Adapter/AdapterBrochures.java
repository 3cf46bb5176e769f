/*
 * Fills a list or grid widget with brochure entries, each a thumbnail and its name. getView reuses
 * a recycled row when one is passed in, then sets the name and has Glide load the image from the
 * entry's URL into the thumbnail.
 */
package com.app.cmsed_nlpgroup.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cmsed_nlpgroup.Model.ModelBrochures;
import com.app.cmsed_nlpgroup.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterBrochures extends BaseAdapter {
    private final Context context;
    private final List<ModelBrochures> list;

    public AdapterBrochures(Context context, List<ModelBrochures> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so an item's ID changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.singlebrochures, parent, false);
        }
        ModelBrochures item = list.get(position);
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
        TextView txt_idesc = (TextView) convertView.findViewById(R.id.txt_idesc);
        txt_idesc.setText(item.getItemname());
        // The app icon shows until the image arrives, and on a reused row the new request replaces
        // the earlier one for this view.
        Glide.with(context)
                .load(item.getImgurl())
                .placeholder(R.drawable.appicon)
                .into(thumbnail);
        return convertView;
    }
}
