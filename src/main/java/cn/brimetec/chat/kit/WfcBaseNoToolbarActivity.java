package cn.brimetec.chat.kit;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Base screen without a toolbar: beforeViews runs first, then the layout from contentLayout() is
 * set, then afterViews, so afterViews can look its views up.
 */
public abstract class WfcBaseNoToolbarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeViews();
        setContentView(contentLayout());
        afterViews();
    }

    /**
     * Runs before the layout is set, so views cannot be looked up here; empty by default.
     */
    protected void beforeViews() {

    }

    /**
     * A layout resource id, handed to setContentView between beforeViews and afterViews.
     */
    protected abstract int contentLayout();

    protected void afterViews() {

    }

    /**
     * isDark true gives a dark status bar with light icons; false a light one with dark icons.
     */
    public void setStatusBarTheme(Activity activity, boolean isDark) {
        if (isDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        }
    }

    /**
     * colorRes is a colour resource id, not a colour value.
     */
    public void setStatusBarColor(int colorRes) {
        // ContextCompat resolves the colour against this activity's theme.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
