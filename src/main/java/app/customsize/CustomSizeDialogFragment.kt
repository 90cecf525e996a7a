package app.customsize

import androidx.fragment.app.DialogFragment

/**
 * The custom-size dialog, whose result ("CustomSizeDialogFragment": a ResizeCustomSize under
 * "data") sizes a custom-size template (its fields come with the template list's own work).
 */
class CustomSizeDialogFragment : DialogFragment()
