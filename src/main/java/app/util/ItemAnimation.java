package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entry animations for list rows. The type picks the animation; the position staggers the start
 * so that rows appearing together come in one after another. A position of -1 means the row shows
 * up while scrolling, so it starts after a short fixed delay instead.
 */
public final class ItemAnimation {
    public static final int NONE = 0;
    public static final int BOTTOM_UP = 1;
    public static final int FADE_IN = 2;
    public static final int LEFT_RIGHT = 3;
    public static final int RIGHT_LEFT = 4;

    private static final long DURATION = 500;

    private ItemAnimation() {
    }

    public static void animate(View view, int position, int type) {
        switch (type) {
            case BOTTOM_UP:
                slide(view, position, "translationY", view.getContext().getResources().getDisplayMetrics().heightPixels);
                break;
            case FADE_IN:
                fadeIn(view, position);
                break;
            case LEFT_RIGHT:
                slide(view, position, "translationX", -view.getContext().getResources().getDisplayMetrics().widthPixels);
                break;
            case RIGHT_LEFT:
                slide(view, position, "translationX", view.getContext().getResources().getDisplayMetrics().widthPixels);
                break;
            default:
                break;
        }
    }

    private static long delay(int position) {
        return position == -1 ? DURATION / 4 : (position + 1) * DURATION / 3;
    }

    private static void fadeIn(View view, int position) {
        view.setAlpha(0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f, 1f);
        alpha.setStartDelay(delay(position));
        alpha.setDuration(DURATION);
        AnimatorSet set = new AnimatorSet();
        set.play(alpha);
        set.start();
    }

    private static void slide(View view, int position, String property, float from) {
        if (property.equals("translationY")) {
            view.setTranslationY(from);
        } else {
            view.setTranslationX(from);
        }
        view.setAlpha(0f);
        ObjectAnimator move = ObjectAnimator.ofFloat(view, property, from, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f);
        move.setStartDelay(delay(position));
        move.setDuration(DURATION);
        alpha.setStartDelay(delay(position));
        alpha.setDuration(DURATION);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(move, alpha);
        set.start();
    }
}
