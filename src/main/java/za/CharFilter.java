package za;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * The input filter of the download settings' number fields, picked by kind. Kind 0 (the only one
 * used) keeps the digits of the typed or pasted text and drops every other character.
 */
public final class CharFilter implements InputFilter {
    public final int kind;

    public CharFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                kept.append(c);
            }
        }
        // null keeps the source unchanged, which is the case when nothing was dropped.
        return kept.length() == end - start ? null : kept.toString();
    }
}
