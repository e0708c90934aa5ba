package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the ad SDK's ad view, used by the banner, native and reward video stand-ins alike:
 * a plain placeholder that shows the word "AD" and a "Close" button. Tapping the ad reports a
 * click, Close reports a close, and being put on screen reports a show; once destroyed it reports
 * nothing more.
 */
public class VivoNativeExpressView extends LinearLayout {
    private boolean destroyed;

    public VivoNativeExpressView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.YELLOW);
        TextView text = new TextView(context);
        text.setText("AD");
        text.setTextColor(Color.BLACK);
        addView(text);
        Button close = new Button(context);
        close.setText("Close");
        addView(close);
        setOnClickListener(v -> report(onClick));
        close.setOnClickListener(v -> report(onClose));
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                report(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void report(Runnable event) {
        if (!destroyed) {
            event.run();
        }
    }

    /** The placeholder plays no video, so the listener is never called. */
    public void setMediaListener(MediaListener listener) {
    }

    public void destroy() {
        destroyed = true;
    }
}
