// Stand-in for the lqr ImagePicker library's picker screen: lists the device's images, the user ticks up to the limit.
package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lqr.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers RESULT_OK with the ticked images under "extra_result_items" when the user confirms;
 * leaving by back answers RESULT_CANCELED.
 */
public class ImagePickActivity extends Activity {
    /**
     * Builds a plain checkable list of MediaStore image paths in code, with no layout resources.
     * The ListView's multiple-choice state is the only record of the selection, and the click
     * handler, the confirm button and confirm() all read it back from there.
     */
    static final String EXTRA_LIMIT = "limit";
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private final List<String> paths = new ArrayList<>();
    private ListView listView;
    private Button confirm;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra(EXTRA_LIMIT, 1);
        loadImagePaths();

        int rowHeight = (int) (64 * getResources().getDisplayMetrics().density);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    ImageView thumb = new ImageView(getContext());
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    row.addView(thumb, new LinearLayout.LayoutParams(rowHeight, rowHeight));
                    CheckedTextView name = new CheckedTextView(getContext());
                    name.setGravity(Gravity.CENTER_VERTICAL);
                    row.addView(name, new LinearLayout.LayoutParams(0, rowHeight, 1));
                }
                Glide.with(getContext()).load(new File(paths.get(position))).into((ImageView) row.getChildAt(0));
                CheckedTextView name = (CheckedTextView) row.getChildAt(1);
                boolean checked = listView.isItemChecked(position);
                name.setText(new File(paths.get(position)).getName());
                name.setChecked(checked);
                name.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The ListView has already ticked the row by this point, so a tick past the limit is
            // undone here. For example, with limit 2 and two rows ticked, a third click unticks
            // that row.
            if (listView.isItemChecked(position) && listView.getCheckedItemCount() > limit) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多只能选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            }
            updateConfirm();
            ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
        });

        confirm = new Button(this);
        confirm.setOnClickListener(v -> confirm());
        updateConfirm();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * The file paths of MediaStore's images, newest first.
     */
    private void loadImagePaths() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty, so the screen shows no rows.
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(column));
            }
        }
    }

    private void updateConfirm() {
        confirm.setText("确定(" + listView.getCheckedItemCount() + "/" + limit + ")");
        confirm.setEnabled(listView.getCheckedItemCount() > 0);
    }

    private void confirm() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                ImageItem item = new ImageItem();
                item.path = paths.get(i);
                items.add(item);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
