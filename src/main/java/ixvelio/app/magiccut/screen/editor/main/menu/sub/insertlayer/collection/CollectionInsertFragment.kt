/*
 * Shows the background collections as a category strip over a grid of their backgrounds, reusing
 * the graphic menu's layout and base class. BaseGraphicMenu gets its view model, both Epoxy
 * controllers and both recyclers from the overridden getters here. It calls onItemSelected for a
 * tapped background, which this fragment posts to the shared InsertLayerViewModel. The recycler
 * getters read the binding, so they work only after onCreateView has run.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.j1_2
import app.editor.listeners.EpoxyControllerFactory
import base.FragmentViewModelProvider
import callbacks.ListItemsCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.GraphicMenuBinding
import ik.ItemModel
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseGraphicMenu
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel
import layer.ExtrasProducer
import layer.InsertLayerViewModel
import observing.FlowObservers
import viewmodel.ViewModelLazies

/**
 * Insert menu of the background collections: their categories over their backgrounds (the graphics
 * of those categories); the picked background goes to the InsertLayerViewModel.
 */
class CollectionInsertFragment : BaseGraphicMenu<ImageGraphicCategory, ImageGraphicShape>() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: GraphicMenuBinding
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, FragmentViewModelProvider(this, j1_2(13, this), 4))
    private val insertLayerViewModel = ViewModelLazies.createViewModelLazy(
        this, InsertLayerViewModel::class, j1_2(11, this), ExtrasProducer(this, 3), j1_2(12, this)
    )
    private val categoryController by lazy(EpoxyControllerFactory.collectionCategoryController)
    private val itemController by lazy(EpoxyControllerFactory.collectionController)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GraphicMenuBinding.inflate(inflater).also { binding = it }.thirdView

    /**
     * The provider's result is cast, so it must yield a GraphicViewModel or this throws
     * ClassCastException.
     */
    override fun getViewModel() = viewModel as GraphicViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // The base class's observers are registered first; this adds the graphics list, tied to
        // viewLifecycleOwner so it ends with the view.
        FlowObservers.observe(getViewModel().graphics, viewLifecycleOwner, ListItemsCallback(this, 23))
    }

    override fun getCategoryController() = categoryController as BaseListEpoxyController<*>

    /**
     * firstView holds the categories and secondView the backgrounds; thirdView is the root
     * returned by onCreateView.
     */
    override fun getCategoryRecycler() = binding.firstView as EpoxyRecyclerView

    override fun getItemController() = itemController as BaseListEpoxyController<*>

    override fun getItemRecycler() = binding.secondView as EpoxyRecyclerView

    /**
     * The tapped ItemModel goes to selectedItem as it is; the gallery posts a Uri to the same
     * slot.
     */
    override fun onItemSelected(item: ItemModel) = insertLayerViewModel.value.selectedItem.post(item)
}
