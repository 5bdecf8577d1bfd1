package com.quabevia.ui.player.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the in-app player. EasyPlexMainPlayer extends it; callers that hold the player
 * through this type use it as an Activity and LifecycleOwner.
 */
public class EasyPlexPlayerActivity extends AppCompatActivity {
}
