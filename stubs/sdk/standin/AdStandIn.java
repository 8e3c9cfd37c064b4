// Stand-in helper shared by the four ad SDK stand-ins (not an SDK class): the load error, the plain ad views and their timing.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {
    /** A splash ends on its own this long after it is shown. */
    public static final long SPLASH_MS = 3000;
    /** A reward ad grants its reward and completes this long after it is shown. */
    public static final long REWARD_MS = 2000;
    /** Code and message of the error a load reports while the SDK's stubFailLoad is set. */
    public static final int NO_AD = 1001;
    public static final String NO_AD_MESSAGE = "no ad";

    private AdStandIn() {
    }

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** A banner: "AD" on a solid background with a "关闭" control; onShown is posted once it is on a window. */
    public static View bannerView(Context context, String slot, Handler handler, Runnable onClick, Runnable onShown, Runnable onClose) {
        FrameLayout view = frame(context, slot, 0xFF888888, onClick);
        view.setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        control(view, "关闭", onClose);
        whenShown(view, handler, onShown);
        return view;
    }

    /**
     * A splash: "AD" with a "跳过" control. Once on a window it posts onShown and then ends by onTimeout
     * after SPLASH_MS, or earlier by onSkip; it ends once, and not at all after it left the window.
     */
    public static View splashView(Context context, String slot, Handler handler, Runnable onClick, Runnable onShown,
                                  Runnable onSkip, Runnable onTimeout) {
        FrameLayout view = frame(context, slot, 0xFF333333, onClick);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        boolean[] ended = {false};
        Runnable timeout = () -> {
            if (!ended[0]) {
                ended[0] = true;
                onTimeout.run();
            }
        };
        control(view, "跳过", () -> {
            if (!ended[0]) {
                ended[0] = true;
                handler.removeCallbacks(timeout);
                onSkip.run();
            }
        });
        whenShown(view, handler, () -> {
            if (!ended[0]) {
                onShown.run();
                handler.postDelayed(timeout, SPLASH_MS);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ended[0] = true;
                handler.removeCallbacks(timeout);
            }
        });
        return view;
    }

    /** Puts a full-screen reward view with a "关闭" control over the activity's content; 关闭 removes it and runs onClose. */
    public static View showReward(Activity activity, String slot, Runnable onClick, Runnable onClose) {
        FrameLayout view = frame(activity, slot, Color.BLACK, onClick);
        control(view, "关闭", () -> {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                onClose.run();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private static FrameLayout frame(Context context, String slot, int color, Runnable onClick) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(color);
        frame.setTag(slot);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(24);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> onClick.run());
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    private static void control(FrameLayout frame, String text, Runnable onClick) {
        TextView control = new TextView(frame.getContext());
        control.setText(text);
        control.setTextColor(Color.WHITE);
        control.setPadding(24, 12, 24, 12);
        control.setOnClickListener(v -> onClick.run());
        frame.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private static void whenShown(View view, Handler handler, Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    handler.post(onShown);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
