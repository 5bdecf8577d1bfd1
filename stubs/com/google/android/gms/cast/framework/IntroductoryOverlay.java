// Stand-in for the Google Cast framework (not served here; there is no cast device): the overlay
// that introduces the cast button. As the real one, it shows only while the cast button is (a
// device is available) and, built with setSingleTime, once only: a plain view with the title laid
// over the activity; a tap on it dismisses it and tells the listener.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public interface IntroductoryOverlay {
    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        private final Activity activity;
        private CharSequence title;
        private boolean singleTime;
        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, android.view.MenuItem menuItem) {
            this.activity = activity;
        }

        public Builder setTitleText(int titleResId) {
            title = activity.getText(titleResId);
            return this;
        }

        public Builder setSingleTime() {
            singleTime = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            Activity activity = this.activity;
            CharSequence title = this.title;
            boolean singleTime = this.singleTime;
            OnOverlayDismissedListener dismissed = listener;
            return new IntroductoryOverlay() {
                private TextView view;

                @Override
                public void show() {
                    SharedPreferences shown = activity.getSharedPreferences("googlecast", Context.MODE_PRIVATE);
                    if (view != null || CastContext.getSharedInstance(activity).getCastState() == CastState.NO_DEVICES_AVAILABLE
                            || (singleTime && shown.getBoolean("introOverlayShown", false))) {
                        return;
                    }
                    shown.edit().putBoolean("introOverlayShown", true).apply();
                    view = new TextView(activity);
                    view.setText(title);
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(Color.WHITE);
                    view.setBackgroundColor(0xCC000000);
                    view.setOnClickListener(v -> {
                        remove();
                        if (dismissed != null) {
                            dismissed.onOverlayDismissed();
                        }
                    });
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                @Override
                public void remove() {
                    if (view != null && view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                }
            };
        }
    }
}
