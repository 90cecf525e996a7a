/*
 * Inflates UrlInput and wires its open and optimise buttons to DeveloperClickListener cases 0 and
 * 1, both holding this activity. The menu's copy-logs item goes to CopyLogsListener. The view
 * model is made on first access through ActivityViewModelProvider case 2, without locking.
 * Returning true from onCreateOptionsMenu is what makes the menu show.
 */
package ixvelio.app.magiccut.screen.developer;

import android.view.Menu;

import app.developer.CopyLogsListener;
import app.developer.DeveloperClickListener;

import base.ActivityViewModelProvider;
import base.BaseActivity;

import common.ViewHelpers;

import databinding.UrlInput;

import ixvelio.app.magiccut.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Developer tools, started by their intent: open a template by URL or JSON, the optimise screen,
 * and "Copy logs" in the menu.
 */
public final class DeveloperActivity extends BaseActivity {
    // The screen's view model is the TemplateFetcher (provider type 2), not BaseActivity's.
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProvider(this, 2));
    public UrlInput binding;

    @Override
    public void setUpViews() {
        binding = UrlInput.inflate(getLayoutInflater());
        // binding.root must be set as content before the buttons are looked up through the binding
        // for click wiring.
        setContentView(binding.root);
        ViewHelpers.setOnClick(binding.btnOpen, new DeveloperClickListener(this, 0));
        ViewHelpers.setOnClick(binding.btnOptimize, new DeveloperClickListener(this, 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_developer, menu);
        menu.findItem(R.id.action_copy_logs).setOnMenuItemClickListener(new CopyLogsListener(this));
        return true;
    }
}
