/*
 * Gives typed access to the twenty views of the add-download dialog: URL, name and description
 * inputs, a folder chooser, a user-agent picker, an expandable advanced section with pieces and
 * checksum inputs, and three option check boxes. The constructor chain maps the inflated tree once
 * into a 21-slot array and casts each slot into a final field. Nothing is ever bound, so
 * executeBindings does nothing and the binding never reports pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevia.R;
import com.quabevia.ui.downloadmanager.ui.customview.ExpansionHeader;
import net.cachapa.expandablelayout.ExpandableLayout;

/** The binding of R.layout.dialog_add_download (the add-download dialog, BrowserSettingsFragment). */
public final class DialogAddDownloadBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Each id's number is the array index read by the constructor below. The indices run from
        // 1 to 20 with no gaps, which is why mapBindings is asked for 21 slots.
        viewIdToIndex.put(R.id.primary_field_layout, 1);
        viewIdToIndex.put(R.id.url_input, 2);
        viewIdToIndex.put(R.id.clipboard_button, 3);
        viewIdToIndex.put(R.id.name_layout, 4);
        viewIdToIndex.put(R.id.name_input, 5);
        viewIdToIndex.put(R.id.secondary_field_layout, 6);
        viewIdToIndex.put(R.id.description_input, 7);
        viewIdToIndex.put(R.id.folder_path, 8);
        viewIdToIndex.put(R.id.folder_chooser_button, 9);
        viewIdToIndex.put(R.id.user_agent_spinner, 10);
        viewIdToIndex.put(R.id.add_user_agent, 11);
        viewIdToIndex.put(R.id.advanced_header, 12);
        viewIdToIndex.put(R.id.advanced_layout, 13);
        viewIdToIndex.put(R.id.pieces_seek_bar, 14);
        viewIdToIndex.put(R.id.pieces_number, 15);
        viewIdToIndex.put(R.id.checksum_layout, 16);
        viewIdToIndex.put(R.id.checksum_input, 17);
        viewIdToIndex.put(R.id.retry_check, 18);
        viewIdToIndex.put(R.id.replace_file_check, 19);
        viewIdToIndex.put(R.id.unmetered_only_check, 20);
    }

    public final TextInputLayout primaryFieldLayout;
    public final TextInputEditText url;
    public final ImageButton clipboardButton;
    public final TextInputLayout nameLayout;
    public final TextInputEditText name;
    public final TextInputLayout secondaryFieldLayout;
    public final TextInputEditText description;
    public final TextView folderPath;
    public final Button folderChooserButton;
    public final Spinner userAgentSpinner;
    public final ImageButton addUserAgent;
    public final ExpansionHeader advancedHeader;
    public final ExpandableLayout advancedLayout;
    public final SeekBar piecesSeekBar;
    public final EditText piecesNumber;
    public final TextInputLayout checksumLayout;
    public final TextInputEditText checksum;
    public final CheckBox retry;
    public final CheckBox replaceFile;
    public final CheckBox unmeteredConnectionsOnly;

    public DialogAddDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a fresh array from the view tree. A view whose id is not found leaves
        // its slot null, and the matching field is then null, because casting null does not fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdToIndex));
    }

    private DialogAddDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0);
        // Every cast throws ClassCastException if the layout puts a different view type under that
        // id, so the field types must follow the XML.
        primaryFieldLayout = (TextInputLayout) bindings[1];
        url = (TextInputEditText) bindings[2];
        clipboardButton = (ImageButton) bindings[3];
        nameLayout = (TextInputLayout) bindings[4];
        name = (TextInputEditText) bindings[5];
        secondaryFieldLayout = (TextInputLayout) bindings[6];
        description = (TextInputEditText) bindings[7];
        folderPath = (TextView) bindings[8];
        folderChooserButton = (Button) bindings[9];
        userAgentSpinner = (Spinner) bindings[10];
        addUserAgent = (ImageButton) bindings[11];
        advancedHeader = (ExpansionHeader) bindings[12];
        advancedLayout = (ExpandableLayout) bindings[13];
        piecesSeekBar = (SeekBar) bindings[14];
        piecesNumber = (EditText) bindings[15];
        checksumLayout = (TextInputLayout) bindings[16];
        checksum = (TextInputEditText) bindings[17];
        retry = (CheckBox) bindings[18];
        replaceFile = (CheckBox) bindings[19];
        unmeteredConnectionsOnly = (CheckBox) bindings[20];
        // The constructor stops after tagging the root; with no dirty flags there is nothing for
        // invalidateAll to set, and it is empty anyway.
        root.setTag(R.id.dataBinding, this);
    }

    public static DialogAddDownloadBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied, so
        // whatever hosts this view must supply its own layout parameters.
        return new DialogAddDownloadBinding(null, inflater.inflate(R.layout.dialog_add_download, null, false));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always false, because executeBindings has no work and there is no dirty state to report.
        return false;
    }

    @Override
    public final void invalidateAll() {
    }
}
