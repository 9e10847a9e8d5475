/*
 * Binds each row of the home-screen list to a layout chosen by the row's item type, and fills it
 * with counts, dates, rates and a banner image from the MainBean's data bean. The constructor maps
 * type codes to layouts. convert then switches on the holder's view type and reads the matching
 * section of the data bean: prepay, order, sales, report or card pictures. The two ChangeTextColor
 * overloads turn an UP/DOWN/other comparison tag into a text colour and an arrow, and for the
 * report row also a ring colour and a caption.
 */
package com.valmeza.dongpengapp.main.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseMultiItemQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.main.model.MainBean;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.widget.RoundProgressBar;

import java.text.DecimalFormat;
import java.util.List;

public class MainAdapter extends BaseMultiItemQuickAdapter<MainBean, BaseViewHolder> {
    /**
     * Shared formatter for the report percentages: at most four fraction digits and no trailing
     * zeros, so 12.345678 prints as 12.3457 and 12.0 prints as 12 before the % sign is added.
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("#.####");

    /**
     * Registers a layout for each type code. Codes 0 and 2 both use item_main_public and are told
     * apart only in convert. Code 5 has a layout, but convert has no case for it, so it keeps the
     * layout's default contents.
     */
    public MainAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_main_public);
        addItemType(2, R.layout.item_main_public);
        addItemType(1, R.layout.item_main_order);
        addItemType(3, R.layout.item_main_statics);
        addItemType(4, R.layout.item_main_card);
        addItemType(5, R.layout.item_main_dp_show);
    }

    /**
     * Called for each bound row and dispatches on the registered view type. For each type, the
     * getDataBean() section it reads must be non-null.
     */
    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                // item_main_public is shared with type 2, so this row sets its own date
                // background, title and title icon on every bind instead of relying on the layout.
                TextView title_texts = helper.getTextView(R.id.title_text);
                TextView month_tvs = helper.getTextView(R.id.month_tv);
                month_tvs.setBackground(mContext.getResources().getDrawable(R.drawable.orenge_sjbj_sy));

                title_texts.setText("特权订金");
                // setCompoundDrawables draws with the drawable's existing bounds and not its
                // intrinsic size, so the bounds are set to the minimum size first; with empty
                // bounds no icon would show.
                Drawable drawables = ContextCompat.getDrawable(mContext, R.mipmap.orange_st_sy);
                drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());//设置边界
                title_texts.setCompoundDrawables(drawables, null, null, null);//画在左边

                helper.setText(R.id.wait_tv, item.getDataBean().getPrePayInfo().getPrePayWaitAcceptCount())
                        .setText(R.id.follow_tv, item.getDataBean().getPrePayInfo().getPrePayFollowingCount())
                        .setText(R.id.month_tv, item.getDataBean().getPrePayInfo().getTime());

                //设置完成的数量
                TextView prepay_finish_tv = helper.getTextView(R.id.finish_tv);
                // The finished count is coloured by the prepay comparison tag, and ChangeTextColor
                // also puts an up or down arrow to its right or clears it.
                prepay_finish_tv.setText(item.getDataBean().getPrePayInfo().getPrePayFinishedCount());
                ChangeTextColor(item.getDataBean().getPrePayInfo().getPrePayComparison(), prepay_finish_tv);

                break;
            case 1:
                //设置当月待处理和当月跟进中的数量,时间
                helper.setText(R.id.wait_tv, item.getDataBean().getOrderInfo().getOrderWaitAcceptCount())
                        .setText(R.id.follow_tv, item.getDataBean().getOrderInfo().getOrderFollowingCount())
                        .setText(R.id.month_tv, item.getDataBean().getOrderInfo().getTime());

                TextView order_finish_tv = helper.getTextView(R.id.finish_tv);//完成数量

                // Managers and clerks get one figure: hide_ll and the divider line are hidden, and
                // change_tv is relabelled so that wait_return_tv shows the finished count. Every
                // other role sees both the finished count and the awaiting-refund count. Each
                // branch sets visibility and the label itself, so a reused row view never keeps
                // the other branch's state. getRoleCode() must be non-null.
                LinearLayout hide_ll = (LinearLayout) helper.getView(R.id.hide_ll);
                //店员 经理
                if (DpApplication.getInstance().getAppUser().getRoleCode().equals("manager") || DpApplication.getInstance().getAppUser().getRoleCode().equals("clerk")) {
                    hide_ll.setVisibility(View.GONE);
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                    helper.setText(R.id.change_tv, "完成单数");
                    TextView wait_return_tv = helper.getTextView(R.id.wait_return_tv);
                    // In this branch the finished count and its comparison colouring go to
                    // wait_return_tv, and finish_tv is not written.
                    wait_return_tv.setText(item.getDataBean().getOrderInfo().getOrderFinishedCount());

                    ChangeTextColor(item.getDataBean().getOrderInfo().getOrderComparison(), wait_return_tv);


                } else {
                    //其他角色 显示完成数量和待退款数量
                    hide_ll.setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    helper.setText(R.id.change_tv, "待退款");
                    // Here finish_tv carries the finished count and its colouring, and
                    // wait_return_tv shows the awaiting-refund count instead.
                    order_finish_tv.setText(item.getDataBean().getOrderInfo().getOrderFinishedCount());

                    ChangeTextColor(item.getDataBean().getOrderInfo().getOrderComparison(), order_finish_tv);

                    helper.setText(R.id.wait_return_tv, item.getDataBean().getOrderInfo().getOrderWaifForRefundCount());

                }


                break;
            case 2:
                //设置当月待处理和当月跟进中的数量,时间
                helper.setText(R.id.wait_tv, item.getDataBean().getSalesInfo().getSalesWaitAcceptCount())
                        .setText(R.id.follow_tv, item.getDataBean().getSalesInfo().getSalesFollowingCount())
                        .setText(R.id.month_tv, item.getDataBean().getSalesInfo().getTime());

                // This row uses the same shared layout as type 0, so the sales row sets its own
                // title, title icon and date background.
                TextView title_text = helper.getTextView(R.id.title_text);
                TextView month_tv = helper.getTextView(R.id.month_tv);
                month_tv.setBackground(mContext.getResources().getDrawable(R.drawable.yellow_sjbj_sy));
                title_text.setText("留资线索");
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.yellow_st_sy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
                title_text.setCompoundDrawables(drawable, null, null, null);//画在左边

                //设置完成的数量
                TextView clue_finish_tv = helper.getTextView(R.id.finish_tv);
                clue_finish_tv.setText(item.getDataBean().getSalesInfo().getSalesFinishedCount());

                ChangeTextColor(item.getDataBean().getSalesInfo().getSalesComparison(), clue_finish_tv);

                break;
            case 3:
                // Report row. Each rate arrives as a string and must parse as a double; otherwise
                // Double.parseDouble throws and this bind fails.
                helper.setText(R.id.month_tv, item.getDataBean().getReportInfo().getTime());
                TextView prepay_present_tv = helper.getTextView(R.id.prepay_present_tv);
                TextView order_present_tv = helper.getTextView(R.id.order_present_tv);
                TextView clue_present_tv = helper.getTextView(R.id.clue_present_tv);

                TextView compare_clue = helper.getTextView(R.id.compare_clue);
                TextView compare_order = helper.getTextView(R.id.compare_order);
                TextView compare_prepay = helper.getTextView(R.id.compare_prepay);

                // The rates are paired with views as follows: conversion rate with the clue views,
                // accept rate with the order views, and write-off rate with the prepay views. The
                // rings, labels and comparison calls below all follow this pairing.
                RoundProgressBar round_clue = (RoundProgressBar) helper.getView(R.id.round_clue);
                RoundProgressBar round_order = (RoundProgressBar) helper.getView(R.id.round_order);
                RoundProgressBar round_prepay = (RoundProgressBar) helper.getView(R.id.round_prepay);

                // The ring takes a whole number, so each rate is rounded up: "66.2" becomes 67 and
                // "66.0" stays 66. The label next to it keeps up to four decimals, for example
                // 66.2%.
                round_clue.setProgress((int) Math.ceil(Double.parseDouble(item.getDataBean().getReportInfo().getConversionRate())));
                round_order.setProgress((int) Math.ceil(Double.parseDouble(item.getDataBean().getReportInfo().getAcceptRate())));
                round_prepay.setProgress((int) Math.ceil(Double.parseDouble(item.getDataBean().getReportInfo().getWriteOffRate())));

                prepay_present_tv.setText(mDecimalFormat.format(Double.parseDouble(item.getDataBean().getReportInfo().getWriteOffRate())) + "%");
                order_present_tv.setText(mDecimalFormat.format(Double.parseDouble(item.getDataBean().getReportInfo().getAcceptRate())) + "%");
                clue_present_tv.setText(mDecimalFormat.format(Double.parseDouble(item.getDataBean().getReportInfo().getConversionRate())) + "%");

                // The four-argument overload also recolours each ring and writes the comparison
                // caption under it.
                ChangeTextColor(item.getDataBean().getReportInfo().getConversionRateComparison(), clue_present_tv, compare_clue, round_clue);
                ChangeTextColor(item.getDataBean().getReportInfo().getAcceptRateComparison(), order_present_tv, compare_order, round_order);
                ChangeTextColor(item.getDataBean().getReportInfo().getWriteOffRateComparison(), prepay_present_tv, compare_prepay, round_prepay);

                break;
            case 4:
                // Card row. The banner loads only when there is at least one picture URL, and only
                // the first one is used. With an empty list nothing is loaded and the scale type
                // is left as it was.
                final ImageView banner = (ImageView) helper.getView(R.id.banner);
                if (item.getDataBean().getCardsPicture().size() > 0) {
                    // Glide loads through MyUrlLoader. The anonymous MyDataModel's buidUrl ignores
                    // the requested width and height and returns the first picture as a String. A
                    // failed load shows im_pub_no_image, and DiskCacheStrategy.ALL keeps both the
                    // original and the resized image on disk.
                    Glide.with(mContext).using(new MyUrlLoader(mContext)).load(new MyDataModel() {
                        @Override
                        public String buidUrl(int width, int height) {
                            return (String) item.getDataBean().getCardsPicture().get(0);
                        }
                    }).error(R.mipmap.im_pub_no_image).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(banner);
                    // FIT_XY stretches the image to fill the banner without keeping its aspect
                    // ratio.
                    banner.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 仅修改 本期与上期相比 数字颜色和箭头的相关展示信息
     *
     * @param Tag      比较结果 UP/DOWN/其他
     * @param textView 显示数量的文本
     */

    private void ChangeTextColor(String Tag, TextView textView) {
        // Tag must be non-null or equals throws. Any value other than "UP" or "DOWN" turns
        // the text black and clears the arrow.
        if (Tag.equals("UP")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.main_up_color));
            // The bounds are set before setCompoundDrawables because that call draws with the
            // drawable's current bounds; the arrow is placed to the right of the number.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.shang_jt_sy);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            textView.setCompoundDrawables(null, null, drawable, null);
        } else if (Tag.equals("DOWN")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.main_down_color));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.xia_jt_sy);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            // Passing all nulls removes any arrow left on a reused view by an earlier bind.
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 根据比较进行改变数字颜色，箭头方向、进度条颜色、描述文字
     *
     * @param Tag         比较结果 UP/DOWN/其他
     * @param textView    本期数值
     * @param textView2   与本期相比 描述的文字
     * @param progressBar 进度条
     */
    private void ChangeTextColor(String Tag, TextView textView, TextView textView2, RoundProgressBar progressBar) {
        // Tag must be non-null. Besides the text colour and arrow, this also recolours the ring
        // and rewrites the description line. Anything other than "UP" or "DOWN" counts as level
        // and clears the arrow.
        if (Tag.equals("UP")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.main_up_color));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.shang_jt_sy);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            textView.setCompoundDrawables(null, null, drawable, null);
            // The ring takes the same colour as the number, so both show the same trend.
            progressBar.setCricleProgressColor(mContext.getResources().getColor(R.color.main_up_color));
            textView2.setText("与上期相比有上升");
        } else if (Tag.equals("DOWN")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.main_down_color));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.xia_jt_sy);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            textView.setCompoundDrawables(null, null, drawable, null);
            progressBar.setCricleProgressColor(mContext.getResources().getColor(R.color.main_down_color));
            textView2.setText("与上期相比有下降");
        } else {
            // The level case uses the equal colour for both the text and the ring, not the black
            // used by the two-argument overload.
            textView.setTextColor(mContext.getResources().getColor(R.color.equal));
            textView.setCompoundDrawables(null, null, null, null);
            progressBar.setCricleProgressColor(mContext.getResources().getColor(R.color.equal));
            textView2.setText("与上期相比持平");
        }
    }
}
