package ixvelio.app.magiccut.screen.premium

import base.BaseActivity

/** The premium plans screen (its plans, purchase and restore come with the premium screen's own work). */
class PremiumPlanActivity : BaseActivity()
