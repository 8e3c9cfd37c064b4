// Stand-in for the lqr ImagePicker library's entry point: starts the picker screen for a result.
package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static Builder picker() {
        return new Builder();
    }

    public static class Builder {
        private int limit = 1;

        public Builder enableMultiMode(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * The picked images come back to onActivityResult as the "extra_result_items" ArrayList of ImageItem.
         */
        public void pick(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImagePickActivity.class);
            intent.putExtra(ImagePickActivity.EXTRA_LIMIT, limit);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
