/*
 * Shows a bottom sheet that lists a doctor's bookable appointment slots and hands the chosen slot
 * to OrderDocActivity. The caller uses showForDoctor: cached slots are shown at once, and
 * otherwise a loading dialog appears and a request goes out. BookingResponseListener then calls
 * parseSlots, which keeps only slots with state "1", or calls showEmpty. The first show() runs
 * onCreate, whose initViews copies the cached slots into the inner adapter. The next button leads
 * to submitSelected, which turns the selected slot into JSON and starts the order screen.
 */
package com.caldenex.askxywy.booking.dialog;

import base.lib.util.DensityUtils;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.orderdoctor.activity.OrderDocActivity;
import com.caldenex.askxywy.model.entity.BookingEntity;
import com.caldenex.askxywy.booking.model.BookingSlot;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.ScreenUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingDialog extends Dialog {
    private BookingAdapter adapter;
    Context context;
    private final int dialogHeight = 304;
    private String doctorId;
    /**
     * Shown while the slot request runs; BookingResponseListener dismisses it when the response
     * arrives.
     */
    public Dialog loadingDialog;
    /**
     * Passed unchanged to OrderDocActivity.start; it stays false when the single-argument
     * constructor is used.
     */
    private boolean fromOrder;
    private RelativeLayout emptyView;
    private RecyclerView recyclerView;
    /**
     * Cache of state-"1" slots filled by parseSlots; while it is non-empty, showForDoctor shows
     * the dialog without a new request.
     */
    List<BookingSlot> slots = new ArrayList();

    /**
     * Holds its own copy of the slots, filled by setSlots, so later changes to the dialog's list
     * reach the rows only through another setSlots call.
     */
    class BookingAdapter extends RecyclerView.Adapter<BookingViewHolder> {
        final BookingDialog dialog = BookingDialog.this;
        BookingViewHolder selectedHolder;
        /**
         * Starts at 0, so the first row is preselected and pressing next without tapping a row
         * books that first slot.
         */
        int selectedPosition = 0;
        private List<BookingSlot> slots = new ArrayList();

        BookingAdapter() {
        }

        /**
         * Returns null when there are no rows, which makes submitSelected skip the booking and
         * only dismiss.
         */
        public BookingSlot getSelectedSlot() {
            if (this.slots == null || this.slots.size() <= 0) {
                return null;
            }
            return (BookingSlot) this.slots.get(this.selectedPosition);
        }

        @Override
        public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BookingViewHolder(View.inflate(BookingDialog.this.context, R.layout.item_booking_slot, null));
        }

        @Override
        public void onBindViewHolder(final BookingViewHolder holder, final int position) {
            BookingSlot bookingData = null;
            if (this.slots.size() > 0) {
                bookingData = (BookingSlot) this.slots.get(position);
                if (position == this.selectedPosition) {
                    holder.checkView.setImageResource(R.drawable.ic_slot_checked);
                    // Remembers the row holding the checked icon so BookingSlotClickListener can
                    // uncheck it directly when another row is tapped.
                    this.selectedHolder = holder;
                } else {
                    holder.checkView.setImageResource(R.drawable.ic_slot_unchecked);
                }
            }
            if (bookingData != null) {
                if (bookingData.getTitle() != null) {
                    holder.titleView.setText(bookingData.getTitle());
                } else {
                    // Rows are recycled, so a null title must clear the text or the previous
                    // slot's title would stay visible.
                    holder.titleView.setText("");
                }
                // A new listener is made on each bind so it captures this row's current position
                // and holder.
                holder.root.setOnClickListener(new BookingSlotClickListener(this, holder, position));
            }
        }

        @Override
        public int getItemCount() {
            return this.slots.size();
        }

        /**
         * Null and empty input both just empty the list; in both branches notifyDataSetChanged
         * rebinds every row.
         */
        public void setSlots(List<BookingSlot> slots) {
            if (slots == null || slots.size() <= 0) {
                this.slots.clear();

            } else {
                this.slots.clear();
                this.slots.addAll(slots);
            }
            notifyDataSetChanged();
        }
    }

    class BookingViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;
        public View root;
        public TextView titleView;

        public BookingViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.titleView = (TextView) this.root.findViewById(R.id.booking_dialog_title);
            this.checkView = (ImageView) this.root.findViewById(R.id.check);
        }
    }

    public BookingDialog(Context context, boolean fromOrder) {
        super(context, R.style.BookingDialogStyle);
        this.context = context;
        this.loadingDialog = DialogFactory.createFullScreenDialog(this.context);
        this.fromOrder = fromOrder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_booking);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BookingDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet is 304 dp tall converted to pixels, spans the full screen width and sits at
        // the bottom of the screen.
        lp.height = DensityUtils.dip2px(this.context, 304.0f);
        lp.width = ScreenUtils.getScreenWidth(this.context);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // Both steps look up views, so they have to run after setContentView.
        initViews();
        bindListeners();
    }

    private void initViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new BookingAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.emptyView = (RelativeLayout) findViewById(R.id.empty_container);
        // An empty cache at creation shows the empty view at once; parseSlots and showEmpty can
        // also show it later.
        if (this.slots.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        // The adapter gets the cached slots only here, when show() first creates the dialog.
        this.adapter.setSlots(this.slots);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Builds the booking JSON from the selected slot's type, title, id and date, adds the fixed
     * doctType value and the doctor id, and passes the string to OrderDocActivity.
     */
    void submitSelected() {
        BookingSlot bs = this.adapter.getSelectedSlot();
        if (bs != null) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("appointmentType", bs.getType());
                jo.put("data", bs.getTitle());
                jo.put("dataId", bs.getId());
                jo.put("timestamp", bs.getDate());
                jo.put("doctType", "a");
                jo.put("docId", this.doctorId);
                OrderDocActivity.start(this.context, jo.toString(), this.fromOrder);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The dialog closes in every case: with no selection, after starting the order screen, or
        // after a JSONException.
        dismiss();
    }

    private void bindListeners() {
        findViewById(R.id.close).setOnClickListener(new BookingDialogCloseListener(this));
        findViewById(R.id.next).setOnClickListener(new BookingDialogNextListener(this));
    }

    public void showEmpty(BaseData bd) {
        this.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Same setup as the other constructor, but fromOrder keeps its default of false.
     */
    public BookingDialog(Context context) {
        super(context, R.style.BookingDialogStyle);
        this.context = context;
        this.loadingDialog = DialogFactory.createFullScreenDialog(this.context);
    }

    /**
     * Records the doctor id for submitSelected, then either reuses cached slots or starts a
     * request. Example: after one successful load, a second call skips the request and the loading
     * dialog.
     */
    public void showForDoctor(String docId) {
        AnalyticsHelper.trackEvent(this.context, "p_dochome_yyghlist");
        this.doctorId = docId;
        if (this.slots.size() > 0) {
            show();
            return;
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
        // The reply goes to BookingResponseListener, which calls parseSlots on success and
        // showEmpty otherwise.
        XywyApiRequests.getBookingDoctorDetail(docId, new BookingResponseListener(this), "");
    }

    /**
     * Copies each schedule entry field by field into a BookingSlot and keeps only those whose
     * state is exactly "1". Example: three entries with states "1", "0" and "1" leave two slots in
     * the cache.
     */
    public void parseSlots(BaseData bd) {
        BookingEntity be = (BookingEntity) bd.getData();
        List<BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity> tmp = be.getData().getSchedule().getRdtime();
        List<BookingSlot> usefulSlots = new ArrayList();
        if (tmp != null && tmp.size() > 0) {
            for (BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity entity : tmp) {
                BookingSlot slot = new BookingSlot();
                slot.setAddress(entity.getAddress());
                slot.setAlreadyNum(entity.getAlready_num());
                slot.setAmount(entity.getAmount());
                slot.setDate(entity.getDate());
                slot.setHalfday(entity.getHalfday());
                slot.setId(entity.getId());
                slot.setMoney(entity.getMoney());
                slot.setMsg(entity.getMsg());
                slot.setState(entity.getState());
                slot.setSurplus(entity.getSurplus());
                slot.setTitle(entity.getTitle());
                slot.setType(entity.getType());
                slot.setWeek(entity.getWeek());
                if (slot.getState() != null && "1".equals(slot.getState())) {
                    usefulSlots.add(slot);
                }
            }
        }
        // With no usable slots the old cache stays as it is, and the empty view appears only if
        // onCreate has already created it.
        if (usefulSlots.size() > 0) {
            this.slots.clear();
            this.slots.addAll(usefulSlots);
        } else if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        // Shows the dialog even when nothing is usable, so the user sees the empty view rather
        // than nothing.
        show();
    }
}
