/*
 * Feeds a RecyclerView with patient rows that show name, gender and an age derived from the birth
 * date. The avatar opens the edit screen through PatientEditClickListener. setPatients copies the
 * caller's records into an internal list that the listener also reads, so a click uses the record
 * at its position in the list current at click time. Every text view is set on every bind, so
 * recycled holders carry no text from an earlier patient.
 */
package com.caldenex.askxywy.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.PatientBean;

import java.util.ArrayList;
import java.util.List;

import app.common.DateUtils;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.PatientViewHolder> {

    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setPatients copies into it instead of keeping the caller's list. It is
     * package-visible for the click listener.
     */
    List<PatientBean>  patients = new ArrayList<>();
    Activity activity;

    public PatientAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onBindViewHolder(PatientViewHolder holder, final int position) {
        if (patients.size()>0){
            PatientBean bean = patients.get(position);
            // The name is set when present. A missing name clears the text, so no stale name
            // remains.
            if (bean.getName() != null && bean.getName().length() > 0) {
                holder.nameView.setText(bean.getName());
            } else {
                holder.nameView.setText("");
            }

            // Cleared first so that an unrecognised gender code leaves the view empty instead of
            // showing the previous row's value.
            holder.genderView.setText("");
            if (bean.getGender() != null && bean.getGender().length() > 0) {
                // Gender "1" shows 男 and "2" shows 女. Any other or missing value leaves the view
                // empty.
                if (bean.getGender().equals("1")) {
                    holder.genderView.setText("男");
                } else if (bean.getGender().equals("2")) {
                    holder.genderView.setText("女");
                }
            }

            if (bean.getBirth() != null && bean.getBirth().length() > 0) {
                // The age from DateUtils is turned into a string and suffixed with 岁, so 30 gives
                // 30岁.
                String age = "" + DateUtils
                        .getAgeFromBirthday(bean.getBirth());
                holder.birthView.setText(age + "岁");
            } else {
                holder.birthView.setText("");
            }
            holder.avatarView.setOnClickListener(new PatientEditClickListener(this, position));

        }
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.patient_manage_item, parent, false);
        return new PatientViewHolder(view);
    }

    /**
     * Null and empty input both clear the list and redraw. Otherwise the old records are replaced
     * with a copy of the new ones.
     */
    public void setPatients(List<PatientBean> patients) {
        if (patients != null && patients.size() > 0) {
            this.patients.clear();
            this.patients.addAll(patients);
            notifyDataSetChanged();
        }else {
            this.patients.clear();
            notifyDataSetChanged();
        }

    }

    public static class PatientViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public TextView genderView;
        public TextView birthView;

        public PatientViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.nameTv);
            genderView = (TextView) itemView.findViewById(R.id.genderTv);
            birthView = (TextView) itemView.findViewById(R.id.ageTv);
        }
    }
}
