/*
 * Drives the editor's insert and background menus through their gallery and stock-photo sources,
 * then checks what they list and what a tap does. Each instance builds a LayerEditorActivityTest,
 * whose field initializer has already opened "Sunset" in the editor by the time the fields below
 * read its editor. TestMediaStore is installed, and a LocalApiServer serving the stock assets is
 * started, before any menu is opened. The server's URL is committed to the "snap_edit" preferences
 * under StockRepository.API_URL. Taps click and then drain the main looper, asynchronous loads are
 * awaited with the helper's waitUntil, and the server is stopped after every test.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.graphics.drawable.BitmapDrawable
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import app.imagepicker.TestMediaStore
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.StockRepository
import server.LocalApiServer
import server.StockPhotoRoutes

/** The insert menu's gallery (over images put into MediaStore) and stock photos (from the local API server), in the editor of "Sunset". */
@RunWith(RobolectricTestRunner::class)
class InsertGalleryStockTest {
    /**
     * The helper instance is used here only for its opened editor and its waitUntil and settle.
     */
    private val opened = LayerEditorActivityTest()
    private val editor = opened.editor
    /**
     * These are getters, so each access looks the list up again in the current view tree; the
     * lists exist only once a menu is open.
     */
    private val grid get() = editor.requireViewById<EpoxyRecyclerView>(R.id.rcv_list)
    private val collections get() = editor.requireViewById<EpoxyRecyclerView>(R.id.rcv_collection)
    private val photos get() = editor.requireViewById<EpoxyRecyclerView>(R.id.rcv_photo)
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, which
     * stopServer stops afterwards.
     */
    private val server = StockPhotoRoutes.addTo(LocalApiServer(), File("src/main/assets/stock")).start()

    init {
        TestMediaStore.install()
        // commit writes synchronously, so the URL is already stored when the constructor returns,
        // before any tab is tapped.
        editor.getSharedPreferences("snap_edit", 0).edit().putString(StockRepository.API_URL, server.url()).commit()
    }

    @After
    fun stopServer() = server.stop()

    private fun tap(view: View) {
        view.performClick()
        // Idling runs everything the click posted to the main thread before the caller inspects
        // any views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the insert menu's source of that tab (1 the gallery, 2 stock photos). */
    private fun openSource(button: View, tab: Int) {
        tap(button)
        // The first tap opens the menu, and the child of source_tabs at that index then switches
        // its source.
        tap(editor.requireViewById<LinearLayout>(R.id.source_tabs).getChildAt(tab))
    }

    /**
     * RecyclerView's childCount only counts attached children, so this reads what is laid out on
     * screen, not the whole adapter.
     */
    private fun texts(list: EpoxyRecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(id).text.toString() }

    /** The album of each image tile of the gallery, after its first tile. */
    private fun imageAlbums() = (1 until grid.childCount).map { grid.getChildAt(it).contentDescription }

    private fun openStockCollection(button: View, title: String) {
        openSource(button, 2)
        // Three collection cards are expected from the stock assets; the card is then picked by
        // the position of its title.
        opened.waitUntil { collections.childCount == 3 }
        tap(collections.getChildAt(texts(collections, R.id.title).indexOf(title)))
        // The photo list appears only after a collection is chosen, so both its visibility and a
        // first child are awaited.
        opened.waitUntil { photos.isShown && photos.childCount > 0 }
    }

    @Test
    fun galleryShowsTheCameraTileThenTheImagesPageByPageAndItsAlbumsFilterThem() {
        (1..70L).forEach { TestMediaStore.add("Camera", it) }
        TestMediaStore.add("Screenshots", 100)
        openSource(editor.binding().btnInsert, 1)
        // All photos, newest first, past the first page of 60.
        opened.waitUntil { grid.childCount == 72 }
        assertEquals("Camera", (grid.getChildAt(0) as TextView).text)
        // imageAlbums starts at 1 to skip the camera tile at index 0.
        assertEquals(listOf("Screenshots") + List(70) { "Camera" }, imageAlbums())
        val strip = editor.requireViewById<EpoxyRecyclerView>(R.id.rcv_category)
        // Each album is listed in the strip, then All photos last, so child 1 is Screenshots.
        assertEquals(listOf("Camera", "Screenshots", "All photos"), texts(strip, R.id.title))
        tap(strip.getChildAt(1))
        // After filtering, only the camera tile and the single Screenshots image remain.
        opened.waitUntil { grid.childCount == 2 }
        assertEquals(listOf("Screenshots"), imageAlbums())
        assertTrue(strip.getChildAt(1).isSelected)
    }

    @Test
    fun galleryWithNoImagesShowsTheEmptyTile() {
        openSource(editor.binding().btnInsert, 1)
        // findViewById with a safe call keeps the wait going while the strip is not inflated yet;
        // one category and one tile make up the empty state.
        opened.waitUntil { editor.findViewById<EpoxyRecyclerView>(R.id.rcv_category)?.childCount == 1 && grid.childCount == 1 }
        assertEquals(editor.getString(R.string.gallery_empty), (grid.getChildAt(0) as TextView).text)
    }

    @Test
    fun imageTapStartsRemovingTheBackgroundOfThatImage() {
        // add returns the image's content Uri, which is later compared with the data of the
        // started intent.
        val image = TestMediaStore.add("Camera", 1)
        openSource(editor.binding().btnInsert, 1)
        opened.waitUntil { grid.childCount == 2 }
        tap(grid.getChildAt(1))
        // The start is only peeked while waiting, so that nextStartedActivityForResult below still
        // finds it.
        opened.waitUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val started = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(RemovingBackgroundActivity::class.java.name, started.component!!.className)
        assertEquals(image, started.data)
        assertTrue(started.getBooleanExtra("FROM_EDITOR", false))
    }

    @Test
    fun imagePickedInTheBackgroundMenuBecomesTheBackgroundAndAnUnreadableOneLeavesIt() {
        // A real 40 x 30 bitmap is stored so the picked image can be decoded.
        TestMediaStore.add("Camera", 1, bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        openSource(editor.binding().btnBackground, 1)
        opened.waitUntil { grid.childCount == 2 }
        tap(grid.getChildAt(1))
        // The picked image is expected to end up as a file under /files/images/, so the wait polls
        // the background's uri path for that folder.
        opened.waitUntil { editor.backgroundMenuItem().uri?.path?.contains("/files/images/") == true }
        assertEquals(editor.backgroundMenuItem().uri, editor.binding().preview.backgroundView.backgroundItem?.uri)

        // An image whose file is gone leaves the background as it is, and the loading goes away.
        val gone = TestMediaStore.add("Camera", 2, bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        // The file path is read through the _data column for this id and then deleted, so the
        // MediaStore row stays while its file is gone.
        editor.contentResolver.query(gone, arrayOf("_data"), "_id = ?", arrayOf(gone.lastPathSegment), null)!!.use { it.moveToFirst(); File(it.getString(0)).delete() }
        val background = editor.backgroundMenuItem()
        openSource(editor.binding().btnBackground, 1)
        // There are now three tiles (the camera tile and both images), and the tap on index 1
        // targets the image whose file was deleted.
        opened.waitUntil { grid.childCount == 3 }
        tap(grid.getChildAt(1))
        // Nothing observable marks the failed load as finished, so settle runs the looper for a
        // fixed time instead of waiting on a condition.
        opened.settle()
        assertEquals(background, editor.backgroundMenuItem())
        // The == true makes a null U0 count as not showing.
        assertFalse(editor.loadingDialog.U0?.isShowing == true)
    }

    @Test
    fun cameraTileStartsTheCameraOnANewFile() {
        TestMediaStore.add("Camera", 1)
        openSource(editor.binding().btnInsert, 1)
        opened.waitUntil { grid.childCount == 2 }
        // Tile 0 is the camera tile, and its start is read right after the tap's idle, with no
        // waiting.
        tap(grid.getChildAt(0))
        val camera = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Only a part of the output Uri is checked, not a full path.
        assertTrue(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().contains("snap_edit_camera"))
    }

    @Test
    fun stockShowsTheCollectionsAndACollectionItsPhotosUntilBack() {
        openStockCollection(editor.binding().btnInsert, "City")
        assertEquals(listOf("Nature", "City", "Food"), texts(collections, R.id.title))
        // The City collection holds two photos, listed in this order.
        assertEquals(listOf("Tom Reed", "Ivy Chen"), texts(photos, R.id.user_name))
        // The previews are fetched from the stock API and replace their placeholders.
        opened.waitUntil { (0 until photos.childCount).all { photos.getChildAt(it).requireViewById<ImageView>(R.id.image).drawable is BitmapDrawable } }
        assertEquals("City", editor.requireViewById<TextView>(R.id.tv_breadcrumb).text)
        assertTrue(!collections.isShown)
        // Back hides the photos and shows the collections again, with no loading to wait for.
        tap(editor.requireViewById(R.id.btn_back))
        assertTrue(collections.isShown && !photos.isShown)
    }

    @Test
    fun searchShowsOnlyMatchingPhotosAndABlankSearchTheCollections() {
        openSource(editor.binding().btnInsert, 2)
        opened.waitUntil { collections.childCount == 3 }
        val search = editor.requireViewById<EditText>(R.id.edt_search)
        search.setText("red")
        // The query is sent on the IME search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Three matches are expected for "red".
        opened.waitUntil { photos.isShown && photos.childCount == 3 }
        assertEquals(listOf("Ana Ruiz", "Ivy Chen", "Eva Lind"), texts(photos, R.id.user_name))
        // A blank query, here a single space, switches back to the collections on the text change
        // alone, with no search action.
        search.setText(" ")
        assertTrue(collections.isShown && !photos.isShown)
    }

    @Test
    fun photoTapAddsAStockPhotoLayerOnTop() {
        openStockCollection(editor.binding().btnInsert, "City")
        tap(photos.getChildAt(1))
        // Four items means Sunset's three plus the new one; items lists the new layer first, while
        // its view is the last one, drawn on top.
        opened.waitUntil { editor.editorData().items.size == 4 && editor.binding().preview.layerViews.last().bitmap != null }
        val added = editor.editorData().items.first() as EditorMenuImageItem
        assertEquals("Red car", added.title)
        // The stock photo has to be a local file before it becomes a layer.
        assertEquals("file", added.uri!!.scheme)
        assertEquals(60, editor.binding().preview.layerViews.last().bitmap!!.width)
    }

    @Test
    fun photoPickedInTheBackgroundMenuBecomesTheBackground() {
        openStockCollection(editor.binding().btnBackground, "Food")
        tap(photos.getChildAt(0))
        // The background's uri is polled until it names the tapped Food photo's file.
        opened.waitUntil { editor.backgroundMenuItem().uri.toString().endsWith("orange-fruit.png") }
        assertEquals("file", editor.backgroundMenuItem().uri!!.scheme)
    }

    @Test
    fun photoPickedToReplaceALayerTakesItsPlace() {
        // Row 2 of the panel is Subject, and tapping it opens the image menu on that layer.
        tap(editor.binding().mainMenu.binding.menuRecyclerView.getChildAt(2))
        val subject = editor.binding().imageMenu.item
        openStockCollection(editor.binding().imageMenu.requireViewById(R.id.btn_replace), "Nature")
        tap(photos.getChildAt(0))
        opened.waitUntil { editor.findMenuItem(subject.layerId)?.title == "Green leaf" }
        // Replacing a layer keeps its id and transform, and the count stays at 3, so nothing was
        // added.
        assertEquals(subject.transformInfo, (editor.findMenuItem(subject.layerId) as EditorMenuImageItem).transformInfo)
        assertEquals(3, editor.editorData().items.size)
    }
}
