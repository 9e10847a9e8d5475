// Stand-in for boxing_impl, which is not available: own code, written from the app's calls.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.valmeza.dongpengapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Stand-in for the unavailable boxing_impl library: the image picker screen. Lists the image
 * files of the device (MediaStore) and of the app's external files "Pictures" folder, newest
 * first (GIFs only when the config asks for them), lets the user tick up to
 * BoxingConfig.getSelectedCount() of them (grid boxing_grid) and returns them with "完成"
 * (boxing_ok) as the result that Boxing.getResult(data) reads. Back returns no result. The
 * camera cell of the config is not offered: the stand-in has no camera.
 */
public class BoxingActivity extends Activity {
    private final ArrayList<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mPicked = new ArrayList<>();
    private int mMax;
    private Button mOk;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libstubs_boxing_picker);
        BoxingConfig config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        mMax = BoxingConfig.getSelectedCount();
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        loadImages(folder, config != null && config.isNeedGif());

        GridView grid = (GridView) findViewById(R.id.boxing_grid);
        TextView empty = (TextView) findViewById(R.id.boxing_empty);
        empty.setText("没有图片" + (folder == null ? "" : "\n" + folder.getAbsolutePath()));
        grid.setEmptyView(empty);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a cell ticks or unticks it right away; the boxing library opens a
                // preview on a tap and picks through a separate check mark.
                toggle(mPaths.get(position));
            }
        });
        mOk = (Button) findViewById(R.id.boxing_ok);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseMedia> result = new ArrayList<>();
                for (String path : mPicked) {
                    // The id of each picked image is its position in mPaths, while the boxing
                    // library's picked images carry the media store's own row id.
                    result.add(new ImageMedia(String.valueOf(mPaths.indexOf(path)), path));
                }
                Intent data = new Intent();
                data.putExtra(Boxing.EXTRA_RESULT, result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        updateOk();
    }

    private void loadImages(File folder, boolean withGif) {
        try {
            // One query over all images, with no choice of album, unlike the boxing library's
            // picker, which lets the user switch between albums.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addImage(cursor.getString(0), withGif);
                }
                cursor.close();
            }
        } catch (RuntimeException e) {
            // no storage permission or no media provider: only the folder below is listed
        }
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                addImage(file.getAbsolutePath(), withGif);
            }
        }
    }

    private void addImage(String path, boolean withGif) {
        if (path == null || mPaths.contains(path) || !new File(path).isFile()) {
            return;
        }
        String name = path.toLowerCase(Locale.US);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".bmp") || (withGif && name.endsWith(".gif"))) {
            mPaths.add(path);
        }
    }

    private void toggle(String path) {
        if (mPicked.contains(path)) {
            mPicked.remove(path);
        } else if (mPicked.size() >= mMax) {
            Toast.makeText(this, "最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mPicked.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateOk();
    }

    private void updateOk() {
        mOk.setText("完成(" + mPicked.size() + "/" + mMax + ")");
        mOk.setEnabled(!mPicked.isEmpty());
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(BoxingActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(BoxingActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(BoxingActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setPadding(12, 4, 12, 4);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = mPaths.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            image.setImageDrawable(null);
            BoxingMediaLoader.getInstance().displayThumbnail(image, path, size, size);
            TextView mark = (TextView) cell.getChildAt(1);
            int order = mPicked.indexOf(path);
            mark.setText(order < 0 ? "" : String.valueOf(order + 1));
            mark.setBackgroundColor(order < 0 ? Color.TRANSPARENT : Color.parseColor("#E60012"));
            image.setAlpha(order < 0 ? 1f : 0.6f);
            return cell;
        }
    }
}
