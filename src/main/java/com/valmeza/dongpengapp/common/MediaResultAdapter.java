/*
 * RecyclerView adapter for a grid of picked images, optionally followed by a plus cell for adding
 * more. Media arrive through setList as BaseMedia, or through setListString as paths wrapped in
 * ImageMedia, and are appended to mList. Every change to mList passes PhotoCount minus the current
 * size to BoxingConfig.setSelectedCount. Rows load images through Universal Image Loader. A row's
 * delete icon removes that row. Taps on an image go to the item click listener, which is split
 * into plus and item clicks by position.
 */
package com.valmeza.dongpengapp.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.widget.MyRecycleViewItemClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaResultAdapter extends RecyclerView.Adapter {

    /**
     * Only appended to or removed from, never replaced; its indices equal adapter positions, and
     * the plus cell sits at index mList.size().
     */
    private ArrayList<BaseMedia> mList = new ArrayList<>();

    private MyRecycleViewItemClickListener itemClickListener;

    /**
     * When true, getItemCount adds one trailing plus cell, and image rows show their delete icon.
     */
    private boolean ifAddPhoto;//是否添加图片

    /**
     * Shows delete icons on image rows even when adding is off; the first constructor sets it to
     * false.
     */
    private boolean delete;//是否可删除图片

    /**
     * Upper limit on images; the plus cell is hidden once mList reaches this size.
     */
    private int PhotoCount;


    /**
     * The list starts empty, so the full count is passed to BoxingConfig.
     */
    public MediaResultAdapter(boolean ifAddPhoto, int count) {
        this.ifAddPhoto = ifAddPhoto;
        this.delete = false;
        this.PhotoCount = count;
        BoxingConfig.setSelectedCount(PhotoCount);
    }

    /**
     * Same as above, but the caller also chooses whether delete icons show when adding is off.
     */
    public MediaResultAdapter(boolean ifAddPhoto, boolean delete, int count) {
        this.ifAddPhoto = ifAddPhoto;
        this.delete = delete;
        this.PhotoCount = count;
        BoxingConfig.setSelectedCount(PhotoCount);
    }

    /**
     * Appends rather than replaces, and null is ignored. Example: PhotoCount 9 with 2 held and 3
     * added gives size 5 and passes 4 to BoxingConfig.
     */
    public void setList(List<BaseMedia> list) {
        if (list != null) {
            mList.addAll(list);
            BoxingConfig.setSelectedCount(PhotoCount - mList.size());
            notifyDataSetChanged();
        }

    }//添加图片

    /**
     * Each path becomes an ImageMedia built from an empty string and the path. A null or empty
     * list changes nothing and triggers no redraw.
     */
    public void setListString(List<String> list) {
        if (list != null && list.size() >= 1) {
            for (String str : list){
                ImageMedia imageMedia = new ImageMedia("",str);
                mList.add(imageMedia);
            }
            BoxingConfig.setSelectedCount(PhotoCount - mList.size());
            notifyDataSetChanged();
        }
    }//获取bean集合

    /**
     * Returns null when the list is empty or its first item is not an ImageMedia; otherwise it
     * returns mList itself, so changes by the caller affect the adapter.
     */
    public List<BaseMedia> getMedias() {
        if (mList == null || mList.size() <= 0 || !(mList.get(0) instanceof ImageMedia)) {
            return null;
        }
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_boxing_simple_media_item, parent, false);
        // Each cell is at least a quarter of the parent's measured height; for example, an 800 px
        // parent gives a minimum of 200 px.
        int height = parent.getMeasuredHeight() / 4;
        view.setMinimumHeight(height);

        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by onCreateViewHolder are bound; anything else is left untouched.
        if (!(holder instanceof MediaViewHolder)) {
            return;
        }
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

        // A position equal to the list size is the trailing cell, which getItemCount only provides
        // when ifAddPhoto is true.
        if (position == mList.size()) {

            if (ifAddPhoto) {
                // At the limit, for example 9 of 9 images, the plus cell is hidden, yet it still
                // occupies a position.
                if (mList.size() == PhotoCount) {
                    mediaViewHolder.relativeLayout.setVisibility(View.GONE);
                } else {
                    mediaViewHolder.relativeLayout.setVisibility(View.VISIBLE);
                    mediaViewHolder.mImageView.setImageResource(R.mipmap.ic_boxing_default_image);
                    mediaViewHolder.mImageView.setImageResource(R.mipmap.photo_plus);
                    // The plus cell has no delete icon; INVISIBLE keeps the icon's space in the
                    // layout.
                    mediaViewHolder.dImageView.setVisibility(View.INVISIBLE);
                }

            } else {
                mediaViewHolder.relativeLayout.setVisibility(View.GONE);
            }
            return;
        }

        // Reset to visible because a recycled holder may earlier have been a hidden plus cell.
        mediaViewHolder.relativeLayout.setVisibility(View.VISIBLE);
        BaseMedia media = mList.get(position);
        String url;
        // ImageMedia items show their thumbnail path, and other media show their full path.
        if (media instanceof ImageMedia) {
            url = ((ImageMedia) media).getThumbnailPath();
        } else {
            url = media.getPath();
        }

        //在磁盘缓存中查找
        DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache());
        //显示配置包括空加载，空选中，加载失败的图片显示
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(false)  // default
                .cacheOnDisk(true)
                .showImageOnLoading(null)
                .showImageForEmptyUri(R.mipmap.ic_default)
                .showImageOnFail(R.mipmap.ic_default)
                .build();
        File file = new File(url);
        if (file.exists()) {
            url = "file://" + url;
        }
        ImageLoader.getInstance().displayImage(url, mediaViewHolder.mImageView, options, null);

        // Either flag turns on the delete icon for image rows.
        if (ifAddPhoto || delete) {
            mediaViewHolder.dImageView.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.dImageView.setVisibility(View.INVISIBLE);
        }
        // Stores the bound position on the row view.
        mediaViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // When adding is on, the count is one more than the number of images; for example, 3
        // images give 4 positions, with the plus cell at position 3.
        if (ifAddPhoto) {
            return mList == null ? 1 : mList.size() + 1;
        } else {
            return mList == null ? 0 : mList.size();
        }

    }

    /**
     * Holds one cell's container, image and delete icon; as an inner class it reads the adapter's
     * mList and PhotoCount directly.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mImageView;
        private ImageView dImageView;
        private RelativeLayout relativeLayout;


        MediaViewHolder(View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_media);
            mImageView = (ImageView) itemView.findViewById(R.id.media_item);
            dImageView = (ImageView) itemView.findViewById(R.id.iv_delete);
            // Only the image listens for item or plus taps; the delete icon has its own listener
            // below.
            mImageView.setOnClickListener(this);
            dImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the list was full, this holder's container is made visible before the
                    // removal.
                    if (mList.size() == PhotoCount){
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                    // The position is read at tap time, so the item removed is the one this holder
                    // currently shows. The allowance then grows by one and all rows are rebound.
                    mList.remove(getPosition());
                    BoxingConfig.setSelectedCount(PhotoCount - mList.size());
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Does nothing without a listener. Otherwise, position mList.size() reports a plus click,
         * and any smaller position reports an item click.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                if (getPosition() == mList.size()) {
                    itemClickListener.onPlusClick(v, getPosition());
                } else {
                    itemClickListener.onItemClick(v, getPosition());
                }
            }
        }
    }

    /**
     * Can be set or replaced at any time; holders read the field on each tap.
     */
    public void setItemClickListener(MyRecycleViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
