package com.quabevia.ui.downloadmanager.ui.filemanager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * The folder chooser as the file-list callback (SingleArgCallback kind 3) names it;
 * FileManagerDialog is the chooser itself and its one subclass.
 */
public abstract class FileManagerFragment extends AppCompatActivity {

    /** Shows the entries of the directory just listed. */
    public abstract void onFilesLoaded(List list);
}
