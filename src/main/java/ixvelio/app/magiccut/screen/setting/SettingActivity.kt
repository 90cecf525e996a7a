package ixvelio.app.magiccut.screen.setting

import base.BaseActivity

/** The settings screen (its entries come with the settings' own work). */
class SettingActivity : BaseActivity()
