/*
 * Shows ledger alerts in a RecyclerView, one single_alert row per entry with its date and
 * description. The holder looks up the two text views once, when a row is made, and each bind only
 * copies one entry's strings into them.
 */
package com.app.cmsed_nlpgroup.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cmsed_nlpgroup.Model.ObjectAlert;
import com.app.cmsed_nlpgroup.R;

import java.util.ArrayList;

public class AdapterAlert extends RecyclerView.Adapter<AdapterAlert.ViewHolder> {
    private final ArrayList<ObjectAlert.Ledger_Value> list;
    private final Context context;

    public AdapterAlert(ArrayList<ObjectAlert.Ledger_Value> list, Context context) {
        // The caller's list is kept as is, so the caller must notify the adapter before changes to
        // it show.
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_alert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ObjectAlert.Ledger_Value item = list.get(position);
        holder.txt_date.setText(item.getDate());
        holder.txt_msg.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_date, txt_msg;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once here, so binding a recycled row needs no search.
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_msg = (TextView) itemView.findViewById(R.id.txt_msg);
        }
    }
}
