package ixvelio.app.magiccut.screen.home.list

import app.templates.TemplatePickerActivity

// PLACEHOLDER until TemplateListActivity.kt comes into the build (the template list's issue), so
// that home can name it: delete this file then.
class TemplateListActivity : TemplatePickerActivity()
