/*
 * Handles fragment results for the layer editor, branching on the type fixed at construction: type
 * 0 adds or replaces layer content, type 1 sets the background, and any other type reacts to the
 * save-option choice from "SimpleDownloadImageFragment". For types 0 and 1 the menu is reset to
 * its default first, then the Parcelable under "data" is matched by class. A locked pro graphic is
 * stored in pendingProAction and the premium screen is launched through proLauncher instead of
 * being applied.
 */
package editor.layer.action

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import billing.ProAccess
import kotlinx.coroutines.launch
import premium.ProActivityIntents
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import java.util.Locale

/**
 * type picks the branch in onFragmentResult; rqCode is only read when type is neither 0 nor 1.
 */
class EditorResultListener(
    private val activity: LayerEditorActivity,
    private val type: Int
) : FragmentResultListener {
    override fun onFragmentResult(rqCode: String, bundle: Bundle) {
        when (type) {
            0 -> {
                activity.apply {
                    val menuLayout = binding().editorMenuLayout
                    // Runs before the payload is read, so the menu returns to default even when
                    // "data" is absent or of an unhandled class.
                    EditorMenuLayout.openMenu(menuLayout, menuLayout.defaultMenu) {}
                    bundle.getParcelable<Parcelable>("data")?.let {
                        when (it) {
                            is StockPhotoItem -> {
                                // With a non-null replacingLayerId the photo goes into that layer
                                // through addStockPhotoToItem; otherwise a new layer is added.
                                val pendingBackgroundImageId = replacingLayerId
                                if (pendingBackgroundImageId != null) {
                                    // The cast throws if the id does not lead to an
                                    // EditorMenuImageItem, so replacingLayerId must name an image
                                    // layer.
                                    val oldItem = findMenuItem(
                                        pendingBackgroundImageId
                                    ) as EditorMenuImageItem
                                    lifecycleScope.launch {
                                        addStockPhotoToItem(
                                            it,
                                            oldItem
                                        )
                                    }

                                } else {
                                    lifecycleScope.launch {
                                        addStockPhoto(
                                            it
                                        )
                                    }
                                }
                            }

                            is Uri -> {
                                // A plain Uri is passed as the intent data to
                                // RemovingBackgroundActivity, with FROM_EDITOR set, and launched
                                // through removeBackgroundLauncher.
                                val intent = Intent(
                                    activity,
                                    RemovingBackgroundActivity::class.java
                                ).putExtra("FROM_EDITOR", true)
                                intent.data = it
                                removeBackgroundLauncher.launch(intent)

                            }

                            is ImageGraphicShape -> {
                                if (ProAccess.isLocked(it.requiredPro)) {
                                    // The trailing 0 matches this listener's type, so
                                    // ProItemCallback gets the same branch number as the result
                                    // that produced it.
                                    pendingProAction =
                                        ProItemCallback(
                                            activity,
                                            it,
                                            0
                                        )
                                    val i =
                                        ProActivityIntents.premiumIntent(
                                            activity,
                                            "editor_pro_item"
                                        )
                                    proLauncher.launch(i)
                                } else {
                                    addGraphicShape(it)
                                }
                            }

                        }
                    }
                }
            }

            1 -> {
                activity.apply {
                    val menuLayout = binding().editorMenuLayout
                    EditorMenuLayout.openMenu(menuLayout, menuLayout.defaultMenu) {}
                    // In the background branch every payload ends up as a Uri: a picked Uri as is,
                    // a stock photo through its url string, a graphic through its realPath.
                    bundle.getParcelable<Parcelable>("data")?.let {
                        when (it) {
                            is Uri -> {
                                setBackgroundImage(it)
                            }

                            is StockPhotoItem -> {
                                // A stock photo with a null url is ignored.
                                it.url?.let {
                                    setBackgroundImage(Uri.parse(it))
                                }
                            }

                            is ImageGraphicShape -> {
                                if (ProAccess.isLocked(it.requiredPro)) {
                                    // Same pro gate as type 0, but tagged 1 to match this branch.
                                    pendingProAction =
                                        ProItemCallback(
                                            activity,
                                            it,
                                            1
                                        )
                                    val i =
                                        ProActivityIntents.premiumIntent(
                                            activity,
                                            "editor_pro_item"
                                        )
                                    proLauncher.launch(i)
                                } else {
                                    setBackgroundImage(
                                        Uri.parse(
                                            it.realPath
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
            }

            else -> when (rqCode) {
                "SimpleDownloadImageFragment" -> when (bundle.getString("data", "").lowercase(Locale.ROOT)) {
                    "free".lowercase(Locale.ROOT) -> {
                        // Reached when the lowercased "data" string is "free", so "FREE" matches
                        // as well; a missing string defaults to empty and matches neither branch.
                        activity.apply {
                            // launchWhenStarted holds the block until the activity is at least
                            // STARTED; rewardedSaveGate then gets LayerSaveAction(activity, 3) as
                            // the action to run on success.
                            lifecycleScope.launchWhenStarted {
                                rewardedSaveGate(LayerSaveAction(activity, 3))
                            }
                        }
                    }

                    "pro".lowercase(Locale.ROOT) -> {
                        activity.apply {
                            // The save action tagged 4 is stored first, then the premium screen
                            // opens with "select_save_option" as its source.
                            pendingProAction = LayerSaveAction(activity, 4)

                            val intent =
                                ProActivityIntents.premiumIntent(
                                    activity,
                                    "select_save_option",
                                )
                            proLauncher.launch(intent)
                        }
                    }
                }
            }
        }
    }
}
