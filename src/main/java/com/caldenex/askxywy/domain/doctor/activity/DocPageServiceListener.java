/*
 * Reacts to a service chosen by name. It sets page.serviceType, writes the service label into
 * serviceTypeView, and shows or hides the submit_money and submit_time views that complete the
 * price text. Each paid service takes effect only if the doctor's matching isService flag is true.
 * Otherwise that choice changes nothing, as does any name not matched here. Appointment booking
 * has no flag check.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.doctor.container.ChoiceList;

class DocPageServiceListener implements ChoiceList.OnChoiceListener{
    final DocPageActivity page;
    DocPageServiceListener(DocPageActivity page){
        this.page = page;
    }

    @Override
    public void onItemSelected(String name) {
        if ("图文问诊".equals(name)&&page.doctorBean.isService_im()) {
            page.serviceType = "图文问诊";
            if(page.doctorBean.getPrice_im()!=null) {
                // The label and the two extra views are read together. For example, a price of
                // "10" gives "图文问诊(10元", then "/次" and ")" to make "(10元/次)". The home-doctor
                // branch below uses "/周" instead.
                page.serviceTypeView.setText("图文问诊" + "("+  page.doctorBean.getPrice_im() + "元");
                ((TextView)page.findViewById(R.id.submit_money)).setText("/次"); ((TextView)page.findViewById(R.id.submit_time)).setText(")");
                page.findViewById(R.id.submit_money).setVisibility(View.VISIBLE); page.findViewById(R.id.submit_time).setVisibility(View.VISIBLE);
            }
            else{
                page.serviceTypeView.setText("图文问诊" );
                page.findViewById(R.id.submit_money).setVisibility(View.GONE); page.findViewById(R.id.submit_time).setVisibility(View.GONE);
            }
        }
        if ("家庭医生".equals(name)&&page.doctorBean.isService_jtys()) {
            page.serviceType = "家庭医生";
            if(page.doctorBean.getPrice_jtys()!=null) {
                page.serviceTypeView.setText("家庭医生" + "("+  page.doctorBean.getPrice_jtys() + "元");
                ((TextView)page.findViewById(R.id.submit_money)).setText("/周"); ((TextView)page.findViewById(R.id.submit_time)).setText(")");
                page.findViewById(R.id.submit_money).setVisibility(View.VISIBLE); page.findViewById(R.id.submit_time).setVisibility(View.VISIBLE);
            }
            else{
                page.serviceTypeView.setText("家庭医生");
                page.findViewById(R.id.submit_money).setVisibility(View.GONE); page.findViewById(R.id.submit_time).setVisibility(View.GONE);
            }

        }
        if ("电话咨询".equals(name)&&page.doctorBean.isService_dhys()) {
            page.serviceType = "电话咨询";
            // Here an empty price counts as no price. The whole price string is wrapped in
            // parentheses, and the unit views stay hidden in both branches.
            if(page.doctorBean.getPrice_dhys()!=null&&page.doctorBean.getPrice_dhys().length()>0) {
                page.serviceTypeView.setText("电话咨询"+"("+page.doctorBean.getPrice_dhys()+")");
                page.findViewById(R.id.submit_money).setVisibility(View.GONE); page.findViewById(R.id.submit_time).setVisibility(View.GONE);
            }
            else{
                page.serviceTypeView.setText("电话咨询");
                page.findViewById(R.id.submit_money).setVisibility(View.GONE); page.findViewById(R.id.submit_time).setVisibility(View.GONE);
            }

        }
        if ("预约挂号".equals(name)) {
            page.serviceType = "预约挂号";
            page.serviceTypeView.setText("预约挂号"+"(免费预约)");
            page.findViewById(R.id.submit_money).setVisibility(View.GONE); page.findViewById(R.id.submit_time).setVisibility(View.GONE);
        }
    }
}
