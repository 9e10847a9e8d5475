/*
 * Static helpers that fill Android TextView, EditText and ImageView widgets from raw model values.
 * Most of them turn backend status codes, product codes and delivery codes into fixed Chinese
 * labels and colors. Each method stands alone and keeps no state: the caller passes a widget and a
 * raw value, and the method writes text, hint, color, image or visibility. Some methods skip
 * writing when the input is null or blank, so a recycled view keeps its old content, while others
 * clear the view; the comments below say which. Several methods read their model or string
 * argument without a null check, so callers must pass non-null values there.
 */
package com.valmeza.dongpengapp.util;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.order.model.OrderBean;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;

import java.text.NumberFormat;
import java.util.List;

/**
 * 设置String帮助类
 */
public class StringUtil<V extends TextView> {

    /**
     * 设置文字
     * @param v
     * @param str
     */
    public static <V extends TextView> void setText(V v, String str) {
        // A blank or whitespace-only str leaves the view's old text in place rather than clearing
        // it. When the argument's static type is EditText, Java picks the more specific EditText
        // overload below instead of this one.
        if(null != v) {
            if(!StringUtils.isTrimEmpty(str))
                v.setText(str);
        }
    }

    /**
     * 设置文字
     * @param v
     * @param str
     */
    public static <V extends EditText> void setText(V v, String str) {
        if(null != v) {
            // Unlike the TextView overload, a blank str only sets a hint and does not clear old
            // text. A hint is shown only while the field's text is empty.
            if(!StringUtils.isTrimEmpty(str))
                v.setText(str);
            else
                v.setHint("点击可更改");
        }
    }

    /**
     * 获取editTex输入内容
     * @param v
     */
    public static <V extends EditText> String getETText(V v) {

        String text = null;
        // blankj isEmpty is true for null or zero-length text, so an empty field yields null
        // rather than "". Whitespace-only input is returned as typed. v itself must be non-null.
        if (!StringUtils.isEmpty(v.getText())) {
            text = v.getText().toString();
        }
        return text;
    }

    /**
     * 设置日期，只取空格前的部分
     * @param v
     * @param str  日期时间
     */
    public static <V extends TextView> void setTime(V v, String str) {
        if(null != v) {
            if(!StringUtils.isTrimEmpty(str))
            {
                // Splits on single spaces and keeps the first piece, so a value shaped like
                // "yyyy-MM-dd HH:mm:ss" shows "yyyy-MM-dd", and a value with no space is shown
                // whole. A value that starts with a space passes the blank check, but its first
                // piece is "", so the view is emptied.
                String[] strings = str.split(" ");
                v.setText(strings[0]);
            }
        }
    }

    /**
     * 设置Double类型内容
     * @param v
     * @param o
     */
    public static <V extends TextView> void setText4Double(V v, Object o) {
        if(null != v) {
            if(null != o) {
                try {
                    // Unlike setText, a null value clears the view to "". The value is printed
                    // through String.valueOf, so a Double of 1.5 shows "1.5" and a large one can
                    // show exponent form such as "1.0E7"; setPrice formats through NumberFormat
                    // instead.
                    v.setText(String.valueOf(o));
                } catch (Exception e) {
                    v.setText("");
                }
            } else {
                v.setText("");
            }
        }
    }

    /**
     * 设置Double类型内容
     * @param v
     * @param o
     * @param str 单位
     */
    public static <V extends TextView> void setText4Double(V v, Object o, String str) {
        if(null != v) {
            if(null != o) {
                try {
                    // A blank unit prints the bare value. Otherwise the unit is joined straight on
                    // with no space, so 12.5 and "元" give "12.5元".
                    if(StringUtils.isTrimEmpty(str))
                        v.setText(String.valueOf(o));
                    else
                        v.setText(o + str);
                } catch (Exception e) {
                    v.setText("");
                }
            } else {
                v.setText("");
            }
        }
    }


    /**
     * 设置线索状态
     * @param v
     * @param str
     */
    public static <V extends TextView> void setClueStatus(V v, String str) {
        if(null != v) {
            if(!StringUtils.isTrimEmpty(str)) {
                // Codes are matched as exact strings, so "05" or " 5" fall to default. Blank input
                // leaves the old text, while any unknown non-blank code clears the view via
                // setText(null).
                switch (str){
                    case "0":
                        v.setText("待下派");
                        break;
                    case "10":
                        v.setText("已下派");
                        break;
                    case "15":
                        v.setText("已接单");
                        break;
                    case "5":
                        v.setText("拒单");
                        break;
                    case "30":
                        v.setText("已失败");
                        break;
                    case "20":
                        v.setText("已预约");
                        break;
                    case "23":
                        v.setText("已到店");
                        break;
                    case "25":
                        v.setText("已完成");
                        break;
                    default:
                        v.setText(null);
                        break;
                }
            }
        }
    }

    /**
     * 设置价格内容
     * @param v tv
     * @param price 价格
     * @param unit 单位
     * @param <V>
     */
    public static <V extends TextView> void setPrice(V v, double price, String unit){
        if(null != v) {
            // The output depends on the default locale. With grouping off and the default three
            // fraction digits, 12345.6789 becomes "12345.679" in a locale that uses "." as the
            // decimal point, and 3.0 becomes "3".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            // unit is appended exactly as given; a null unit appends the text "null".
            v.setText(nf.format(price) + unit);
        }
    }


    /**
     * 设置订单产品数量
     * @param v tv
     * @param pList 产品列表
     * @param <V>
     */
    public static <V extends TextView> void setOrderNumber(V v, List<OrderBean.ItemsBean> pList){
        // Joins each item's volume and unit with "/" between items, so items (2,"m2") and
        // (5,"pcs") give "2m2/5pcs". An empty list sets "". pList must be non-null whenever v is
        // non-null.
        String P_number1 = "";
        if(null != v) {
            for(OrderBean.ItemsBean p : pList) {
                // The separator depends on whether the joined string is still empty. If the
                // leading items contribute "", the next item starts the string with no leading
                // "/".
                if("".equals(P_number1))
                    P_number1 = p.getVolume() + p.getUnit();
                else
                    P_number1 = P_number1 + "/" + p.getVolume() + p.getUnit();
            }
            // The text is written once, after the loop, so a partly built string is never shown.
            v.setText(P_number1);
        }
    }

    /**
     * 订单内容
     * @param v tv
     * @param pList 产品列表
     * @param <V>
     */
    public static <V extends TextView> void setOrderProductCategory(V v, List<OrderBean.ItemsBean> pList){
        // Works the same way as setOrderNumber but joins product codes, so codes A1 and B2 give
        // "A1/B2". An empty list gives "", and pList must be non-null.
        String productCategory = "";
        if(null != v) {
            for(OrderBean.ItemsBean p : pList) {
                if("".equals(productCategory))
                    productCategory = p.getProductCode();
                else
                    productCategory = productCategory + "/" + p.getProductCode();
            }
            v.setText(productCategory);
        }
    }

    /**
     * 订单门店
     * @param v tv
     * @param o 订单
     * @param <V>
     */
    public static <V extends TextView> void setOrderStore(V v, OrderBean o){
        if(null != v) {
            // getIsDeliverySelf must be non-null. "Y" in any letter case shows the fixed
            // own-warehouse label; any other value shows the delivery point name.
            if (o.getIsDeliverySelf().equalsIgnoreCase("Y")) {
                v.setText("自己仓库发货");
            }else{
                v.setText(o.getDeliveryPointOfService());
            }
        }
    }


    /**
     * 线索门店
     * @param v tv
     * @param o 线索
     * @param <V>
     */
    public static <V extends TextView> void setClueStore(V v, Clue o){
        if(null != v) {
            // Follows the same rule as setOrderStore but keys on getIsAgency and falls back to the
            // recommended store name. The flag must be non-null.
            if (o.getIsAgency().equalsIgnoreCase("Y")) {
                v.setText("自己仓库发货");
            }else{
                v.setText(o.getRecommendstoreName());
            }
        }
    }

    /**
     * 线索接单门店
     * @param v tv
     * @param o 线索
     * @param <V>
     */
    public static <V extends TextView> void setAcceptStore(V v, Clue o){
        if(null != v) {
            // Uses the same flag check as setClueStore, but falls back to the accepting store
            // instead of the recommended one.
            if (o.getIsAgency().equalsIgnoreCase("Y")) {
                v.setText("自己仓库发货");
            }else{
                v.setText(o.getAcceptStore());
            }
        }
    }

    /**
     * 设置预支付订单门店
     * @param v tv
     * @param prepayBean 预支付订单
     *@param Order_prepay
     * @param <V>
     */
    public static <V extends TextView> void setPrepayStore(V v, PrepayBean prepayBean, String Order_prepay){
        if(null != v) {
            // Applies the same check as setOrderStore to a PrepayBean; getIsDeliverySelf must be
            // non-null.
            if (prepayBean.getIsDeliverySelf().equalsIgnoreCase("Y")) {
                v.setText("自己仓库发货");
            }else{
                v.setText(prepayBean.getDeliveryPointOfService());
            }
        }
    }

    /**
     * 订单产品数量
     * @param v tv
     * @param pList 产品列表
     * @param <V>
     */
    public static <V extends TextView> void setOrderQuantity(V v, List<OrderBean.ItemsBean> pList){
        // Joins each item's quantity with "/", so "2" and "5" give "2/5", and an empty list gives
        // "". The leading-empty rule from setOrderNumber also applies here.
        String P_number1 = "";
        if(null != v) {
            for(OrderBean.ItemsBean p : pList) {
                if("".equals(P_number1))
                    P_number1 = p.getQuantity();
                else
                    P_number1 = P_number1 + "/" + p.getQuantity();
            }
            v.setText(P_number1);
        }
    }

    // 订单流程动向
    public static <V extends TextView> void setActionStatus(V v, String Action_status, String status, String order_status, boolean close, String cancel, int flag){
        // Codes are mapped in two steps, from raw string to number and then from number to label.
        // -1 means no code matched.
        int status_number = -1;
        int return_status = -1;
        // Both colors are parsed from hex strings on every call.
        int cancel_color = Color.parseColor("#D39E1E");
        int text_color = Color.parseColor("#e81848");
        if(null != v) {
            // The branches are checked in order of priority. A cancel of "1" together with flag 2
            // wins over everything. Next comes any non-blank order_status, and only then
            // Action_status. If none applies, nothing is written and the view keeps its text and
            // color.
            if (null != cancel && cancel.equals("1") && flag == 2) {
                v.setText("已退货回收");
                v.setTextColor(cancel_color);
            }else if (!StringUtils.isTrimEmpty(order_status)) {
                // An unknown order_status keeps return_status at -1, so no case in the next switch
                // matches and the old text stays.
                switch (order_status) {
                    case "CANCELLED":
                        return_status = 0;
                        break;
                    case "REFUND":
                        return_status = 1;
                        break;
                    case "RETRIEVED":
                        return_status = 2;
                        break;
                    case "PAYMENT_REVERSED":
                        return_status = 3;
                        break;
                }
                switch (return_status) {
                    case 0:
                        v.setText("已取消");
                        break;
                    case 1:
                        v.setText("已申请退货");
                        break;
                    case 2:
                        v.setText("已退货回收");
                        break;
                    case 3:
                        v.setText("已退货回收");
                        break;
                }
                // cancel_color is applied after the switch whether or not a label was written, so
                // an unknown order_status still recolors the old text.
                v.setTextColor(cancel_color);

            } else if (!StringUtils.isTrimEmpty(Action_status)) {
                // A refund-related trade status (waiting for seller agreement, closed or canceled)
                // replaces the action label unless close is true. With close true, the action
                // label is shown even while such a status is present.
                if(!close && !StringUtils.isTrimEmpty(status) && (status.equals("WAIT_SELLER_AGREE") || "TRADE_CLOSED".equals(status) || "TRADE_CANCELED".equals(status)))
                {
                    v.setText("已申请退款");
                    v.setTextColor(cancel_color);
                }
                else {
                    switch (Action_status) {
                        case "BOOKED":
                            status_number = 0;
                            break;
                        case "SHIPPED":
                            status_number = 1;
                            break;
                        case "DPRECEIVE":
                            status_number = 2;
                            break;
                        case "REMITTED":
                            status_number = 3;
                            break;
                        case "COMPLETED":
                            status_number = 4;
                            break;
                        case "STOREWAIT":
                            status_number = 5;
                            break;
                        case "ACCEPT":
                            status_number = 6;
                            break;
                        case "RECEIVE":
                            status_number = 7;
                            break;
                    }
                    // An unknown action code reaches default and clears the text, yet text_color
                    // is still applied below.
                    switch (status_number) {
                        case 0:
                            v.setText("已预约");
                            break;
                        case 1:
                            v.setText("已发货");
                            break;
                        case 2:
                            v.setText("已签收");
                            break;
                        case 3:
                            v.setText("已返款");
                            break;
                        case 4:
                            v.setText("已完结");
                            break;
                        case 5:
                            v.setText("门店待接单");
                            break;
                        case 6:
                            v.setText("已接单");
                            break;
                        case 7:
                            v.setText("确认收货");
                            break;
                        default:
                            v.setText(null);
                            break;
                    }
                    v.setTextColor(text_color);
                }

            }
        }

    }


    // 订单流程
    public static <V extends TextView> void setOrderStatus(V v, String status, String order_status, String cancel, int flag){
        int status_number = -1;
        int return_status = -1;
        int cancel_color = Color.parseColor("#D39E1E");
        int text_color = Color.parseColor("#D21E32");
        int green = Color.parseColor("#20cab3");
        int order_cancel = Color.parseColor("#666666");
        int order_apply = Color.parseColor("#fa6449");
        if(null != v) {
            // A cancel of "1" takes priority over both status strings. Flag 2 selects the
            // returned-and-collected label and any other flag selects the buyer-refund label, both
            // in cancel_color.
            if(null != cancel && cancel.equals("1")){
                if(flag == 2) {
                    v.setText("已退货回收");
                    v.setTextColor(cancel_color);
                }
                else {
                    v.setText("买家已申请退款");
                    v.setTextColor(cancel_color);
                }

            }else if(!StringUtils.isTrimEmpty(status)) {
                // status is checked before order_status, so a non-blank status hides any return
                // state. Several trade codes share one label and color: TRADE_FINISHED, FINISHED_L
                // and COMPLETED all show the success label in green, and the two
                // waiting-for-seller codes share one label.
                switch (status) {
                    case "WAIT_BUYER_CONFIRM_GOODS":
                        status_number = 2;
                        break;
                    case "WAIT_SELLER_SEND_GOODS":
                        status_number = 0;
                        break;
                    case "TRADE_CANCELED":
                        status_number = 8;
                        break;
                    case "TRADE_CLOSED":
                        status_number = 7;
                        break;
                    case "TRADE_FINISHED":
                        status_number = 4;
                        break;
                    case "WAIT_SELLER_AGREE":
                        status_number = 9;
                        break;
                    case "LOCK":
                        status_number = 10;
                        break;
                    case "WAIT_GOODS_RECEIVE_CONFIRM":
                        status_number = 3;
                        break;
                    case "WAIT_SELLER_STOCK_OUT":
                        status_number = 1;
                        break;
                    case "FINISHED_L":
                        status_number = 5;
                        break;
                    case "COMPLETED":
                        status_number = 6;
                        break;
                }
                switch (status_number) {
                    case 0:
                        v.setText("等待卖家发货");
                        v.setTextColor(order_apply);
                        break;
                    case 1:
                        v.setText("等待卖家发货");
                        v.setTextColor(order_apply);
                        break;
                    case 2:
                        v.setText("等待买家确认收货");
                        v.setTextColor(order_apply);
                        break;
                    case 3:
                        v.setText("等待买家确认收货");
                        v.setTextColor(order_apply);
                        break;
                    case 4:
                        v.setText("交易成功");
                        v.setTextColor(green);
                        break;
                    case 5:
                        v.setText("交易成功");
                        v.setTextColor(green);
                        break;
                    case 6:
                        v.setText("交易成功");
                        v.setTextColor(green);
                        break;
                    case 7:
                        v.setText("交易关闭");
                        v.setTextColor(order_cancel);
                        break;
                    case 8:
                        v.setText("交易关闭");
                        v.setTextColor(order_cancel);
                        break;
                    case 9:
                        v.setText("买家已申请退款");
                        v.setTextColor(cancel_color);
                        break;
                    case 10:
                        v.setText("已锁定");
                        v.setTextColor(text_color);
                        break;
                    default:
                        // An unknown non-blank status empties the text but leaves the previous
                        // color.
                        v.setText("");
                        break;
                }
            }else if(!StringUtils.isTrimEmpty(order_status)){
                // An unknown order_status matches no case below, so the view keeps its old text
                // and color.
                switch (order_status){
                    case "CANCELLED":
                        return_status = 0;
                        break;
                    case "REFUND":
                        return_status = 1;
                        break;
                    case "RETRIEVED":
                        return_status = 2;
                        break;
                    case "PAYMENT_REVERSED":
                        return_status = 3;
                        break;
                }
                switch (return_status){
                    case 0:
                        v.setText("已取消");
                        v.setTextColor(cancel_color);
                        break;
                    case 1:
                        v.setText("已申请退货");
                        v.setTextColor(cancel_color);
                        break;
                    case 2:
                        v.setText("已退货回收");
                        v.setTextColor(cancel_color);
                        break;
                    case 3:
                        v.setText("已退货回收");
                        v.setTextColor(cancel_color);
                        break;
                }
            } else {
                // Reached only when cancel is not "1" and both strings are blank; the view is
                // cleared.
                v.setText("");
            }
        }

    }


    /**
     * 知道角色并加上对应的名称
     * @param name
     * @param role_other
     * @return
     */
    public static String getUserName(String name,int role_other) {

        // For roles 0, 1 and 2 the role suffix is appended to name, so ("A", 2) gives "A店长". Any
        // other role returns name unchanged. A blank name returns null whatever the role.
        if(!StringUtils.isTrimEmpty(name))
        {
            switch (role_other)
            {
                case 1:
                    name = name + "经销商";
                    break;
                case 0:
                    name = name + "店员";
                    break;
                case 2:
                    name = name + "店长";
                    break;
            }
        }
        else
        {
            name  = null;
        }

        return name;
    }

    /**
     * 根据产品类型来设置
     * @param tv_product
     * @param tv_number
     * @param tv_money
     * @param product
     * @param number
     * @param money
     */
    public static void setClueProduct(TextView tv_product, TextView tv_number, TextView tv_money, String product, String number, String money)
    {
        // All three views and product must be non-null. An unknown product code writes nothing, so
        // all three views keep their old content. number and money are followed by two spaces and
        // the unit, so number "10" with code "01" shows "10  片", and a null number shows "null
        // 片".
        if(null != tv_product && null != tv_number && null != tv_money && null != product)
        {
            switch (product)
            {
                case "01":
                    tv_product.setText("瓷砖");
                    tv_number.setText(number + "  片");
                    tv_money.setText(money + "  元");
                    break;
                case  "02":
                    tv_product.setText("洁具");
                    tv_number.setText(number + "  个");
                    tv_money.setText(money + "  元");
                    break;
                case  "03":
                    tv_product.setText("漆料");
                    tv_number.setText(number + "  桶");
                    tv_money.setText(money + "  元");
                    break;
                case  "04":
                    tv_product.setText("木地板");
                    tv_number.setText(number + "  片");
                    tv_money.setText(money + "  元");
                    break;
            }
        }

    }


    /**
     * 判断线索状态
     * @param status
     * @return
     */
    public static String judgeStatus(String status)
    {
        String statusString = "";

        // status must be non-null, because a switch on a null String throws NullPointerException.
        // An unknown code returns "".
        switch (status)
        {
            case "STOREWAIT":// 门店待接单
                statusString = "门店待接单";
                break;
            case "NOTTRADED":// 未成交
                statusString = "未成交";
                break;
            case "ACCEPT":// 已接单
                statusString = "已接单";
                break;
            case "RECEIVE":// 确认收货
                statusString = "确认收货";
                break;
            case "TOSTORE":// 已到店
                statusString = "已到店";
                break;
            case "BOOKED":// 已预约

                statusString = "已预约";
                break;
        }

        return  statusString;
    }

    /**
     * 设置收货地址
     * @param v
     * @param returningInfoBean
     * @param <V>
     */
    public static <V extends TextView> void setPrepayAddress(V v, PrepayBean returningInfoBean){
        if(null != v) {
            // Clearing first makes getText() return empty text, so the result is exactly the
            // shipping address. A null address shows "null", and returningInfoBean must be
            // non-null.
            v.setText("");
            v.setText(v.getText()  + returningInfoBean.getShippingAddress());
        }
    }

    /**
     * 设置物流方式
     * @param a
     * @param <V>
     */
    public static <V extends TextView> void setDeliveryMethod(V v, String a){
        // A blank code leaves the view untouched, while an unknown non-blank code clears it.
        // Nothing is done when v is null.
        if(!StringUtils.isTrimEmpty(a)) {
            if(null != v) {
                switch (a){
                    case "OWN_DELIVERY_FROM_WAREHOUSE":
                        v.setText("仓库自提");
                        break;
                    case "DISTRICT_UNLOADING":
                        v.setText("小区卸货");
                        break;
                    case "DISTRICT_NOT_UNLOADING":
                        v.setText("小区不卸货");
                        break;
                    case "OWN_DELIVERY_FROM_SHOP":
                        v.setText("网点自提");
                        break;
                    case "LIFT_UPSTAIRS":
                        v.setText("电梯上楼");
                        break;
                    case "STAIRS_UPSTAIRS":
                        v.setText("楼梯上楼");
                        break;
                    default:
                        v.setText("");
                        break;
                }
            }
        }

    }

    public static void showText(LinearLayout ll, TextView v, String a){
        // a must be non-null. "NO" hides the whole container with GONE, which removes its space
        // from the layout. Any other value is written to v, but the container is not made visible
        // again, so a recycled row that was hidden before stays hidden.
        if(a.equals("NO"))
        {
            ll.setVisibility(View.GONE);
        }else {
            v.setText(a);
        }

    }

    // 根据返回结果设置图片
    public static void contrastResult(ImageView v, String result)
    {
        // result must be non-null, and only the exact strings "UP" and "DOWN" show an icon. Any
        // other value uses INVISIBLE, which keeps the icon's layout space so the views next to it
        // do not shift.
        if(result.equals("UP"))
        {
            v.setImageResource(R.mipmap.rising_red_icon);
            v.setVisibility(View.VISIBLE);
        }
        else if (result.equals("DOWN"))
        {
            v.setImageResource(R.mipmap.falling_green_icon);
            v.setVisibility(View.VISIBLE);
        }else
        {
            v.setVisibility(View.INVISIBLE);

        }

    }

    // 网络请求判断是否为空
    public static String zeroSize(String o)
    {
        // Only the exact literal text "[]" is mapped to null, so callers can treat that reply like
        // a missing one. Variants such as "[ ]" are returned unchanged, and a null argument throws
        // NullPointerException.
        if(o.equals("[]"))
        {
            return null;
        }else
            {
            return o;
        }
    }

}
