/*
 * Copies every buffered log line, joined by newlines, to the clipboard when a developer menu item
 * is clicked. The clip is labelled with the app name and the fixed number 226, and a toast
 * confirms the copy.
 */
package app.developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.developer.DeveloperActivity
import ixvelio.app.magiccut.util.LogBuffer

class CopyLogsListener(private val activity: DeveloperActivity): MenuItem.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(
      ClipData.newPlainText(
        String.format(
          "%s - version: %s",
          activity.getString(R.string.app_name),
          226
        ),
        LogBuffer.logs.joinToString("\n")
      )
    )
    Toast.makeText(activity, "Logs were copied to the clipboard", Toast.LENGTH_SHORT).show()
    // Returning true marks the click as handled, so no other handler processes this menu item.
    return true
  }
}
