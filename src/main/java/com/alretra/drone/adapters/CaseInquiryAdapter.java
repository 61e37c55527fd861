/*
 * Binds each repair case entry to a list row through the quick-adapter base class, which inflates
 * the given layout and calls convert once per item shown. Each text view gets a localized label
 * followed by one raw field of the entry, and the done code picks the status image.
 */
package com.alretra.drone.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.CaseListBean;
import com.priroLin.utils.UIUtils;

import java.util.List;

/**
 * 案例查询 Adapter
 */
public class CaseInquiryAdapter extends BaseQuickAdapter<CaseListBean.DataBeanX.DataBean,BaseViewHolder> {

    public CaseInquiryAdapter(int layoutResId, List<CaseListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListBean.DataBeanX.DataBean bean) {
        TextView tvCaseCode = helper.getView(R.id.tvCaseCode);
        TextView tvAircraftType  = helper.getView(R.id.tvAircraftType);
        TextView tvAircraftSnCode  = helper.getView(R.id.tvAircraftSnCode);
        TextView tvCaseDescription  = helper.getView(R.id.tvCaseDescription);
        ImageView ivCaseState = helper.getView(R.id.ivCaseState);

        // Label and value are joined with no separator, so any spacing has to come from the string
        // resource itself.
        tvCaseCode.setText(UIUtils.getString(R.string.case_num)+ bean.getRepair_id());
        tvAircraftType.setText(UIUtils.getString(R.string.aircraft_type)+bean.getProduct_name());
        tvAircraftSnCode.setText(UIUtils.getString(R.string.aircraft_sn_num)+bean.getSerial_number());
        tvCaseDescription.setText(UIUtils.getString(R.string.case_description)+bean.getTitle());
        // The done codes 0, 1 and 2 each map to their own drawable. Any other value sets nothing,
        // so the image keeps the background it already had, including one left by a recycled row.
        switch (bean.getDone()){
            case 0:
                ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_untreated);
                break;
            case 1:
                ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_processing);
                break;
            case 2:
                ivCaseState.setBackgroundResource(R.drawable.icon_case_report_and_query_has_been_completed);
                break;
        }
    }
}
