/*
 * Lists vaccine entries in a RecyclerView. Each row shows a VaccineDetail title, and a tap hands
 * that detail to a VaccineClickListener, which opens its web page. The list passed to the
 * constructor is kept as given, and a null list gives zero rows.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.VaccineDetail;

import java.util.List;

public class VaccineAdapter extends RecyclerView.Adapter<VaccineAdapter.VaccineViewHolder> {
    Context context;
    private List<VaccineDetail> details;
    private LayoutInflater inflater;

    public static class VaccineViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public VaccineViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.tv_vacc);
        }
    }

    public VaccineAdapter(Context context, List<VaccineDetail> details) {
        this.context = context;
        // Stored by reference, so changes the caller makes to this list appear once the adapter is
        // notified.
        this.details = details;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(VaccineViewHolder holder, int position) {

        final VaccineDetail detail = this.details.get(position);
        holder.titleText.setText(detail.title);
        // A new listener per bind captures this row's detail, so a recycled holder opens the right
        // entry.
        holder.itemView.setOnClickListener(new VaccineClickListener(this, detail));
    }

    @Override
    public VaccineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VaccineViewHolder(this.inflater.inflate(R.layout.adapter_vacc, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.details != null ? this.details.size() : 0;
    }


}
