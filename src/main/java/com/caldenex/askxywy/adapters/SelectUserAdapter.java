/*
 * Lists the users held in the static SelectUserManager.users list and keeps no list of its own, so
 * every count, lookup and row bind reads shared state. getView recycles rows through a holder
 * stored in the view tag, fills in name, phone and id number, and hides the divider on the last
 * row. Mode decides the icons: 0 shows a check mark for checked users, and 1 shows the edit and
 * delete icons and makes the row clickable. Edit taps go to EditUserClickListener, and delete taps
 * go to UserSelectClickListener, which forwards them to the UserDeleteListener set through
 * setListener.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.util.SelectUserManager;

public class SelectUserAdapter extends BaseAdapter {
    Context context;
    /**
     * Read by UserSelectClickListener on each delete tap, so setListener must be called before a
     * delete icon can be tapped.
     */
    UserDeleteListener listener;
    /**
     * Row display mode: 0 is the default selection view and 1 the edit view; other values leave
     * icon visibility as the recycled row had it.
     */
    private int mode = 0;

    public interface UserDeleteListener {
        void onUserDelete(SelectUserModel selectUserModel);
    }

    private class UserViewHolder {
        private TextView idText;
        private ImageView checkIcon;
        private ImageView deleteIcon;
        private ImageView editIcon;
        private View divider;
        private TextView nameText;
        private TextView phoneText;
        private RelativeLayout rootLayout;
    }

    public SelectUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
    	 return SelectUserManager.users.size();
    }

    @Override
    public Object getItem(int position) {
        return SelectUserManager.users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        // New rows are inflated and their views looked up once; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_select_user, parent, false);
            holder = new UserViewHolder();
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.nameText = (TextView) convertView.findViewById(R.id.ft_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.ft_phone);
            holder.idText = (TextView) convertView.findViewById(R.id.ft_id);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.fiv_edit);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.fiv_dele);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.fiv_check);
            holder.divider = (View) convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        SelectUserModel model = (SelectUserModel) getItem(position);
        holder.nameText.setText(model.getName());
        holder.phoneText.setText(model.getPhone());
        holder.idText.setText(model.getPapersnum());
        // No divider under the last row; with 3 users, the row at position 2 hides it.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        switch (this.mode) {
            case 0:
                holder.rootLayout.setClickable(false);
                // In mode 0 the check icon mirrors the model's isCheck flag, and the edit and
                // delete icons stay hidden.
                if (model.isCheck()) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                }
                holder.editIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
                break;
            case 1:
                holder.rootLayout.setClickable(true);
                holder.checkIcon.setVisibility(View.GONE);
                holder.editIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are reset on every bind, even in mode 0 where the icons are hidden, so they
        // always carry the current row's model and position.
        holder.editIcon.setOnClickListener(new EditUserClickListener(this, model, position));
        holder.deleteIcon.setOnClickListener(new UserSelectClickListener(this, model));

        return convertView;
    }

    /**
     * Changing mode redraws every row so the icon set switches at once.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Passes the index to SelectUserManager.selectByIndex, then redraws because the rows read that
     * shared list.
     */
    public void removeUser(int index) {
        SelectUserManager.selectByIndex(index);
        notifyDataSetChanged();
    }

    public void setListener(UserDeleteListener listener) {
        this.listener = listener;
    }
}
