/*
 * Inflates the settings layout and makes its back button finish the activity; there is no other
 * logic.
 */
package ixvelio.app.magiccut.screen.setting

import android.view.View
import base.BaseActivity
import ixvelio.app.magiccut.R

/** The settings screen, opened from home; its back button closes it. */
class SettingActivity : BaseActivity() {
    override fun setUpViews() {
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.btnBack)!!.setOnClickListener { finish() }
    }
}
