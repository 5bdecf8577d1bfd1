// Stand-in for the Google Cast framework (not served here; there is no cast device): the overlay
// that introduces the cast button. With no device the real overlay never shows; the stand-in shows
// nothing and reports dismissed at once.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

public interface IntroductoryOverlay {
    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, MenuItem menuItem) {
        }

        public Builder setTitleText(int titleResId) {
            return this;
        }

        public Builder setSingleTime() {
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            OnOverlayDismissedListener dismissed = listener;
            return new IntroductoryOverlay() {
                @Override
                public void show() {
                    if (dismissed != null) {
                        dismissed.onOverlayDismissed();
                    }
                }

                @Override
                public void remove() {
                }
            };
        }
    }
}
