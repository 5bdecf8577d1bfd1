/*
 * Holds one value together with an integer type that decides how the value is read. Type 2 makes
 * toString treat the value as a template String. apply treats the value as an AppDatabase and runs
 * a batch through its batchDao().
 */
package app.download.tasks;

import io.reactivex.Flowable;
import app.text.PlaceholderFormatter;

import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

public final class ValueHolder {
    public final Object value;
    public int type;

    /**
     * With no arguments, the value is null and the type is 1, so toString falls through to
     * Object.toString.
     */
    public ValueHolder() {
        this(null, 1);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 2:
                // The first character holds the number of placeholders.
                int charAt = ((String) this.value).charAt(0);
                // For example, a value whose first char has code 3 gives the array
                // {"{0}","{1}","{2}"}; the whole string, including that first char, is then passed
                // to PlaceholderFormatter.format, which writes into sb.
                String[] strArr = new String[charAt];
                for (int i = 0; i < charAt; i++) {
                    strArr[i] = "{" + i + "}";
                }
                StringBuilder sb = new StringBuilder();
                PlaceholderFormatter.format((String) this.value, sb, strArr);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public ValueHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public final Flowable apply(List list) {
        // Works only on holders built with an AppDatabase as their value; any other value throws
        // ClassCastException here.
        return ((AppDatabase) this.value).batchDao().runBatch(list);
    }
}
