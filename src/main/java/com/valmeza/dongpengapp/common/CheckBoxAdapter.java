/*
 * Backs a list of check boxes, one per ProductCode, where each entry's flag is its selection
 * state. getView binds a row's text and checked state from that flag. It also installs a click
 * listener that writes the box's new state back to every entry sharing the row's code.
 * getChooseList then gathers the codes of the flagged entries. A list with a single entry is
 * selected automatically when drawn, and the static temp index forces one row to be shown checked.
 */
package com.valmeza.dongpengapp.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.valmeza.dongpengapp.R;

import java.util.ArrayList;
import java.util.List;

//产品编码多选适配器
public class CheckBoxAdapter extends BaseAdapter{
    private Activity context;

    /**
     * Shared by all instances. When it equals a row position, that row's box is drawn checked;
     * only the box is set, not the entry's flag. The value -1 matches no row.
     */
    public static int temp = -1;

    private List<String> chooseList = new ArrayList<>();

    /**
     * Clears and refills the same list object on each call, so a list returned earlier changes
     * along with it.
     */
    public List<String> getChooseList() {
        chooseList.clear();
        for (ProductCode str : list){
            if (str.isFlag()){
                chooseList.add(str.getProductCode());
            }
        }

        return chooseList;
    }

    private List<ProductCode> list;
    public CheckBoxAdapter(Activity context, List<ProductCode> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_no_goods,null);
            holder = new Holder();
            holder.tvContent = (CheckBox) convertView.findViewById(R.id.item_check_box);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        // A one-item list is selected both on screen and in its flag, so getChooseList returns it
        // without any click.
        if (list.size() == 1){
            holder.tvContent.setChecked(true);
            list.get(0).setFlag(true);
        }
        holder.tvContent.setText(list.get(position).getProductCode()); //获取当前位置的 字段
        // The listener is replaced on each bind, so the captured position matches the row now
        // shown in this recycled view.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (ProductCode str : list){
                    // Entries are matched by code, not by index, so duplicates of the clicked code
                    // all take the clicked state; for example, two entries with the same code both
                    // become flagged.
                    if (str.getProductCode().equals(list.get(position).getProductCode())){
                        if (((CheckBox)view).isChecked()){ //true
                            str.setFlag(true);
                        }else {//false
                            str.setFlag(false);
                        }
                    }
                }
            }
        });

        // Applied on every bind so that a recycled view does not keep another row's checked state.
        holder.tvContent.setChecked(list.get(position).isFlag());
        if (temp == position){
            holder.tvContent.setChecked(true);
        }
        return convertView;
    }


    /**
     * Caches the row's check box, so recycled views skip findViewById.
     */
    class Holder{
        CheckBox tvContent;
    }
}
