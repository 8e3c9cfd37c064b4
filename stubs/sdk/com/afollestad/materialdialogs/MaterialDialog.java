// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs): a plain dialog with a progress bar and text.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    private MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(builder.context);
        root.setPadding(padding, padding, padding, padding);
        root.setGravity(Gravity.CENTER_VERTICAL);
        TextView content = new TextView(builder.context);
        content.setText(builder.content);
        if (!builder.showProgress) {
            root.addView(content);
        } else if (builder.indeterminate) {
            // A spinner beside the text.
            ProgressBar spinner = new ProgressBar(builder.context);
            spinner.setIndeterminate(true);
            content.setPadding(padding / 2, 0, 0, 0);
            root.addView(spinner);
            root.addView(content);
        } else {
            // A bar of max steps under the text.
            ProgressBar bar = new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal);
            // Here the bar has no labels; in material-dialogs a determinate progress dialog also
            // shows the percentage and the count out of max.
            bar.setMax(builder.max);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(content);
            root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        setCancelable(builder.cancelable);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private boolean showProgress;
        private boolean indeterminate;
        private int max;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
