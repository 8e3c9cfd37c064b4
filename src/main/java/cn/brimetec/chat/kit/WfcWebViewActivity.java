/*
 * Starts a titled web page screen from either static starter, each putting a title and either a
 * url or an HTML string into the Intent extras. onCreate reads them back, shows the title and
 * loads the url if present, otherwise the HTML.
 */
package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.drarivan.live.databinding.ActivityPrivilegeBinding;

/**
 * A titled web page: either a url, or an HTML document given as a string.
 */
public class WfcWebViewActivity extends AppCompatActivity {
    private ActivityPrivilegeBinding binding;

    public static void loadUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WfcWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void loadHtmlContent(Context context, String title, String htmlContent) {
        Intent intent = new Intent(context, WfcWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("htmlContent", htmlContent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivilegeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Translucent plus light mode makes the page header run under the status bar, with dark
        // status-bar icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // The url extra wins over htmlContent; loadHtmlContent never sets url, so its launches
        // always take the else branch.
        if (url != null) {
            binding.qmWv.loadUrl(url);
        } else {
            binding.qmWv.loadDataWithBaseURL(null, getIntent().getStringExtra("htmlContent"), "text/html", "utf-8", null);
        }

        binding.ivBack.setOnClickListener(v -> finish());
    }
}
