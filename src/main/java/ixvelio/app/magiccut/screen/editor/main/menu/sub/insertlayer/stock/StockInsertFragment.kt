/*
 * Drives the stock tab from three sources: the StockViewModel's collections and photos, and the
 * breadcrumb title kept in the shared InsertLayerViewModel. Every search-box event, the back
 * button and both list observers go through StockCallback, one class whose instances are told
 * apart by the second argument. The collections list and the photo list with its header switch
 * only through showPhotos, which keeps them mutually exclusive. clearSearchFocus enters the photo
 * state and showCollections leaves it.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.j1_2
import base.FragmentViewModelProvider
import base.StringProvider
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.R
import layer.ExtrasProducer
import layer.InsertLayerViewModel
import observing.FlowObservers
import viewmodel.ViewModelLazies

/**
 * The insert menu's stock photos: the collections under a search box; a collection tapped, or a
 * search made, shows its photos under their breadcrumb (back, or a blank search, shows the
 * collections again); the photo tapped goes to the InsertLayerViewModel.
 */
class StockInsertFragment : StringProvider() {
    /**
     * Set in onCreateView; every view lookup goes through it, so nothing here works before the
     * view exists.
     */
    private lateinit var root: View
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, FragmentViewModelProvider(this, j1_2(13, this), 5))
    private val insertLayerViewModel = ViewModelLazies.createViewModelLazy(
        this, InsertLayerViewModel::class, j1_2(11, this), ExtrasProducer(this, 3), j1_2(12, this)
    )

    /**
     * Created on first access; the factory's second argument tells the two controllers apart.
     */
    @JvmField
    val collectionController = lazy(LazyThreadSafetyMode.NONE, StockControllerFactory(this, 0))

    @JvmField
    val photoController = lazy(LazyThreadSafetyMode.NONE, StockControllerFactory(this, 1))

    fun getInsertLayerViewModel() = insertLayerViewModel.value

    override fun getViewModel() = viewModel as StockViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.editor_stock_menu, container, false).also { root = it }

    override fun setupViews() {
        root.requireViewById<EpoxyRecyclerView>(R.id.rcv_collection).setController(collectionController.value as EpoxyController)
        root.requireViewById<EpoxyRecyclerView>(R.id.rcv_photo).setController(photoController.value as EpoxyController)
        val search = root.requireViewById<EditText>(R.id.edt_search)
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including one that empties the box, reaches the callback with the
                // new text.
                StockCallback(this@StockInsertFragment, 1).invoke(s)
            }
        })
        // Returning true marks the editor action as handled, so it is not passed on to the default
        // handling.
        search.setOnEditorActionListener { view, _, _ -> StockCallback(this, 2).invoke(view.text.toString()); true }
        root.requireViewById<View>(R.id.btn_back).setOnClickListener { StockCallback(this, 5).invoke(Unit) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        FlowObservers.observe(getViewModel().collections, viewLifecycleOwner, StockCallback(this, 3))
        FlowObservers.observe(getViewModel().photos, viewLifecycleOwner, StockCallback(this, 4))
        FlowObservers.observe(getInsertLayerViewModel().breadcrumb.title, viewLifecycleOwner) {
            // The breadcrumb lives in the shared InsertLayerViewModel, so when showCollections
            // clears it, this observer empties the label.
            root.requireViewById<TextView>(R.id.tv_breadcrumb).text = it
        }
    }

    /** Shows the collections in place of the photos. */
    fun showCollections() {
        // Visibility switches first, then the breadcrumb title is cleared.
        showPhotos(false)
        getInsertLayerViewModel().breadcrumb.update("")
    }

    /**
     * The collections list is visible exactly when the photo header and photo list are not.
     */
    private fun showPhotos(show: Boolean) {
        root.requireViewById<View>(R.id.rcv_collection).isVisible = !show
        root.requireViewById<View>(R.id.photo_header).isVisible = show
        root.requireViewById<View>(R.id.rcv_photo).isVisible = show
    }

    companion object {
        /** Leaves the search box (its focus and the keyboard) for the photos. */
        @JvmStatic
        fun clearSearchFocus(fragment: StockInsertFragment) {
            val search = fragment.root.requireViewById<EditText>(R.id.edt_search)
            search.clearFocus()
            // If no input method manager is returned, only the focus is cleared; flags 0 hides the
            // keyboard without conditions.
            search.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(search.windowToken, 0)
            fragment.showPhotos(true)
        }
    }
}
